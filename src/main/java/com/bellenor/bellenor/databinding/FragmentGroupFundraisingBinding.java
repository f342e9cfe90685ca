/*
 * Binds the fragment_group_fundraising layout, whose RelativeLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and a LinearLayout divider. The inflate methods create the tree, then bind
 * finds all three children by ID and builds an instance only when none is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentGroupFundraisingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topDivider;

  /**
   * Private, so every instance comes from bind with all three references already checked for null.
   */
  private FragmentGroupFundraisingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root manually when attachToParent is true,
   * so that case requires a non-null parent.
   */
  @NonNull
  public static FragmentGroupFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_fundraising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFundraisingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recycler_view, swipe_refresh_layout, top_divider, and each sets id
    // first. If the first two succeed and top_divider is absent, the break leaves id equal to
    // R.id.top_divider for the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Casting requires the layout's root to be a RelativeLayout; another type throws
      // ClassCastException.
      return new FragmentGroupFundraisingBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, topDivider);
    }
    // getResourceName renders the missing ID as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
