/*
 * Binds the activity_write_post_message layout, whose RelativeLayout root holds a text editor and
 * a post view that gets its own PostInternalChatItemViewBinding. Both inflate overloads end in
 * bind, and bind may also be called on a root that is already inflated. It checks the required
 * children in order and calls the private constructor once all are present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityWritePostMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText messageEditor;

  /**
   * A nested binding over the view with ID post, built by PostInternalChatItemViewBinding.bind
   * during bind.
   */
  @NonNull
  public final PostInternalChatItemViewBinding post;

  private ActivityWritePostMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText messageEditor,
      @NonNull PostInternalChatItemViewBinding post) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.messageEditor = messageEditor;
    this.post = post;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritePostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritePostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches. When attachToParent is true,
    // the view is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_post_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritePostMessageBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first missing ID, with message_editor checked before post. Its
    // resource name goes into the message passed to DispatchCallbacks.throwNullPointer, and then null
    // is returned.
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child lookup.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.post;
      View post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }
      PostInternalChatItemViewBinding postBinding = PostInternalChatItemViewBinding.bind(post);

      // rootView is cast a second time for the rootView field, so both fields refer to the same
      // object.
      return new ActivityWritePostMessageBinding((RelativeLayout) rootView, contentRootView,
          messageEditor, postBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
