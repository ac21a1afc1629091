/*
 * Typed view binding for the activity_main layout, exposing its keep-awake time spinner and its
 * next button. Both inflate overloads go through bind, which finds each view by id and throws
 * before construction if one is missing, so the fields are never null.
 */
package org.telbenor.digitalclockdelay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.telbenor.digitalclockdelay.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner keepAwakeTimeSpinner;

  @NonNull
  public final Button nextButton;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner keepAwakeTimeSpinner, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.keepAwakeTimeSpinner = keepAwakeTimeSpinner;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added to the parent only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The spinner is checked before the button; a missing view exits this block with id naming it
    // for the exception message.
    missingId: {
      id = R.id.keepAwakeTimeSpinner;
      Spinner keepAwakeTimeSpinner = rootView.findViewById(id);
      if (keepAwakeTimeSpinner == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, keepAwakeTimeSpinner, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
