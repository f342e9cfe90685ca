/*
 * Holds typed references to the compose_guardians layout: the add-guardian button, the guardians
 * list view and a note text. Inflate creates the tree and passes it to bind. Bind checks the three
 * children in order and builds the holder only when all are present.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GuardiansView;

import unnamed.DispatchCallbacks;

public final class ComposeGuardiansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddGuardian;

  @NonNull
  public final GuardiansView guardians;

  @NonNull
  public final LinearLayout guardiansRoot;

  @NonNull
  public final TextView note;

  private ComposeGuardiansBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAddGuardian, @NonNull GuardiansView guardians,
      @NonNull LinearLayout guardiansRoot, @NonNull TextView note) {
    this.rootView = rootView;
    this.buttonAddGuardian = buttonAddGuardian;
    this.guardians = guardians;
    this.guardiansRoot = guardiansRoot;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeGuardiansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeGuardiansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.compose_guardians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeGuardiansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_guardian;
      MaterialButton buttonAddGuardian = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGuardian == null) {
        break missingId;
      }

      id = R.id.guardians;
      GuardiansView guardians = ViewBindings.findChildViewById(rootView, id);
      if (guardians == null) {
        break missingId;
      }

      // guardiansRoot is the root view cast, not a looked-up child, so it equals rootView. A root
      // of another type fails here with ClassCastException.
      LinearLayout guardiansRoot = (LinearLayout) rootView;

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      return new ComposeGuardiansBinding((LinearLayout) rootView, buttonAddGuardian, guardians,
          guardiansRoot, note);
    }
    // Runs only when a lookup breaks out. id still holds the ID that failed, so the message names
    // that view.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
