/*
 * Gives typed access to the views of the layout for binding an existing member: the send-request
 * button, the content container, the description and title texts, and the email and phone-number
 * items. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and throws at the first one that is absent. All references
 * are final, so an instance stays tied to the one tree it was bound from.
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
import com.bellenor.view.widgets.TextItemView;

public final class ActivitySignupGroupFlowBindExistingMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSendRequest;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextItemView email;

  @NonNull
  public final TextItemView phoneNumber;

  @NonNull
  public final TextView title;

  private ActivitySignupGroupFlowBindExistingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSendRequest, @NonNull LinearLayout contentRootView,
      @NonNull TextView description, @NonNull TextItemView email,
      @NonNull TextItemView phoneNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSendRequest = buttonSendRequest;
    this.contentRootView = contentRootView;
    this.description = description;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowBindExistingMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied,
    // because inflate has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowBindExistingMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is always the inflated view and parent
    // only supplies layout parameters. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_signup_group_flow_bind_existing_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowBindExistingMemberBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.button_send_request;
      // The lookup searches the subtrees of rootView's children and returns null when no view
      // carries the id. A view of the wrong type fails the assignment with ClassCastException.
      MaterialButton buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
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

      id = R.id.email;
      TextItemView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextItemView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySignupGroupFlowBindExistingMemberBinding((LinearLayout) rootView,
          buttonSendRequest, contentRootView, description, email, phoneNumber, title);
    }
    // If only title is absent, every earlier check passes, id holds R.id.title, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
