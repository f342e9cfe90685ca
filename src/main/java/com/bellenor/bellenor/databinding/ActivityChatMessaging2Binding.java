/*
 * Binds activity_chat_messaging2. inflate creates the tree, and bind collects the screen's app
 * bar, footer, composer, message list and an included toolbar, plus the root exposed a second time
 * as contentRootView. The toolbar is an include, so its inner views are reached through a nested
 * BellenorToolbarNestedBinding rather than held directly here. Lookups run in a fixed order, and
 * the first missing id stops binding with a NullPointerException. The cast of the root can instead
 * throw ClassCastException.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MessageComposerBar;

public final class ActivityChatMessaging2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, taken by a cast rather than found by a lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final MessageComposerBar messageComposerBar;

  @NonNull
  public final RecyclerView messagingRecyclerView;

  @NonNull
  public final BellenorToolbarNestedBinding toolbar;

  private ActivityChatMessaging2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout contentRootView,
      @NonNull FrameLayout footer, @NonNull MessageComposerBar messageComposerBar,
      @NonNull RecyclerView messagingRecyclerView, @NonNull BellenorToolbarNestedBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRootView = contentRootView;
    this.footer = footer;
    this.messageComposerBar = messageComposerBar;
    this.messagingRecyclerView = messagingRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessaging2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessaging2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_messaging2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessaging2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast runs after the app_bar check. A missing app_bar is therefore reported first, and
      // a root of the wrong type is only detected once app_bar has been found.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.message_composer_bar;
      MessageComposerBar messageComposerBar = ViewBindings.findChildViewById(rootView, id);
      if (messageComposerBar == null) {
        break missingId;
      }

      // The list is checked after footer and message_composer_bar. A message naming
      // messaging_recycler_view means both of those were present.
      id = R.id.messaging_recycler_view;
      RecyclerView messagingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and then wrapped by BellenorToolbarNestedBinding.bind.
      // The toolbar field holds that wrapper, not the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported under the
      // toolbar id here. Anything the nested bind throws passes out of this method unchanged.
      BellenorToolbarNestedBinding binding_toolbar = BellenorToolbarNestedBinding.bind(toolbar);

      return new ActivityChatMessaging2Binding((RelativeLayout) rootView, appBar, contentRootView,
          footer, messageComposerBar, messagingRecyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
