/*
 * Binds the reaction_list_item layout. inflate builds the tree and hands its root to bind. bind
 * finds the avatar, emoji and name children, and uses the root itself as contactItemView. The
 * result holds the root twice, once as the root and once as contactItemView. A missing required
 * child sends bind to an error path that names its id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ReactionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Same object as the root; it is set from rootView rather than found by id.
   */
  @NonNull
  public final LinearLayout contactItemView;

  @NonNull
  public final EmojiTextView emoji;

  @NonNull
  public final TextView name;

  private ReactionListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout contactItemView, @NonNull EmojiTextView emoji, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contactItemView = contactItemView;
    this.emoji = emoji;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, emoji, name, and a break leaves id on the one that failed. If avatar and
    // name are both missing, the report names avatar.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never trigger the error path.
      // findChildViewById skips the root, so it could not return the root anyway.
      LinearLayout contactItemView = (LinearLayout) rootView;

      id = R.id.emoji;
      EmojiTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new ReactionListItemBinding((LinearLayout) rootView, avatar, contactItemView, emoji,
          name);
    }
    // The message carries the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
