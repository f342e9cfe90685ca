/*
 * Binds the poll post paging layout to typed fields. It has a SwipeRefreshLayout root around a
 * RecyclerView, an empty-state LinearLayout with status and tip texts, and a LinearLayout top
 * divider. Each inflate overload builds the view tree and forwards the root to bind. bind verifies
 * the five children in a fixed order, casts the root and constructs the holder. A binding is
 * created only when every lookup finds its view; otherwise the first absent id is reported.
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

public final class FragmentPostPagingPollBinding implements ViewBinding {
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
   * The root itself, cast in bind and stored twice, once privately in rootView and once here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as LinearLayout, so the generic lookup in bind casts to it on assignment. A top_divider
   * of another class throws ClassCastException there rather than reaching the missing-id message.
   */
  @NonNull
  public final LinearLayout topDivider;

  private FragmentPostPagingPollBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentPostPagingPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPagingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params while the
    // root stays detached. The explicit addView afterwards requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_paging_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPagingPollBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. With empty_tip and top_divider both
      // missing, only com.bellenor.bellenor:id/empty_tip is reported.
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

      // Casting the root between two lookups means a root that is not a SwipeRefreshLayout fails
      // with ClassCastException before top_divider is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_divider;
      LinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new FragmentPostPagingPollBinding((SwipeRefreshLayout) rootView, emptyStatus, emptyTip,
          emptyView, recyclerView, swipeRefreshLayout, topDivider);
    }
    // id holds the lookup that returned null. getResourceName turns it into package:type/entry
    // form before the text is handed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
