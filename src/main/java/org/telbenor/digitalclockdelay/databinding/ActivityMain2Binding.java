/*
 * Typed view binding for the activity_main2 layout, holding its done button and the two switches
 * for the gPay and after-clock settings. Callers get an instance through inflate or bind. Both
 * inflate overloads end in bind, which looks up every required view by id and throws if any is
 * absent. Since the constructor is private and only bind calls it, the public fields are never
 * null.
 */
package org.telbenor.digitalclockdelay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.telbenor.digitalclockdelay.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Switch stayAwakeForGPaySwitch;

  @NonNull
  public final Switch wakeAfterClockSwitch;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull Switch stayAwakeForGPaySwitch, @NonNull Switch wakeAfterClockSwitch) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.stayAwakeForGPaySwitch = stayAwakeForGPaySwitch;
    this.wakeAfterClockSwitch = wakeAfterClockSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout parameters, while
    // attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order. The first missing one breaks out of this block with id
    // still naming it, and that id's resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.stayAwakeForGPaySwitch;
      Switch stayAwakeForGPaySwitch = rootView.findViewById(id);
      if (stayAwakeForGPaySwitch == null) {
        break missingId;
      }

      id = R.id.wakeAfterClockSwitch;
      Switch wakeAfterClockSwitch = rootView.findViewById(id);
      if (wakeAfterClockSwitch == null) {
        break missingId;
      }

      return new ActivityMain2Binding((RelativeLayout) rootView, doneButton, stayAwakeForGPaySwitch,
          wakeAfterClockSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
