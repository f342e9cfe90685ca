/*
 * Wraps the post comment-thread header: a LinearLayout root with a MaterialButton and a
 * FrameLayout. Unlike a nested binding, root_comment is kept as a plain FrameLayout, so this
 * binding exposes only the container and nothing inside it. bind checks the button, then the
 * frame, and throws on the first one missing.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class HeaderPostCommentThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonViewPost;

  @NonNull
  public final FrameLayout rootComment;

  private HeaderPostCommentThreadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonViewPost, @NonNull FrameLayout rootComment) {
    this.rootView = rootView;
    this.buttonViewPost = buttonViewPost;
    this.rootComment = rootComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. addView below does the attaching, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_post_comment_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostCommentThreadBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.button_view_post;
      MaterialButton buttonViewPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewPost == null) {
        break missingId;
      }

      id = R.id.root_comment;
      FrameLayout rootComment = ViewBindings.findChildViewById(rootView, id);
      if (rootComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new HeaderPostCommentThreadBinding((LinearLayout) rootView, buttonViewPost,
          rootComment);
    }
    // Example: button found but root_comment absent leaves id at R.id.root_comment, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
