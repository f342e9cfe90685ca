/*
 * Binds the hour-and-minute picker dialog layout, a LinearLayout root holding two NumberPicker
 * views. inflate builds the tree from R.layout.dialog_hour_minutes_picker and hands it to bind.
 * bind locates hours_picker, then minutes_picker, by ID and constructs the binding only when both
 * are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogHourMinutesPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both pickers are final and set once, and bind only finds them, so any range or value setup is
   * left to the code that uses this binding.
   */
  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  private DialogHourMinutesPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker) {
    this.rootView = rootView;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHourMinutesPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHourMinutesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and attaching is done separately so that bind always
    // receives the inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_hour_minutes_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHourMinutesPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // If hours_picker is missing, id is R.id.hours_picker at the break and minutes_picker is never
    // searched.
    missingId: {
      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      return new DialogHourMinutesPickerBinding((LinearLayout) rootView, hoursPicker,
          minutesPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
