/*
 * Binds the activity_guardian_edit layout: a RelativeLayout root, also exposed as contentRootView,
 * and one MaterialButton found by button_select_from_contacts. inflate creates the tree, and bind
 * performs the single lookup. The binding is built only when the button is present; otherwise a
 * message naming its ID goes to DispatchCallbacks.throwNullPointer.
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

public final class ActivityGuardianEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSelectFromContacts;

  /**
   * Refers to the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityGuardianEditBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root; attaching, if requested, follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guardian_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardianEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so its ID is the only one that can appear in the error message.
      id = R.id.button_select_from_contacts;
      MaterialButton buttonSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFromContacts == null) {
        break missingId;
      }

      // Taken from the root after the button check, so a missing button is reported before a wrong
      // root type would throw ClassCastException here.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityGuardianEditBinding((RelativeLayout) rootView,
          buttonSelectFromContacts, contentRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
