/*
 * Binds the time_picker_page layout, whose root is itself a TimePicker, exposed both through
 * getRoot and as timePicker. inflate builds it and calls bind. bind has no children to look up, so
 * it only checks the root and casts it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class TimePickerPageBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TimePicker timePicker;

  private TimePickerPageBinding(@NonNull TimePicker rootView, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching follows only on request and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.time_picker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerPageBinding bind(@NonNull View rootView) {
    // The root is the only view needed, so a null root is the one failure reported, with the
    // message rootView.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a TimePicker fails here with a ClassCastException.
    TimePicker timePicker = (TimePicker) rootView;

    return new TimePickerPageBinding((TimePicker) rootView, timePicker);
  }
}
