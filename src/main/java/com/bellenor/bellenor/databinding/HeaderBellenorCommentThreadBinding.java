/*
 * Wraps the comment-thread header layout: a LinearLayout root holding a MaterialButton and a
 * comment view bound through its own nested binding. Both inflate overloads end in bind, which
 * checks the button first and then the comment view, throwing on the first one that is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class HeaderBellenorCommentThreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonViewEvent;

  /**
   * Nested binding for the comment view, built by bind from the root_comment child.
   */
  @NonNull
  public final BellenorCommentViewBinding rootComment;

  private HeaderBellenorCommentThreadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonViewEvent, @NonNull BellenorCommentViewBinding rootComment) {
    this.rootView = rootView;
    this.buttonViewEvent = buttonViewEvent;
    this.rootComment = rootComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBellenorCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBellenorCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout's own root rather than the
    // parent. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.header_bellenor_comment_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBellenorCommentThreadBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.button_view_event;
      MaterialButton buttonViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewEvent == null) {
        break missingId;
      }

      id = R.id.root_comment;
      // root_comment is fetched as a plain View because it is bound as a nested
      // BellenorCommentViewBinding.
      View rootComment = ViewBindings.findChildViewById(rootView, id);
      if (rootComment == null) {
        break missingId;
      }
      // The nested bind runs only after both lookups succeed, so a missing button is reported
      // before anything inside the comment view is touched.
      BellenorCommentViewBinding binding_rootComment = BellenorCommentViewBinding.bind(rootComment);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new HeaderBellenorCommentThreadBinding((LinearLayout) rootView, buttonViewEvent,
          binding_rootComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
