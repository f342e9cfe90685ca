/*
 * Binds the forward_chat_message_header layout, a LinearLayout root containing an
 * AppCompatImageView, a TextView and a nested LinearLayout. inflate builds the view tree and
 * delegates to bind, which resolves avatar, primary_name and select_group_chat in that order. The
 * first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding has all four references.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ForwardChatMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView primaryName;

  /**
   * A child container of its own, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout selectGroupChat;

  private ForwardChatMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull TextView primaryName,
      @NonNull LinearLayout selectGroupChat) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.primaryName = primaryName;
    this.selectGroupChat = selectGroupChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardChatMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardChatMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even though it is attached only below.
    View root = inflater.inflate(R.layout.forward_chat_message_header, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardChatMessageHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.primary_name;
      TextView primaryName = ViewBindings.findChildViewById(rootView, id);
      if (primaryName == null) {
        break missingId;
      }

      id = R.id.select_group_chat;
      // The lookup result is cast to LinearLayout, so a view of any other class at this id throws
      // ClassCastException.
      LinearLayout selectGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupChat == null) {
        break missingId;
      }

      // The root also has to be a LinearLayout for this cast to succeed.
      return new ForwardChatMessageHeaderBinding((LinearLayout) rootView, avatar, primaryName,
          selectGroupChat);
    }
    // For example "com.bellenor.bellenor:id/avatar" when the avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
