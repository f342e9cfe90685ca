/*
 * Binds a layout whose root is itself a MaterialButton, so the one exposed view, buttonViewPost,
 * is that same root rather than a child. bind does no id lookup: it only rejects a null root and
 * casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class HeaderPostCommentThreadButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonViewPost;

  private HeaderPostCommentThreadButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonViewPost) {
    this.rootView = rootView;
    this.buttonViewPost = buttonViewPost;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostCommentThreadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostCommentThreadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_post_comment_thread_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostCommentThreadButtonBinding bind(@NonNull View rootView) {
    // A null root is reported to DispatchCallbacks.throwNullPointer with the text "rootView".
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Both fields refer to this one object, so changes made through buttonViewPost and through
    // getRoot act on the same button. A root of any other type throws a ClassCastException here.
    MaterialButton buttonViewPost = (MaterialButton) rootView;

    return new HeaderPostCommentThreadButtonBinding((MaterialButton) rootView, buttonViewPost);
  }
}
