/*
 * Wraps the activity_select_chat_participants layout: a RelativeLayout root with a ListView under
 * the platform list ID and an empty_view exposed through its own EmptyChatParticipantsBinding.
 * bind finds the empty view, wraps it, then finds the list. A missing view stops bind with a
 * NullPointerException naming that ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

/**
 * A view binding class for the {@code activity_select_chat_participants} layout resource file.
 */
public final class ActivitySelectChatParticipantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Holds the binding made from the empty_view view, not the view itself.
   */
  @NonNull
  public final EmptyChatParticipantsBinding emptyView;

  @NonNull
  public final ListView list;

  private ActivitySelectChatParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull EmptyChatParticipantsBinding emptyView,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChatParticipantsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any search if the root is not a RelativeLayout. The same
    // cast object also fills rootView.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before the list is looked up. If this call throws, its exception propagates and the
      // list is never checked.
      EmptyChatParticipantsBinding binding_emptyView = EmptyChatParticipantsBinding.bind(emptyView);

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivitySelectChatParticipantsBinding((RelativeLayout) rootView,
          contentRootView, binding_emptyView, list);
    }
    // If empty_view is missing, id is still R.id.empty_view here. android.R.id.list can only be
    // named once the empty view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChatParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_chat_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
