/*
 * Holds typed references to the views of the member_field_item_view layout: an AdaptableIcon edit
 * button, a TextView for the field name and an AutoLinkTextView for its value, all under a
 * MemberFieldItemView root. Both inflate methods end in bind, which can also be called on a view
 * inflated elsewhere. bind looks up each child by ID and builds the holder only when all three are
 * found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.MemberFieldItemView;

import unnamed.DispatchCallbacks;

public final class MemberFieldItemViewBinding implements ViewBinding {
  @NonNull
  private final MemberFieldItemView rootView;

  @NonNull
  public final AdaptableIcon buttonEdit;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final AutoLinkTextView fieldValue;

  private MemberFieldItemViewBinding(@NonNull MemberFieldItemView rootView,
      @NonNull AdaptableIcon buttonEdit, @NonNull TextView fieldName,
      @NonNull AutoLinkTextView fieldValue) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public MemberFieldItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFieldItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind needs that root. Attaching happens afterwards through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_field_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFieldItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block on
    // the first null lands on the error path with that ID. For example, with button_edit present
    // but field_name absent, the message names field_name and field_value is never looked up.
    missingId: {
      id = R.id.button_edit;
      AdaptableIcon buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      AutoLinkTextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      return new MemberFieldItemViewBinding((MemberFieldItemView) rootView, buttonEdit, fieldName,
          fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
