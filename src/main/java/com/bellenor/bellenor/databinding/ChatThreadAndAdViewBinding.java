/*
 * Binds the chat_thread_and_ad_view layout, a LinearLayout that holds a native ad item and an
 * included chat thread row. The inflate overloads inflate unattached and delegate to bind. bind
 * looks up the ad view, then finds the included row and binds it with ChatThreadViewBinding.bind,
 * so this binding exposes the row's views through a nested binding rather than as its own fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ad.NativeAdMessageItemView;

import unnamed.DispatchCallbacks;

public final class ChatThreadAndAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdMessageItemView adView;

  /**
   * The same object as the root; bind assigns it by casting rootView, not through an id lookup.
   */
  @NonNull
  public final LinearLayout chatThreadAndAdView;

  /**
   * Nested binding for the view under R.id.chat_thread_view; its own fields reach that row's
   * children.
   */
  @NonNull
  public final ChatThreadViewBinding chatThreadView;

  private ChatThreadAndAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdMessageItemView adView, @NonNull LinearLayout chatThreadAndAdView,
      @NonNull ChatThreadViewBinding chatThreadView) {
    this.rootView = rootView;
    this.adView = adView;
    this.chatThreadAndAdView = chatThreadAndAdView;
    this.chatThreadView = chatThreadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatThreadAndAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThreadAndAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout for bind; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_thread_and_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatThreadAndAdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.ad_view;
      NativeAdMessageItemView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast fails if the root is
      // not a LinearLayout.
      LinearLayout chatThreadAndAdView = (LinearLayout) rootView;

      id = R.id.chat_thread_view;
      // Fetched as a plain View because only its presence is checked here; its children are
      // checked by the nested bind.
      View chatThreadView = ViewBindings.findChildViewById(rootView, id);
      if (chatThreadView == null) {
        break missingId;
      }
      // If the nested row lacks one of its own children, ChatThreadViewBinding.bind reports that
      // child's id, not chat_thread_view.
      ChatThreadViewBinding binding_chatThreadView = ChatThreadViewBinding.bind(chatThreadView);

      return new ChatThreadAndAdViewBinding((LinearLayout) rootView, adView, chatThreadAndAdView,
          binding_chatThreadView);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
