/*
 * Wraps the created_subgroup_item_view layout, whose root must be a CreatedSubgroupItemView
 * containing two AppCompatImageViews, two TextViews and a CircularColorView. Both inflate
 * overloads create a new root and pass it to bind. bind verifies all five children in a fixed
 * order, then casts the root to CreatedSubgroupItemView so that getRoot can return it with that
 * type. If any child is missing, the first missing id is named in a message handed to
 * DispatchCallbacks.throwNullPointer and no binding is built.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;
import com.bellenor.view.widgets.CreatedSubgroupItemView;

import unnamed.DispatchCallbacks;

public final class CreatedSubgroupItemViewBinding implements ViewBinding {
  /**
   * Typed as CreatedSubgroupItemView rather than View, so callers get the custom root type from
   * getRoot without casting.
   */
  @NonNull
  private final CreatedSubgroupItemView rootView;

  @NonNull
  public final AppCompatImageView adminDisclosure;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final AppCompatImageView removeSubgroup;

  @NonNull
  public final CircularColorView subgroupColor;

  @NonNull
  public final TextView subgroupName;

  /**
   * Private, so instances come only from bind after every argument has been checked.
   */
  private CreatedSubgroupItemViewBinding(@NonNull CreatedSubgroupItemView rootView,
      @NonNull AppCompatImageView adminDisclosure, @NonNull TextView adminText,
      @NonNull AppCompatImageView removeSubgroup, @NonNull CircularColorView subgroupColor,
      @NonNull TextView subgroupName) {
    this.rootView = rootView;
    this.adminDisclosure = adminDisclosure;
    this.adminText = adminText;
    this.removeSubgroup = removeSubgroup;
    this.subgroupColor = subgroupColor;
    this.subgroupName = subgroupName;
  }

  @Override
  @NonNull
  public CreatedSubgroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes do not become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatedSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view itself only when attachToParent
    // is true. The binding is built from the inflated root in both cases.
    View root = inflater.inflate(R.layout.created_subgroup_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatedSubgroupItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of checks is admin_disclosure, admin_text, remove_subgroup, subgroup_color,
    // subgroup_name. For example, when only subgroup_color is missing, three lookups succeed and
    // the message names subgroup_color.
    missingId: {
      id = R.id.admin_disclosure;
      AppCompatImageView adminDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (adminDisclosure == null) {
        break missingId;
      }

      id = R.id.admin_text;
      TextView adminText = ViewBindings.findChildViewById(rootView, id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.remove_subgroup;
      AppCompatImageView removeSubgroup = ViewBindings.findChildViewById(rootView, id);
      if (removeSubgroup == null) {
        break missingId;
      }

      id = R.id.subgroup_color;
      CircularColorView subgroupColor = ViewBindings.findChildViewById(rootView, id);
      if (subgroupColor == null) {
        break missingId;
      }

      id = R.id.subgroup_name;
      TextView subgroupName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupName == null) {
        break missingId;
      }

      // The cast runs only after all five children have been found. A root of any other type then
      // fails with ClassCastException.
      return new CreatedSubgroupItemViewBinding((CreatedSubgroupItemView) rootView, adminDisclosure,
          adminText, removeSubgroup, subgroupColor, subgroupName);
    }
    // getResourceName turns the integer id left by the failed step into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
