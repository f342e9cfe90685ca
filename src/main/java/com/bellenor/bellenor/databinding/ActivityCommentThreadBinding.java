/*
 * Binds the activity_comment_thread layout to three fields: a nested binding for an included
 * footer, a list, and a progress bar. inflate creates the tree and passes its root to bind. bind
 * looks each view up by id and builds the object only when all three are found.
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

import unnamed.DispatchCallbacks;

public final class ActivityCommentThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding for the include found at R.id.comment_footer, produced by
   * CommentFooterBinding.bind, not a View.
   */
  @NonNull
  public final CommentFooterBinding commentFooter;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ProgressBar progress;

  private ActivityCommentThreadBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentThreadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Lookup order is footer, then list, then progress bar. For example, if comments_list is
    // missing, id holds R.id.comments_list at the break, and the progress bar is never searched.
    missingId: {
      id = R.id.comment_footer;
      View commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }
      // The footer's binding is built before the other lookups, so it is created even if a later
      // view is missing.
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

      return new ActivityCommentThreadBinding((RelativeLayout) rootView, binding_commentFooter,
          commentsList, progress);
    }
    // The failing id's resource name goes into the message. The null return is reached only if
    // this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
