/*
 * Binds the text_input_dialog layout. inflate creates the views under a LinearLayout root and bind
 * locates the input field, message and title inside it. The three lookups run in sequence, and the
 * first one that comes back empty ends binding with that id reported through DispatchCallbacks.
 * When all succeed, a single object holds the three views and the root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class TextInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private TextInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputText, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters during inflation; attaching is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run input_text, message, title; a layout missing message and title reports message,
    // because the block is left at the first gap.
    missingId: {
      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout.
      return new TextInputDialogBinding((LinearLayout) rootView, inputText, message, title);
    }
    // getResourceName gives the id's package:id/name form, for example ending in id/message when
    // the message view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
