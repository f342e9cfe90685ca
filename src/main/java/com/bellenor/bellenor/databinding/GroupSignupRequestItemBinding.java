/*
 * Wraps a list-row layout whose LinearLayout root holds two TextViews, one for a group name and
 * one for who made it. inflate builds the row from its layout and passes the root to bind. bind
 * looks up both views by id. It either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class GroupSignupRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView madeBy;

  private GroupSignupRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName, @NonNull TextView madeBy) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.madeBy = madeBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSignupRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSignupRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_signup_request_item, parent, false);
    // attachToParent true needs a non-null parent. The row is inflated detached and added here, so
    // bind still receives the row root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSignupRequestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // This is checked only after group_name was found. If both views are missing, the message
      // names group_name.
      id = R.id.made_by;
      TextView madeBy = ViewBindings.findChildViewById(rootView, id);
      if (madeBy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout, even when both
      // children were found.
      return new GroupSignupRequestItemBinding((LinearLayout) rootView, groupName, madeBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
