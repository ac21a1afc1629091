/*
 * Typed view binding for the simple_dropdown_item_1line_16sp layout, whose root is a single
 * TextView with no child views to look up. inflate delegates to bind, which only checks that the
 * view is non-null and casts it.
 */
package org.telbenor.digitalclockdelay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.telbenor.digitalclockdelay.R;

public final class SimpleDropdownItem1line16spBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleDropdownItem1line16spBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownItem1line16spBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownItem1line16spBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dropdown_item_1line_16sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownItem1line16spBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a view that is not a TextView fails with
    // ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new SimpleDropdownItem1line16spBinding((TextView) rootView);
  }
}
