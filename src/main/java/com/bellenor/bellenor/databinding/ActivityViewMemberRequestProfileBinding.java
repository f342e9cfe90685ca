/*
 * Builds a typed holder for the activity_view_member_request_profile layout: accept and decline
 * MaterialButtons, a description TextView and a ScrollView under a LinearLayout root. Callers
 * either inflate the layout through an inflate overload or wrap an existing view with bind. Every
 * path ends in bind's ordered lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityViewMemberRequestProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonDecline;

  @NonNull
  public final TextView memberRequestDescription;

  @NonNull
  public final ScrollView scrollView;

  private ActivityViewMemberRequestProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAccept, @NonNull MaterialButton buttonDecline,
      @NonNull TextView memberRequestDescription, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.memberRequestDescription = memberRequestDescription;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMemberRequestProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMemberRequestProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_view_member_request_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMemberRequestProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order accept, decline, description, scroll view. The first null jumps
    // past the return to the error path, with id still set to that view's ID.
    missingId: {
      id = R.id.button_accept;
      MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      MaterialButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.member_request_description;
      TextView memberRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberRequestDescription == null) {
        break missingId;
      }

      // The scroll_view ID is looked up within this root only, so other layouts that reuse the
      // same ID name do not interfere.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityViewMemberRequestProfileBinding((LinearLayout) rootView, buttonAccept,
          buttonDecline, memberRequestDescription, scrollView);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // For example, a missing decline button names R.id.button_decline.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
