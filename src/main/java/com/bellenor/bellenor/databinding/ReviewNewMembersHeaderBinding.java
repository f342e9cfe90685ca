/*
 * Gives typed access to the review new members header layout, a FrameLayout root with one
 * TextView, reviewMembersDescription, below it. The inflate overloads inflate the layout and pass
 * it to bind, which finds that text view or reports its id as not found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ReviewNewMembersHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView reviewMembersDescription;

  private ReviewNewMembersHeaderBinding(
      @NonNull FrameLayout rootView, @NonNull TextView reviewMembersDescription) {
    this.rootView = rootView;
    this.reviewMembersDescription = reviewMembersDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewNewMembersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewNewMembersHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment is the separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.review_new_members_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewNewMembersHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.review_members_description;
    // Only descendants of the root are searched; null means the layout has no view with this id.
    TextView reviewMembersDescription = ViewBindings.findChildViewById(rootView, id);
    if (reviewMembersDescription == null) {
      DispatchCallbacks.throwNullPointer(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    // The root must be a FrameLayout; another root type fails this cast.
    return new ReviewNewMembersHeaderBinding((FrameLayout) rootView, reviewMembersDescription);
  }
}
