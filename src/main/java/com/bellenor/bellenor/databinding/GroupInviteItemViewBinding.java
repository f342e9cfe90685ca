/*
 * Binds the group invite item layout, whose root is the project's GroupInviteItemView widget and
 * which holds an action text view and a description text view. inflate creates the tree and bind
 * resolves both children in order. bind throws with the name of the first one not found, and
 * otherwise returns a binding whose getRoot is typed as the custom widget.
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
import com.bellenor.view.widgets.GroupInviteItemView;

public final class GroupInviteItemViewBinding implements ViewBinding {
  /**
   * Typed as the custom widget, so callers using getRoot can reach its own methods without
   * casting.
   */
  @NonNull
  private final GroupInviteItemView rootView;

  @NonNull
  public final TextView buttonViewInvite;

  @NonNull
  public final TextView groupInviteDescription;

  private GroupInviteItemViewBinding(@NonNull GroupInviteItemView rootView,
      @NonNull TextView buttonViewInvite, @NonNull TextView groupInviteDescription) {
    this.rootView = rootView;
    this.buttonViewInvite = buttonViewInvite;
    this.groupInviteDescription = groupInviteDescription;
  }

  @Override
  @NonNull
  public GroupInviteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInviteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout params to whatever container
    // receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInviteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.group_invite_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInviteItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The action view is checked before the description, so if both are absent the error names
    // button_view_invite.
    missingId: {
      id = R.id.button_view_invite;
      TextView buttonViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewInvite == null) {
        break missingId;
      }

      id = R.id.group_invite_description;
      TextView groupInviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteDescription == null) {
        break missingId;
      }

      // The layout root must be a GroupInviteItemView, or this cast throws ClassCastException.
      return new GroupInviteItemViewBinding((GroupInviteItemView) rootView, buttonViewInvite,
          groupInviteDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
