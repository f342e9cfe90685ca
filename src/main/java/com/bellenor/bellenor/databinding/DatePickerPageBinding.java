/*
 * Gives typed access to the date picker on date_picker_page. Both inflate overloads produce the
 * page's view tree and pass it to bind, which finds date_picker below the root and wraps both.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorDatePicker;

import unnamed.DispatchCallbacks;

/**
 * Exposes the BellenorDatePicker of date_picker_page. bind accepts only a ConstraintLayout root that
 * holds a date_picker child.
 */
public final class DatePickerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BellenorDatePicker datePicker;

  private DatePickerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BellenorDatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent only lends layout parameters. Attaching happens on
    // the next lines and only there, so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.date_picker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.date_picker;
      // findChildViewById searches the root's descendants, not the root itself, so a root that
      // carries the date_picker id does not satisfy this lookup.
      BellenorDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new DatePickerPageBinding((ConstraintLayout) rootView, datePicker);
    }
    // id still holds R.id.date_picker here, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
