/*
 * Holds the welcome screen's login and register buttons, its description text, and a
 * PatchedTextView for the terms of use. Both inflate overloads inflate the layout and finish in
 * bind, which resolves the four views in order. bind throws naming the first absent view, or
 * returns a binding whose root is the cast LinearLayout.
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
import com.bellenor.view.widgets.PatchedTextView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final TextView splashDescription;

  /**
   * Typed as PatchedTextView, so the layout's terms_of_use view must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PatchedTextView termsOfUse;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonRegister,
      @NonNull TextView splashDescription, @NonNull PatchedTextView termsOfUse) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.splashDescription = splashDescription;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root detached, with parent only shaping its layout params. attachToParent true
    // with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id follows the lookup order, so after a break it names the first view that was not found.
    // For example, it is R.id.splash_description when only the two buttons exist.
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.splash_description;
      TextView splashDescription = ViewBindings.findChildViewById(rootView, id);
      if (splashDescription == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      PatchedTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((LinearLayout) rootView, buttonLogin, buttonRegister,
          splashDescription, termsOfUse);
    }
    // Runs only after a break. The missing id's resource name is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
