/*
 * Binds the post_chat_item_view layout, whose root is the PostChatItemView widget, and exposes an
 * arrow image and two text views for the group name and post title. bind requires all three
 * children and the root type. inflate produces a detached root and forwards it to bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostChatItemView;

public final class PostChatItemViewBinding implements ViewBinding {
  /**
   * Typed as PostChatItemView so getRoot gives callers that widget's own API without a cast.
   */
  @NonNull
  private final PostChatItemView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView postTitle;

  private PostChatItemViewBinding(@NonNull PostChatItemView rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView groupName, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupName = groupName;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public PostChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the root is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.post_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostChatItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of arrow, group_name and post_title must be found under the root; the first null breaks
    // out with id set to that view's ID.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // A root that is not a PostChatItemView fails this cast with ClassCastException after all
      // three lookups have succeeded.
      return new PostChatItemViewBinding((PostChatItemView) rootView, arrow, groupName, postTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
