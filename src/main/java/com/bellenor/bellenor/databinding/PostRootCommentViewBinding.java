/*
 * Wraps the root comment layout, whose only bound view is its PostRootCommentView root; with no
 * child ids to resolve, bind only checks for null and casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostRootCommentView;

public final class PostRootCommentViewBinding implements ViewBinding {
  @NonNull
  private final PostRootCommentView rootView;

  private PostRootCommentViewBinding(@NonNull PostRootCommentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PostRootCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRootCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRootCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the comment view itself; attaching to the
    // parent, when requested, happens next.
    View root = inflater.inflate(R.layout.post_root_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRootCommentViewBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null succeeds in Java, so this check
    // is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostRootCommentViewBinding((PostRootCommentView) rootView);
  }
}
