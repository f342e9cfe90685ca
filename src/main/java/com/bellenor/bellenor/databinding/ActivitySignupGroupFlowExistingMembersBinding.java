/*
 * Gives typed access to the views of the layout listing existing members: the heading, description
 * and not-found texts, the existingMembers container, the content container and the create-member
 * button. inflate builds the tree and delegates to bind. bind resolves each required child in turn
 * and either returns one instance holding them all or throws, naming the first missing id. Fields
 * are set only in the private constructor, which bind alone calls.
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

public final class ActivitySignupGroupFlowExistingMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateMember;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout existingMembers;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView notFoundTitle;

  private ActivitySignupGroupFlowExistingMembersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCreateMember, @NonNull LinearLayout contentRootView,
      @NonNull TextView description, @NonNull LinearLayout existingMembers,
      @NonNull TextView heading, @NonNull TextView notFoundTitle) {
    this.rootView = rootView;
    this.buttonCreateMember = buttonCreateMember;
    this.contentRootView = contentRootView;
    this.description = description;
    this.existingMembers = existingMembers;
    this.heading = heading;
    this.notFoundTitle = notFoundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows View to LinearLayout, so callers get the root's real type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowExistingMembersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the result is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowExistingMembersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation rather than through inflate, so the root
    // passed to bind is the layout's root view in both cases.
    View root = inflater.inflate(R.layout.activity_signup_group_flow_existing_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowExistingMembersBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.button_create_member;
      MaterialButton buttonCreateMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateMember == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The checks run in this fixed order, so with both existing_members and heading absent the
      // message names existing_members.
      id = R.id.existing_members;
      LinearLayout existingMembers = ViewBindings.findChildViewById(rootView, id);
      if (existingMembers == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.not_found_title;
      TextView notFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySignupGroupFlowExistingMembersBinding((LinearLayout) rootView,
          buttonCreateMember, contentRootView, description, existingMembers, heading,
          notFoundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, so the message points at the layout
    // entry rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
