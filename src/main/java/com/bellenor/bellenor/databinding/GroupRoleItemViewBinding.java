/*
 * Binds the group_role_item_view layout, whose root is a GroupRoleItemView holding one required
 * TextView named name. inflate builds the tree and calls bind. bind finds the text view by id,
 * casts the root, and reports the missing id if the lookup fails.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupRoleItemView;

import unnamed.DispatchCallbacks;

public final class GroupRoleItemViewBinding implements ViewBinding {
  @NonNull
  private final GroupRoleItemView rootView;

  @NonNull
  public final TextView name;

  /**
   * Private. bind calls it only after the name view has been found.
   */
  private GroupRoleItemViewBinding(@NonNull GroupRoleItemView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public GroupRoleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRoleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRoleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, addView attaches it, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.group_role_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRoleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means name was not found, so the message names
    // R.id.name.
    missingId: {
      id = R.id.name;
      // The lookup searches below the root's children and never matches the root itself.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a GroupRoleItemView, or this cast throws a ClassCastException.
      return new GroupRoleItemViewBinding((GroupRoleItemView) rootView, name);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
