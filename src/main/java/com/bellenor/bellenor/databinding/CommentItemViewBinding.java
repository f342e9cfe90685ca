/*
 * Binds comment_item_view, whose root is a CommentItemView exposed both by getRoot and as
 * commentItemView; no child lookup takes place.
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

public final class CommentItemViewBinding implements ViewBinding {
  @NonNull
  private final CommentItemView rootView;

  /**
   * Same object as rootView, held under a second name.
   */
  @NonNull
  public final CommentItemView commentItemView;

  private CommentItemViewBinding(@NonNull CommentItemView rootView,
      @NonNull CommentItemView commentItemView) {
    this.rootView = rootView;
    this.commentItemView = commentItemView;
  }

  @Override
  @NonNull
  public CommentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent, if given, supplies layout params, and a true attachToParent needs
    // it non-null for addView.
    View root = inflater.inflate(R.layout.comment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemViewBinding bind(@NonNull View rootView) {
    // A null root is reported with the message "rootView". The return after it runs only if that
    // call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException when the layout root is another view type.
    CommentItemView commentItemView = (CommentItemView) rootView;

    return new CommentItemViewBinding((CommentItemView) rootView, commentItemView);
  }
}
