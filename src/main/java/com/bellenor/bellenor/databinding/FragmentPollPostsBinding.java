/*
 * Binds the poll-posts fragment layout to typed fields for its empty-state group, status and tip
 * texts, SwipeRefreshLayout and top divider under a RelativeLayout root. bind does all the lookup
 * work for both inflate overloads. It throws a NullPointerException naming the first absent view,
 * so a returned binding always has every field set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class FragmentPollPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topDivider;

  private FragmentPollPostsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyStatus, @NonNull TextView emptyTip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout topDivider) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyStatus = emptyStatus;
    this.emptyTip = emptyTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The manual addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poll_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first. Because it uses the platform android.R.id.empty, a failure here is reported
      // as android:id/empty.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_status;
      TextView emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      LinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The only remaining failure is a
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentPollPostsBinding((RelativeLayout) rootView, empty, emptyStatus, emptyTip,
          swipeRefreshLayout, topDivider);
    }
    // With swipe_refresh_layout missing, for example, the message ends in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
