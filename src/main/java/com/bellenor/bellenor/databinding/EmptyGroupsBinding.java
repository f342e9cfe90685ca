/*
 * Binds the empty groups layout, giving typed access to its admin and member option frames.
 * inflate builds the view tree and hands it to bind. bind finds both frames in order and throws
 * with the name of the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class EmptyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adminOption;

  @NonNull
  public final FrameLayout memberOption;

  private EmptyGroupsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adminOption,
      @NonNull FrameLayout memberOption) {
    this.rootView = rootView;
    this.adminOption = adminOption;
    this.memberOption = memberOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed false so that only layout params come from parent. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.empty_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup. If admin_option is missing, the break leaves id as
    // R.id.admin_option, and member_option is never checked.
    missingId: {
      id = R.id.admin_option;
      FrameLayout adminOption = ViewBindings.findChildViewById(rootView, id);
      if (adminOption == null) {
        break missingId;
      }

      id = R.id.member_option;
      FrameLayout memberOption = ViewBindings.findChildViewById(rootView, id);
      if (memberOption == null) {
        break missingId;
      }

      // Both frames have been found, and the root is cast to LinearLayout only now, so a root of
      // another type throws a ClassCastException here.
      return new EmptyGroupsBinding((LinearLayout) rootView, adminOption, memberOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
