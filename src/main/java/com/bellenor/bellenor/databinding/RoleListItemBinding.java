/*
 * Gives typed access to the role list item layout: a LinearLayout root with a CheckView icon and a
 * name text. bind finds the icon and then the name, creating the binding only when both exist, and
 * the inflate overloads inflate the layout and call bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

import unnamed.DispatchCallbacks;

public final class RoleListItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CheckView iconCheck;

  @NonNull public final TextView name;

  private RoleListItemBinding(
      @NonNull LinearLayout rootView, @NonNull CheckView iconCheck, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attaching is done below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.role_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // id is updated before each lookup, so on a break it names the first view not found; if
    // icon_check is absent, the name lookup never runs and icon_check's id is reported.
    missingId: {
      id = R.id.icon_check;
      CheckView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new RoleListItemBinding((LinearLayout) rootView, iconCheck, name);
    }
    // Only a break reaches this report, which appends the full resource name of id.
    DispatchCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
