/*
 * Binds R.layout.comment_root_view, whose root is a CommentItemView and which exposes no child
 * views as fields. inflate creates the layout and passes the root to bind, which only casts and
 * wraps it.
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

public final class CommentRootViewBinding implements ViewBinding {
  @NonNull
  private final CommentItemView rootView;

  private CommentRootViewBinding(@NonNull CommentItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to the parent separately
    // when requested.
    View root = inflater.inflate(R.layout.comment_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRootViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No child lookups are needed; the cast requires the layout's root element to be a
    // CommentItemView.
    return new CommentRootViewBinding((CommentItemView) rootView);
  }
}
