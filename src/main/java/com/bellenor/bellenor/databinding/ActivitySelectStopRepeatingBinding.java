/*
 * Binds the stop-repeating chooser layout, which holds two RadioViews, a DatePicker with its
 * container, and two LinearLayouts named optionNever and optionOnDate. Both inflate overloads end
 * in bind, which looks up six IDs in order and builds an instance only when all are found.
 * Otherwise bind passes the missing ID's resource name in a message to
 * DispatchCallbacks.throwNullPointer. Fields are final, so a rebuilt view tree needs a fresh bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectStopRepeatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioView checkIconDate;

  @NonNull
  public final RadioView checkIconNever;

  /**
   * A framework widget that the binding only holds; it reads no date from it.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final LinearLayout optionNever;

  @NonNull
  public final LinearLayout optionOnDate;

  private ActivitySelectStopRepeatingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioView checkIconDate, @NonNull RadioView checkIconNever,
      @NonNull DatePicker datePicker, @NonNull LinearLayout datePickerContainer,
      @NonNull LinearLayout optionNever, @NonNull LinearLayout optionOnDate) {
    this.rootView = rootView;
    this.checkIconDate = checkIconDate;
    this.checkIconNever = checkIconNever;
    this.datePicker = datePicker;
    this.datePickerContainer = datePickerContainer;
    this.optionNever = optionNever;
    this.optionOnDate = optionOnDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStopRepeatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStopRepeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToRoot stays false so the layout's root, not
    // parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_select_stop_repeating, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only inside rootView's children, so a root that is not a ViewGroup fails at the
   * first ID, check_icon_date.
   */
  @NonNull
  public static ActivitySelectStopRepeatingBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its ID is reported below.
    int id;
    // For example, if date_picker_container is absent, check_icon_date, check_icon_never and
    // date_picker are found, id is left as R.id.date_picker_container, and the two option IDs are
    // never searched.
    missingId: {
      id = R.id.check_icon_date;
      RadioView checkIconDate = ViewBindings.findChildViewById(rootView, id);
      if (checkIconDate == null) {
        break missingId;
      }

      id = R.id.check_icon_never;
      RadioView checkIconNever = ViewBindings.findChildViewById(rootView, id);
      if (checkIconNever == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // A view of another class under date_picker fails with ClassCastException at this
      // assignment, not on the missing-ID path.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.option_never;
      LinearLayout optionNever = ViewBindings.findChildViewById(rootView, id);
      if (optionNever == null) {
        break missingId;
      }

      id = R.id.option_on_date;
      LinearLayout optionOnDate = ViewBindings.findChildViewById(rootView, id);
      if (optionOnDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups pass, so a root of another class
      // fails here with ClassCastException.
      return new ActivitySelectStopRepeatingBinding((LinearLayout) rootView, checkIconDate,
          checkIconNever, datePicker, datePickerContainer, optionNever, optionOnDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
