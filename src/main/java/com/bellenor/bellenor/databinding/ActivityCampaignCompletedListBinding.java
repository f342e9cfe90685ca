/*
 * Binds the activity_campaign_completed_list layout, whose root must be a LinearLayoutCompat, to
 * typed fields for its RecyclerView and SwipeRefreshLayout. inflate creates the tree and hands its
 * root to bind. bind looks up list first and then swipe_refresh, stops at the first one that is
 * missing, and names it in a message passed to DispatchCallbacks.throwNullPointer. Both fields are
 * set once, in the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignCompletedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityCampaignCompletedListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignCompletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself. The tree is added
    // to parent separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campaign_completed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignCompletedListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. If list is missing, swipe_refresh is never searched, and the message
    // names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayoutCompat; any other type fails with
      // ClassCastException after both lookups have succeeded.
      return new ActivityCampaignCompletedListBinding((LinearLayoutCompat) rootView, list,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if DispatchCallbacks.throwNullPointer returns normally; in that case the caller
    // receives null.
    return null;
  }
}
