/*
 * Binds the top-level comment layout R.layout.comment_view_base, giving typed access to the
 * avatar, sender, time, comment text, a CommentImageView inside its frame, a reply TextView and a
 * divider. inflate creates the layout and hands the root to bind. bind checks the children in a
 * fixed order and stops at the first id it cannot find, so it either returns a binding with every
 * field set or reaches the failure report. commentRootItem is not a separate child but the root
 * LinearLayout itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.CommentImageView;

import unnamed.DispatchCallbacks;

public final class CommentViewBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CommentImageView commentImage;

  @NonNull
  public final FrameLayout commentImageFrame;

  /**
   * Same LinearLayout as rootView; bind takes it from the root without an id lookup.
   */
  @NonNull
  public final LinearLayout commentRootItem;

  @NonNull
  public final EmojiTextView commentText;

  @NonNull
  public final TextView reply;

  @NonNull
  public final View rootDivider;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView time;

  private CommentViewBaseBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CommentImageView commentImage, @NonNull FrameLayout commentImageFrame,
      @NonNull LinearLayout commentRootItem, @NonNull EmojiTextView commentText,
      @NonNull TextView reply, @NonNull View rootDivider, @NonNull TextView sender,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentImage = commentImage;
    this.commentImageFrame = commentImageFrame;
    this.commentRootItem = commentRootItem;
    this.commentText = commentText;
    this.reply = reply;
    this.rootDivider = rootDivider;
    this.sender = sender;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the root uses the parent's layout params without
    // being attached; addView below attaches it on request.
    View root = inflater.inflate(R.layout.comment_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so whichever of the seven children is missing is the one
      // named in the report below.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_image;
      // The image and its surrounding frame are looked up separately, and both must exist for bind
      // to succeed.
      CommentImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_image_frame;
      FrameLayout commentImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (commentImageFrame == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; the next assignment sets it to
      // comment_text before that search.
      LinearLayout commentRootItem = (LinearLayout) rootView;

      id = R.id.comment_text;
      EmojiTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.root_divider;
      View rootDivider = ViewBindings.findChildViewById(rootView, id);
      if (rootDivider == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All lookups have passed; the cast requires the root element to be a LinearLayout, or it
      // throws ClassCastException.
      return new CommentViewBaseBinding((LinearLayout) rootView, avatar, commentImage,
          commentImageFrame, commentRootItem, commentText, reply, rootDivider, sender, time);
    }
    // Reports the resource name of the id that failed; the null return runs only if the call
    // returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
