/*
 * Gives typed access to the review new member list item: a LinearLayout root with an approve
 * button, an avatar and a name text. bind looks these up in that order, stopping at the first one
 * not found, and the inflate overloads inflate the layout before calling bind.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ReviewNewMemberListItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton approve;

  @NonNull public final CircleImageView avatar;

  @NonNull public final TextView name;

  private ReviewNewMemberListItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton approve,
      @NonNull CircleImageView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.approve = approve;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewNewMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewNewMemberListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching happens below when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.review_new_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewNewMemberListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Setting id before every lookup lets the single report below name the view that was not
    // found; with approve present and avatar absent, id stays R.id.avatar and name is not
    // searched.
    missingId: {
      id = R.id.approve;
      MaterialButton approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three views were found; the root must still be a LinearLayout for this cast.
      return new ReviewNewMemberListItemBinding((LinearLayout) rootView, approve, avatar, name);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    DispatchCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
