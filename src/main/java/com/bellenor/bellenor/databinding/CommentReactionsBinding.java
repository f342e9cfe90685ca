/*
 * Wraps the reactions bar layout, exposing the root LinearLayout twice (as rootView and as
 * reactions), the add-reaction frame, and the emoji text with its enclosing frame. inflate builds
 * R.layout.comment_reactions and passes the root to bind. bind looks up the three child ids in a
 * fixed order and builds the binding only when all of them are found. CommentNestedViewBinding
 * calls bind on its included reactions view, so these same checks run for every nested comment
 * row.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CommentReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up an id.
   */
  @NonNull
  public final LinearLayout reactions;

  @NonNull
  public final FrameLayout reactionsAdd;

  @NonNull
  public final EmojiTextView reactionsText;

  @NonNull
  public final FrameLayout reactionsTextFrame;

  private CommentReactionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reactions,
      @NonNull FrameLayout reactionsAdd, @NonNull EmojiTextView reactionsText,
      @NonNull FrameLayout reactionsTextFrame) {
    this.rootView = rootView;
    this.reactions = reactions;
    this.reactionsAdd = reactionsAdd;
    this.reactionsText = reactionsText;
    this.reactionsTextFrame = reactionsTextFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comment_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id report.
      LinearLayout reactions = (LinearLayout) rootView;

      // Each lookup overwrites id first, so a break leaves id naming the child that was not found.
      id = R.id.reactions_add;
      FrameLayout reactionsAdd = ViewBindings.findChildViewById(rootView, id);
      if (reactionsAdd == null) {
        break missingId;
      }

      id = R.id.reactions_text;
      EmojiTextView reactionsText = ViewBindings.findChildViewById(rootView, id);
      if (reactionsText == null) {
        break missingId;
      }

      id = R.id.reactions_text_frame;
      FrameLayout reactionsTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (reactionsTextFrame == null) {
        break missingId;
      }

      return new CommentReactionsBinding((LinearLayout) rootView, reactions, reactionsAdd,
          reactionsText, reactionsTextFrame);
    }
    // Builds the message from the resource name of the id that failed, such as the reactions_text
    // entry when only that child is absent.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
