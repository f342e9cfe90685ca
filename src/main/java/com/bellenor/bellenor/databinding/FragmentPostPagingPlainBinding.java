/*
 * Binds the plain post paging layout to typed fields. It has a SwipeRefreshLayout root around a
 * RecyclerView, an empty-state LinearLayout with status and tip texts, and a LinearLayout top
 * divider. The inflate overloads create the tree and pass its root to bind. bind checks five
 * children in order, casts the root, and builds the holder only once every lookup has succeeded.
 * Callers use getRoot as the content view and the public fields for the children.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentPostPagingPlainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the root object itself, not a child, so it is the same instance getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as LinearLayout, so bind's generic findChildViewById infers that type. A top_divider
   * of another view class would fail at that assignment with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final LinearLayout topDivider;

  private FragmentPostPagingPlainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyStatus, @NonNull TextView emptyTip, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topDivider) {
    this.rootView = rootView;
    this.emptyStatus = emptyStatus;
    this.emptyTip = emptyTip;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPagingPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPagingPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the root's layout params; attaching is left to the
    // addView below. That call dereferences parent, so a null parent is valid only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_post_paging_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPagingPlainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // empty_status is checked first, so a layout lacking all of these views reports
      // com.bellenor.bellenor:id/empty_status.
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

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, after the recycler view check and before the divider check. A root
      // of another class throws ClassCastException instead of taking the missing-id path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_divider;
      LinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new FragmentPostPagingPlainBinding((SwipeRefreshLayout) rootView, emptyStatus, emptyTip,
          emptyView, recyclerView, swipeRefreshLayout, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
