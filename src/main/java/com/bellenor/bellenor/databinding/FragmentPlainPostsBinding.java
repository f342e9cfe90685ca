/*
 * Binds the plain-posts fragment layout, which has the same set of views as the payment and poll
 * variants. These are a RelativeLayout root with an empty-state group, its status and tip texts, a
 * SwipeRefreshLayout and a top divider. Both inflate overloads delegate to bind, which resolves
 * each child by ID in order and constructs only when all five exist.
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

public final class FragmentPlainPostsBinding implements ViewBinding {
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

  private FragmentPlainPostsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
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
  public static FragmentPlainPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlainPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plain_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlainPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This is a framework ID, so the lookup relies on the layout declaring android:id/empty
      // rather than an app-defined ID.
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

      // This is the last check, so reaching the return below means all five views were found.
      id = R.id.top_divider;
      LinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a RelativeLayout or this throws
      // ClassCastException.
      return new FragmentPlainPostsBinding((RelativeLayout) rootView, empty, emptyStatus, emptyTip,
          swipeRefreshLayout, topDivider);
    }
    // Resolves the int ID back to its package:type/entry name, so the exception tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
