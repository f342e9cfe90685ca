/*
 * Binds the fragment_chat_threads layout: a CoordinatorLayout root holding an AppBarLayout, a
 * CollapsingToolbarLayout, a filter bar with three filter TextViews, a dropdown TextView, a
 * CheckView, a SwipeRefreshLayout, a RecyclerView, a FloatingWidgetLayout and an included layout
 * under the empty ID. bind looks up each child in the alphabetical order of its ID name and stops
 * at the first missing one. The included layout is found as a plain View and wrapped in its own
 * EmptyChatThreadsBinding. Only after all twelve lookups succeed does the private constructor
 * store the references.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.FloatingWidgetLayout;

import unnamed.DispatchCallbacks;

public final class FragmentChatThreadsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView chatThreadRecyclerView;

  @NonNull
  public final CheckView checkAll;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView dropdownSelector;

  /**
   * A nested binding rather than a view: it wraps the layout found under android.R.id.empty, and
   * the views inside that layout are reached through it.
   */
  @NonNull
  public final EmptyChatThreadsBinding empty;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final TextView filterGroupChats;

  @NonNull
  public final TextView filterUnread;

  @NonNull
  public final FloatingWidgetLayout floatingWidgetLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentChatThreadsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView chatThreadRecyclerView,
      @NonNull CheckView checkAll, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView dropdownSelector, @NonNull EmptyChatThreadsBinding empty,
      @NonNull TextView filterAll, @NonNull LinearLayout filterBar,
      @NonNull TextView filterGroupChats, @NonNull TextView filterUnread,
      @NonNull FloatingWidgetLayout floatingWidgetLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chatThreadRecyclerView = chatThreadRecyclerView;
    this.checkAll = checkAll;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dropdownSelector = dropdownSelector;
    this.empty = empty;
    this.filterAll = filterAll;
    this.filterBar = filterBar;
    this.filterGroupChats = filterGroupChats;
    this.filterUnread = filterUnread;
    this.floatingWidgetLayout = floatingWidgetLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatThreadsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // Lookup order decides which ID is reported: if both filter_bar and swipe_refresh_layout are
    // missing, the search breaks at filter_bar and never reaches the refresh layout.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chat_thread_recycler_view;
      RecyclerView chatThreadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatThreadRecyclerView == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_selector;
      TextView dropdownSelector = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelector == null) {
        break missingId;
      }

      // The included layout uses the framework ID android.R.id.empty, so if it is absent the
      // reported name is "android:id/empty".
      id = android.R.id.empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Only a missing include takes the missingId path here; resolving the views inside it is
      // left to EmptyChatThreadsBinding.bind, whose result becomes the empty field.
      EmptyChatThreadsBinding empty = EmptyChatThreadsBinding.bind(emptyView);

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filter_group_chats;
      TextView filterGroupChats = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupChats == null) {
        break missingId;
      }

      id = R.id.filter_unread;
      TextView filterUnread = ViewBindings.findChildViewById(rootView, id);
      if (filterUnread == null) {
        break missingId;
      }

      id = R.id.floating_widget_layout;
      FloatingWidgetLayout floatingWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentChatThreadsBinding((CoordinatorLayout) rootView, appBar,
          chatThreadRecyclerView, checkAll, collapsingToolbarLayout, dropdownSelector, empty,
          filterAll, filterBar, filterGroupChats, filterUnread, floatingWidgetLayout,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
