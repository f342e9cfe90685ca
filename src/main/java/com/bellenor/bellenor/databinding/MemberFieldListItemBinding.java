/*
 * Binds a list-row layout whose LinearLayout root contains a field-name TextView and a reorder
 * icon. bind looks up the two child views and then uses the root itself as memberField, so getRoot
 * and memberField return the same object. inflate builds the row and hands its root to bind. A
 * missing child throws a NullPointerException naming the first id not found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class MemberFieldListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldName;

  /**
   * This is an AppCompatImageView rather than a plain ImageView, so the lookup in bind yields that
   * type.
   */
  @NonNull
  public final AppCompatImageView iconReorder;

  @NonNull
  public final LinearLayout memberField;

  private MemberFieldListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldName,
      @NonNull AppCompatImageView iconReorder, @NonNull LinearLayout memberField) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.iconReorder = iconReorder;
    this.memberField = memberField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFieldListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFieldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_field_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFieldListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      // Checked after field_name. If both views are missing, only field_name is named in the
      // exception.
      id = R.id.icon_reorder;
      AppCompatImageView iconReorder = ViewBindings.findChildViewById(rootView, id);
      if (iconReorder == null) {
        break missingId;
      }

      // memberField is not looked up, because findChildViewById only searches below the root. It
      // is the root itself. This cast and the one in the constructor call both throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout memberField = (LinearLayout) rootView;

      return new MemberFieldListItemBinding((LinearLayout) rootView, fieldName, iconReorder,
          memberField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
