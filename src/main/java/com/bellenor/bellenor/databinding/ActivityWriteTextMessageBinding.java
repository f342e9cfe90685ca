/*
 * Binds the activity_write_text_message layout, whose RelativeLayout root holds one required
 * TextInputEditText. The inflate overloads build the root and pass it to bind. bind finds
 * message_editor and calls the private constructor; if the view is missing, it reports the ID
 * through DispatchCallbacks.throwNullPointer.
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

public final class ActivityWriteTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText messageEditor;

  private ActivityWriteTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText messageEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.messageEditor = messageEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_text_message, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at R.id.message_editor, so the reported name
    // ends in id/message_editor.
    missingId: {
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      return new ActivityWriteTextMessageBinding((RelativeLayout) rootView, contentRootView,
          messageEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if DispatchCallbacks.throwNullPointer returns normally.
    return null;
  }
}
