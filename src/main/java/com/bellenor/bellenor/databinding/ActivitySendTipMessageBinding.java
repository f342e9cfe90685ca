/*
 * Binds activity_send_tip_message, exposing its single message_editor text input on a
 * RelativeLayout root. Every inflate path goes through bind. bind finds message_editor under the
 * root and fails with that id's resource name if it is absent.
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

public final class ActivitySendTipMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText messageEditor;

  private ActivitySendTipMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText messageEditor) {
    this.rootView = rootView;
    this.messageEditor = messageEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendTipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, even
    // when a parent is given for its layout parameters.
    View root = inflater.inflate(R.layout.activity_send_tip_message, parent, false);
    // A true value needs a non-null parent. The one-argument inflate passes null with false, which
    // leaves the view unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendTipMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The assignment to TextInputEditText requires the view at message_editor to be that class
      // or a subclass. Any other widget there raises ClassCastException instead of the
      // missing-view message.
      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after message_editor was found, so a missing
      // editor is reported before a wrong root type.
      return new ActivitySendTipMessageBinding((RelativeLayout) rootView, messageEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
