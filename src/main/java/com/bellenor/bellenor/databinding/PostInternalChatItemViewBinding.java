/*
 * Binds the post_internal_chat_item_view layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind finds the arrow icon and the two text views below the
 * root, and throws if any of them is absent. The root must be a PostChatItemView, and getRoot
 * returns it with that type. After one bind call, callers read the public fields; the binding
 * holds no other state.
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

public final class PostInternalChatItemViewBinding implements ViewBinding {
  @NonNull private final PostChatItemView rootView;

  @NonNull public final AppCompatImageView arrow;

  @NonNull public final TextView groupName;

  @NonNull public final TextView postTitle;

  private PostInternalChatItemViewBinding(@NonNull PostChatItemView rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView groupName,
      @NonNull TextView postTitle) {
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
  public static PostInternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostInternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false, so bind always receives
    // the layout's own root. The parent only supplies layout params, and the addView call below
    // does the attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.post_internal_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInternalChatItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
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

      // This cast throws ClassCastException if the layout's root is not a PostChatItemView.
      return new PostInternalChatItemViewBinding((PostChatItemView) rootView, arrow, groupName,
          postTitle);
    }
    // id still holds the last id tried, which is the missing one. For example, if group_name is
    // absent, the message ends with group_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
