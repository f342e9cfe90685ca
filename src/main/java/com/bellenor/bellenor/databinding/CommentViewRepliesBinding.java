/*
 * Binds the replies section under a comment: exactly three CommentNestedView slots, a
 * previous-replies frame, a reply frame with its avatar, and a divider. inflate builds
 * R.layout.comment_view_replies and delegates to bind, which resolves the ids one at a time and
 * leaves the labelled block at the first one that is missing. The class exposes three fixed reply
 * slots rather than a list, so a layout must contain all three ids to bind. nestedComments is the
 * root LinearLayout itself, not a child found by id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.CommentNestedView;

import unnamed.DispatchCallbacks;

public final class CommentViewRepliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three fixed reply slots; each is found by its own id, and bind fails if any of the
   * three is absent.
   */
  @NonNull
  public final CommentNestedView nestedComment1;

  @NonNull
  public final CommentNestedView nestedComment2;

  @NonNull
  public final CommentNestedView nestedComment3;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout nestedComments;

  @NonNull
  public final FrameLayout nestedPreviousReplies;

  @NonNull
  public final FrameLayout nestedReply;

  @NonNull
  public final CircleImageView nestedReplyAvatar;

  @NonNull
  public final View repliesDivider;

  private CommentViewRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull CommentNestedView nestedComment1, @NonNull CommentNestedView nestedComment2,
      @NonNull CommentNestedView nestedComment3, @NonNull LinearLayout nestedComments,
      @NonNull FrameLayout nestedPreviousReplies, @NonNull FrameLayout nestedReply,
      @NonNull CircleImageView nestedReplyAvatar, @NonNull View repliesDivider) {
    this.rootView = rootView;
    this.nestedComment1 = nestedComment1;
    this.nestedComment2 = nestedComment2;
    this.nestedComment3 = nestedComment3;
    this.nestedComments = nestedComments;
    this.nestedPreviousReplies = nestedPreviousReplies;
    this.nestedReply = nestedReply;
    this.nestedReplyAvatar = nestedReplyAvatar;
    this.repliesDivider = repliesDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here by addView rather than by the inflater, which only takes
    // layout params from the parent.
    View root = inflater.inflate(R.layout.comment_view_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewRepliesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If nested_comment_1 and nested_comment_2 are found but nested_comment_3 is not, id still
      // holds nested_comment_3 when control leaves the block, and that name goes into the message.
      id = R.id.nested_comment_1;
      CommentNestedView nestedComment1 = ViewBindings.findChildViewById(rootView, id);
      if (nestedComment1 == null) {
        break missingId;
      }

      id = R.id.nested_comment_2;
      CommentNestedView nestedComment2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedComment2 == null) {
        break missingId;
      }

      id = R.id.nested_comment_3;
      CommentNestedView nestedComment3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedComment3 == null) {
        break missingId;
      }

      // No lookup here, so id stays at nested_comment_3 until the next assignment.
      LinearLayout nestedComments = (LinearLayout) rootView;

      id = R.id.nested_previous_replies;
      FrameLayout nestedPreviousReplies = ViewBindings.findChildViewById(rootView, id);
      if (nestedPreviousReplies == null) {
        break missingId;
      }

      id = R.id.nested_reply;
      FrameLayout nestedReply = ViewBindings.findChildViewById(rootView, id);
      if (nestedReply == null) {
        break missingId;
      }

      id = R.id.nested_reply_avatar;
      CircleImageView nestedReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nestedReplyAvatar == null) {
        break missingId;
      }

      id = R.id.replies_divider;
      View repliesDivider = ViewBindings.findChildViewById(rootView, id);
      if (repliesDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root element to be a
      // LinearLayout.
      return new CommentViewRepliesBinding((LinearLayout) rootView, nestedComment1, nestedComment2,
          nestedComment3, nestedComments, nestedPreviousReplies, nestedReply, nestedReplyAvatar,
          repliesDivider);
    }
    // The message carries the resource name of the first missing id, resolved through the root's
    // Resources.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
