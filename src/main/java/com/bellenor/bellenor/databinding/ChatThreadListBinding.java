/*
 * Binds the chat_thread_list layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and an included empty-state view. bind checks the children in a fixed order
 * and wraps the empty view in an EmptyChatThreadsBinding. It casts the root and builds the binding
 * only when every lookup succeeds; otherwise it reports the first id that is missing. The inflate
 * overloads inflate unattached and end in bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ChatThreadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatThreadRecyclerView;

  /**
   * Nested binding for the view that carries the platform id android.R.id.empty, not an
   * app-defined id.
   */
  @NonNull
  public final EmptyChatThreadsBinding empty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ChatThreadListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatThreadRecyclerView, @NonNull EmptyChatThreadsBinding empty,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.chatThreadRecyclerView = chatThreadRecyclerView;
    this.empty = empty;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the FrameLayout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatThreadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.chat_thread_recycler_view;
      RecyclerView chatThreadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatThreadRecyclerView == null) {
        break missingId;
      }

      // The platform's android.R.id.empty is used here, so the failure message names a resource
      // from the android package.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // A failure inside the nested bind reports that binding's own missing child before
      // swipe_refresh_layout is ever checked.
      EmptyChatThreadsBinding binding_empty = EmptyChatThreadsBinding.bind(empty);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ChatThreadListBinding((FrameLayout) rootView, chatThreadRecyclerView,
          binding_empty, swipeRefreshLayout);
    }
    // For example, with the recycler view and the empty view present but no swipe refresh layout,
    // id holds R.id.swipe_refresh_layout when this line runs.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
