/*
 * Binds the option dialog content layout, a LinearLayout root that holds a message text and an
 * options container. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and hand it to bind, which requires both children and reports the first missing one by
 * resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class OptionDialogContentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView message;

  /**
   * Holds the dialog's option views; this class only locates it and adds nothing to it.
   */
  @NonNull public final LinearLayout options;

  private OptionDialogContentBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.message = message;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.option_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // message is checked before options, so when both are missing the reported id is message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown after both lookups have passed.
      return new OptionDialogContentBinding((LinearLayout) rootView, message, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
