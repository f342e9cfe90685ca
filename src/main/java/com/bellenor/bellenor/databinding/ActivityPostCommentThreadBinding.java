/*
 * Binds the comment-thread screen: a RelativeLayout root holding a comment list, a progress bar
 * and a footer that gets its own CommentFooterBinding. bind checks the footer, the list and the
 * progress bar in that order. It wraps the footer in its nested binding as soon as the footer is
 * found, then returns the combined holder.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityPostCommentThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding produced by CommentFooterBinding.bind, not the raw footer view.
   */
  @NonNull
  public final CommentFooterBinding commentFooter;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ProgressBar progress;

  private ActivityPostCommentThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentFooterBinding commentFooter, @NonNull RecyclerView commentsList,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.commentFooter = commentFooter;
    this.commentsList = commentsList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_comment_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentThreadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment_footer;
      // Looked up as a plain View, because only the nested binding built next depends on its
      // concrete type.
      View commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }
      // The footer is wrapped before comments_list and progress are looked up. Whatever
      // CommentFooterBinding.bind does therefore runs even when a later lookup fails.
      CommentFooterBinding binding_commentFooter = CommentFooterBinding.bind(commentFooter);

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityPostCommentThreadBinding((RelativeLayout) rootView, binding_commentFooter,
          commentsList, progress);
    }
    // If the footer was found but progress is absent, id was last set to R.id.progress, so the
    // message names the progress view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
