/*
 * Turns the activity_create_group_flow_desc layout into an object holding its LinearLayout root
 * and two MaterialButton children. The inflate overloads parse the layout and pass the root to
 * bind. bind finds the children by ID in a fixed order, then either builds the binding or throws
 * naming the absent view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityCreateGroupFlowDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonWriteDescription;

  private ActivityCreateGroupFlowDescBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonWriteDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonWriteDescription = buttonWriteDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupFlowDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFlowDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. Attaching is left to the addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group_flow_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFlowDescBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the first null breaks out. So if only
    // button_write_description is missing, id holds that ID, and if both are missing,
    // button_cancel is reported.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_write_description;
      MaterialButton buttonWriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityCreateGroupFlowDescBinding((LinearLayout) rootView, buttonCancel,
          buttonWriteDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
