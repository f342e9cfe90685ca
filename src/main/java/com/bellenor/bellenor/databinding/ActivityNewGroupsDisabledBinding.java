/*
 * Binds the new-groups-disabled screen. inflate loads activity_new_groups_disabled, and bind finds
 * an email text field and a send button under the FrameLayout root and keeps them in final fields.
 * bind returns only when both are found; otherwise it throws with the resource name of the missing
 * id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityNewGroupsDisabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailEditor;

  @NonNull
  public final MaterialButton sendButton;

  private ActivityNewGroupsDisabledBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText emailEditor, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.emailEditor = emailEditor;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupsDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The root is added to parent in the next
    // step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_groups_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupsDisabledBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      // The login layout also uses the email_editor id. This causes no clash, because each lookup
      // searches only below the rootView passed in.
      id = R.id.email_editor;
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new ActivityNewGroupsDisabledBinding((FrameLayout) rootView, emailEditor, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
