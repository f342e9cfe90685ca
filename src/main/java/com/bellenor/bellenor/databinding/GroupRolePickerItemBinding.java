/*
 * Wraps the group_role_picker_item layout so callers reach its LinearLayout root and three child
 * views as typed fields. Both inflate overloads end in bind, which finds the children by ID and
 * builds the binding through the private constructor. bind also works on a view that was inflated
 * elsewhere.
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
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class GroupRolePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioView iconCheck;

  @NonNull
  public final AppCompatImageView iconTips;

  @NonNull
  public final TextView name;

  private GroupRolePickerItemBinding(@NonNull LinearLayout rootView, @NonNull RadioView iconCheck,
      @NonNull AppCompatImageView iconTips, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconTips = iconTips;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRolePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRolePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching is
    // left to the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.group_role_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRolePickerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the absent view. For example,
    // if icon_check is found and icon_tips is missing, the message reports icon_tips and name is
    // never searched.
    missingId: {
      id = R.id.icon_check;
      RadioView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_tips;
      AppCompatImageView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException rather than the missing-view message.
      return new GroupRolePickerItemBinding((LinearLayout) rootView, iconCheck, iconTips, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
