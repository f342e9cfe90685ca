/*
 * Binds the payment-posts fragment layout: a RelativeLayout root holding an empty-state group with
 * status and tip texts, a SwipeRefreshLayout and a top divider. Callers reach it through either
 * inflate overload or through bind directly. bind resolves all five children before constructing,
 * so the fields are never null afterwards.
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

public final class FragmentPaymentPostsBinding implements ViewBinding {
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

  /**
   * Private. bind is the only caller and guarantees each argument is non-null.
   */
  private FragmentPaymentPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView emptyStatus, @NonNull TextView emptyTip,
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
  public static FragmentPaymentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so the return
    // value stays the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The empty-state container uses the platform ID android.R.id.empty rather than an app ID,
      // so on failure its resource name reads android:id/empty.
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

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentPaymentPostsBinding((RelativeLayout) rootView, empty, emptyStatus, emptyTip,
          swipeRefreshLayout, topDivider);
    }
    // Only the first missing ID is reported. With empty_tip and top_divider both absent, the
    // message names empty_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
