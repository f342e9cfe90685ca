/*
 * Wraps the header_bellenor_comment_thread_button layout, whose root is itself a MaterialButton,
 * in a ViewBinding: inflate builds the view and hands it to bind, bind checks and casts it, and
 * the private constructor stores it.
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

/**
 * The root button is also exposed as buttonViewBellenor, so both fields hold the same object.
 */
public final class HeaderBellenorCommentThreadButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonViewBellenor;

  private HeaderBellenorCommentThreadButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonViewBellenor) {
    this.rootView = rootView;
    this.buttonViewBellenor = buttonViewBellenor;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBellenorCommentThreadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBellenorCommentThreadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent only to build layout params;
    // attaching is done by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_bellenor_comment_thread_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBellenorCommentThreadButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // There are no child ids to look up: the cast root is the button, and a root of any other type
    // fails here with ClassCastException.
    MaterialButton buttonViewBellenor = (MaterialButton) rootView;

    return new HeaderBellenorCommentThreadButtonBinding((MaterialButton) rootView, buttonViewBellenor);
  }
}
