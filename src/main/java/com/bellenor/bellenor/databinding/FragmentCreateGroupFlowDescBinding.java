/*
 * Binds the fragment_create_group_flow_desc layout, a LinearLayout root holding two
 * MaterialButtons. inflate builds the view tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves button_cancel before button_write_description and throws a
 * NullPointerException naming whichever is missing first, so a binding is returned only when both
 * buttons exist.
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

public final class FragmentCreateGroupFlowDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonWriteDescription;

  private FragmentCreateGroupFlowDescBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCreateGroupFlowDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupFlowDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_group_flow_desc, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupFlowDescBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // A view at this id that is not a MaterialButton throws ClassCastException at this
      // assignment.
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_write_description;
      MaterialButton buttonWriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCreateGroupFlowDescBinding((LinearLayout) rootView, buttonCancel,
          buttonWriteDescription);
    }
    // For example "com.bellenor.bellenor:id/button_cancel" when the cancel button is absent, even
    // if the other button is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
