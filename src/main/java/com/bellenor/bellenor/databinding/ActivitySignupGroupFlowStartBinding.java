/*
 * Gives typed access to the views of the group-flow start layout: the group's name, description
 * and circular image, and three request buttons. inflate builds the tree and delegates to bind.
 * bind resolves all six children in a fixed order and returns one instance holding them, or
 * throws, naming the first missing id.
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

public final class ActivitySignupGroupFlowStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons share a type, so only their ids tell them apart; bind checks that each is
   * present, not which button is which.
   */
  @NonNull
  public final MaterialButton buttonRequestAsGuardian;

  @NonNull
  public final MaterialButton buttonRequestAsMember;

  @NonNull
  public final MaterialButton buttonRequestMembership;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  /**
   * Argument order must match the call in bind. The three buttons and the two text views share
   * types, so swapped arguments would still compile.
   */
  private ActivitySignupGroupFlowStartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRequestAsGuardian,
      @NonNull MaterialButton buttonRequestAsMember,
      @NonNull MaterialButton buttonRequestMembership, @NonNull TextView groupDescription,
      @NonNull CircleImageView groupImage, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.buttonRequestAsGuardian = buttonRequestAsGuardian;
    this.buttonRequestAsMember = buttonRequestAsMember;
    this.buttonRequestMembership = buttonRequestMembership;
    this.groupDescription = groupDescription;
    this.groupImage = groupImage;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters are built for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which keeps the inflated view as the root handed to
    // bind. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_signup_group_flow_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowStartBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.button_request_as_guardian;
      MaterialButton buttonRequestAsGuardian = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestAsGuardian == null) {
        break missingId;
      }

      id = R.id.button_request_as_member;
      MaterialButton buttonRequestAsMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestAsMember == null) {
        break missingId;
      }

      id = R.id.button_request_membership;
      MaterialButton buttonRequestMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestMembership == null) {
        break missingId;
      }

      id = R.id.group_description;
      TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_image;
      // groupImage must be a CircleImageView; a view of another type under group_image throws
      // ClassCastException on assignment rather than the missing-view exception.
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires the layout's root to be
      // a LinearLayout.
      return new ActivitySignupGroupFlowStartBinding((LinearLayout) rootView,
          buttonRequestAsGuardian, buttonRequestAsMember, buttonRequestMembership,
          groupDescription, groupImage, groupName);
    }
    // If group_description is the first absent view in check order, id holds
    // R.id.group_description when the block ends, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
