/*
 * Binds a layout whose root is a PostCommentView and which references no child views, so the
 * binding only carries and returns that root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostCommentView;

public final class PostCommentViewBinding implements ViewBinding {
  @NonNull
  private final PostCommentView rootView;

  private PostCommentViewBinding(@NonNull PostCommentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PostCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root itself. Attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.post_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCommentViewBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail with the message rootView. After it, the cast
    // throws if the root is not a PostCommentView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostCommentViewBinding((PostCommentView) rootView);
  }
}
