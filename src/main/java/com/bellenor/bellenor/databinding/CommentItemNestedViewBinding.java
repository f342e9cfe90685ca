/*
 * Binds comment_item_nested_view, a LinearLayout holding an avatar, a sender, a time, the comment
 * text, an image with its frame, and an included reactions view. Both inflate overloads inflate
 * the layout and call bind. bind checks seven ids in field order and stops at the first missing
 * one, throwing a NullPointerException that names it. The reactions child is not kept as a raw
 * view; it is wrapped in its own CommentReactionsBinding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

/**
 * Holds one reference per bound view; every field is final and set once through the private
 * constructor, which only bind calls.
 */
public final class CommentItemNestedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final FrameLayout commentImageFrame;

  /**
   * A nested binding rather than a View, built from the view found under R.id.comment_reactions to
   * give typed access to that subtree.
   */
  @NonNull
  public final CommentReactionsBinding commentReactions;

  @NonNull
  public final EmojiTextView commentText;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView time;

  private CommentItemNestedViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView commentImage,
      @NonNull FrameLayout commentImageFrame, @NonNull CommentReactionsBinding commentReactions,
      @NonNull EmojiTextView commentText, @NonNull TextView sender, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentImage = commentImage;
    this.commentImageFrame = commentImageFrame;
    this.commentReactions = commentReactions;
    this.commentText = commentText;
    this.sender = sender;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemNestedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root that container's layout params without attaching
   * it. addView attaches only on request, and that request needs a non-null parent.
   */
  @NonNull
  public static CommentItemNestedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item_nested_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemNestedViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out to the throw, so later views are not
    // searched and no partial binding is returned.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_image_frame;
      FrameLayout commentImageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentImageFrame == null) {
        break missingId;
      }

      id = R.id.comment_reactions;
      View commentReactions = ViewBindings.findChildViewById(rootView, id);
      if (commentReactions == null) {
        break missingId;
      }
      // The nested bind runs here, before comment_text is looked up, so any exception it throws
      // reaches the caller ahead of later lookup failures.
      CommentReactionsBinding binding_commentReactions = CommentReactionsBinding.bind(commentReactions);

      id = R.id.comment_text;
      EmojiTextView commentText = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CommentItemNestedViewBinding((LinearLayout) rootView, avatar, commentImage,
          commentImageFrame, binding_commentReactions, commentText, sender, time);
    }
    // id holds the last attempted lookup, for example R.id.comment_text when the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
