/*
 * Builds a typed holder for the activity_view_membership_profile layout, which has a ScrollView
 * child. Its RelativeLayout root is exposed both through getRoot and as contentRootView. inflate
 * creates the tree, and bind checks that the scroll view exists before building the holder.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityViewMembershipProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself; it needs no lookup, so it is never reported as missing.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityViewMembershipProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMembershipProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMembershipProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_membership_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMembershipProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No break can occur before id is assigned below, so the error path always has an ID to
      // name. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityViewMembershipProfileBinding((RelativeLayout) rootView, contentRootView,
          scrollView);
    }
    // scroll_view is the only lookup, so reaching this line means that view is absent, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
