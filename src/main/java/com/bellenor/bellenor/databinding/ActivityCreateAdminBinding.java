/*
 * Binds the admin-creation layout, whose RelativeLayout root doubles as its content root, together
 * with the one button it must contain. inflate builds R.layout.activity_create_admin and passes it
 * to bind. bind returns a binding only when button_select_from_contacts is found and otherwise
 * reports that ID's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCreateAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSelectFromContacts;

  /**
   * Always the same object as rootView, since bind assigns the one cast root to both fields.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityCreateAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSelectFromContacts,
      @NonNull RelativeLayout contentRootView) {
    this.rootView = rootView;
    this.buttonSelectFromContacts = buttonSelectFromContacts;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_create_admin, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // This is the only ID checked, so whenever the block is left, id holds this value.
      id = R.id.button_select_from_contacts;
      MaterialButton buttonSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFromContacts == null) {
        break missingId;
      }

      // The content root is not looked up. The cast runs after the button check, so a root that is
      // not a RelativeLayout fails with ClassCastException only once the button has been found.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityCreateAdminBinding((RelativeLayout) rootView, buttonSelectFromContacts,
          contentRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
