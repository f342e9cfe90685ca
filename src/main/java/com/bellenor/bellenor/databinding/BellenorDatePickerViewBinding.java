/*
 * Binds the day, month and year NumberPickers of a date picker layout that is inflated straight
 * into a caller's container. inflate adds the layout's views to the given parent and then binds
 * against that parent, so the container serves as the root. bind needs all three pickers among the
 * root's children. If any picker is missing, it builds a message naming the first absent ID and
 * passes it to DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_date_picker_view. The three pickers are inflated into a caller's container,
 * which acts as the root.
 */
public final class BellenorDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  private BellenorDatePickerViewBinding(@NonNull View rootView, @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout is added to the parent and cannot be
    // inflated on its own.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches to the parent, so the pickers become children of parent,
    // and bind(parent) then finds them there.
    inflater.inflate(R.layout.bellenor_date_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BellenorDatePickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run day, then month, then year; because id is reassigned before each one, the
      // value left after a break names the picker that failed.
      id = R.id.day_picker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      // The generic lookup hands back the declared type, so a view with this ID that is not a
      // NumberPicker fails with ClassCastException at this assignment rather than taking the
      // break.
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // All three pickers were found; the root is kept as a plain View because it is the caller's
      // container.
      return new BellenorDatePickerViewBinding(rootView, dayPicker, monthPicker, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
