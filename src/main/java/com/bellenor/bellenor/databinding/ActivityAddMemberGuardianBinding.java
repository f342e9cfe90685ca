/*
 * Binds the activity_add_member_guardian layout: inflate builds the view tree and passes its root
 * to bind, which looks up the button_select_from_contacts button and pairs it with the
 * RelativeLayout root. contentRootView is the same object as the root, cast a second time, so both
 * fields point at one view.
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

public final class ActivityAddMemberGuardianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSelectFromContacts;

  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityAddMemberGuardianBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSelectFromContacts, @NonNull RelativeLayout contentRootView) {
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
  public static ActivityAddMemberGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_member_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberGuardianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_select_from_contacts;
      MaterialButton buttonSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
      // A missing button leaves id at R.id.button_select_from_contacts, and the resource name of
      // that ID goes into the message below.
      if (buttonSelectFromContacts == null) {
        break missingId;
      }

      // Here the cast comes after the lookup, so a missing button is reported before a wrong root
      // type would be.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityAddMemberGuardianBinding((RelativeLayout) rootView,
          buttonSelectFromContacts, contentRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
