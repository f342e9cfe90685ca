/*
 * Binds the activity_edit_member_field_date layout, whose RelativeLayout root holds a remove
 * button, a DatePicker and the LinearLayout that contains the picker. The inflate overloads create
 * the tree and hand it to bind. bind resolves the three children in a fixed order and stops at the
 * first missing one. Only when all are present does it build an instance with a final field per
 * view, plus the root exposed as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditMemberFieldDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Looked up independently of datePicker, so bind does not check that the picker actually sits
   * inside this container.
   */
  @NonNull
  public final LinearLayout datePickerContainer;

  private ActivityEditMemberFieldDateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonRemove, @NonNull RelativeLayout contentRootView,
      @NonNull DatePicker datePicker, @NonNull LinearLayout datePickerContainer) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.contentRootView = contentRootView;
    this.datePicker = datePicker;
    this.datePickerContainer = datePickerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root rather than the parent, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_edit_member_field_date, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberFieldDateBinding bind(@NonNull View rootView) {
    int id;
    // Order is button_remove, then the root cast, then date_picker, then date_picker_container.
    // For example, if both the picker and its container are missing, id is R.id.date_picker at the
    // break, so only the picker is named.
    missingId: {
      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-RelativeLayout root throws ClassCastException
      // only after the button was found, but before the picker is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      return new ActivityEditMemberFieldDateBinding((RelativeLayout) rootView, buttonRemove,
          contentRootView, datePicker, datePickerContainer);
    }
    // After a break, id names the first missing view in the order above; the return null below
    // only satisfies Java's rule that every path of a non-void method returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
