/*
 * Binds R.layout.comment_with_replies_item_view, whose root is a CommentItemView exposed both as
 * rootView and as commentRoot. inflate builds the layout and defers to bind, which performs no
 * child lookups and only wraps the cast root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CommentItemView;

import unnamed.DispatchCallbacks;

public final class CommentWithRepliesItemViewBinding implements ViewBinding {
  @NonNull
  private final CommentItemView rootView;

  /**
   * Same object that getRoot returns, offered under its own name.
   */
  @NonNull
  public final CommentItemView commentRoot;

  private CommentWithRepliesItemViewBinding(@NonNull CommentItemView rootView,
      @NonNull CommentItemView commentRoot) {
    this.rootView = rootView;
    this.commentRoot = commentRoot;
  }

  @Override
  @NonNull
  public CommentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentWithRepliesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentWithRepliesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is a separate step below.
    View root = inflater.inflate(R.layout.comment_with_replies_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentWithRepliesItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The cast requires the root element to be a CommentItemView; otherwise bind fails with
    // ClassCastException.
    CommentItemView commentRoot = (CommentItemView) rootView;

    return new CommentWithRepliesItemViewBinding((CommentItemView) rootView, commentRoot);
  }
}
