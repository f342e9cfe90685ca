/*
 * Wraps the promo code input layout, whose root is a FrameLayout, exposing its button, edit text,
 * help icon, text input layout and the root itself as typed fields. inflate creates the tree and
 * calls bind. bind looks up the four child ids in order and throws with the name of the first one
 * missing. The root field is taken from the view passed in rather than looked up.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class PromoCodeInputViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton promoCodeButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText promoCodeEdittext;

  @NonNull
  public final ImageView promoCodeHelp;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout promoCodeInput;

  /**
   * Same object as rootView, set from the root in bind; unlike rootView it is reachable as a
   * public field.
   */
  @NonNull
  public final android.widget.FrameLayout promoCodeInputRoot;

  private PromoCodeInputViewBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton promoCodeButton,
      @NonNull com.google.android.material.textfield.TextInputEditText promoCodeEdittext,
      @NonNull ImageView promoCodeHelp,
      @NonNull com.google.android.material.textfield.TextInputLayout promoCodeInput,
      @NonNull android.widget.FrameLayout promoCodeInputRoot) {
    this.rootView = rootView;
    this.promoCodeButton = promoCodeButton;
    this.promoCodeEdittext = promoCodeEdittext;
    this.promoCodeHelp = promoCodeHelp;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeInputRoot = promoCodeInputRoot;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped until it is added to a
   * parent.
   */
  @NonNull
  public static PromoCodeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating unattached.
   */
  @NonNull
  public static PromoCodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_code_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeInputViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Example: with promo_code_help absent, the button and edit text are found, id is left as
    // R.id.promo_code_help, and that id is reported even if promo_code_input is missing too.
    missingId: {
      id = R.id.promo_code_button;
      com.google.android.material.button.MaterialButton promoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.promo_code_edittext;
      com.google.android.material.textfield.TextInputEditText promoCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEdittext == null) {
        break missingId;
      }

      id = R.id.promo_code_help;
      ImageView promoCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeHelp == null) {
        break missingId;
      }

      id = R.id.promo_code_input;
      com.google.android.material.textfield.TextInputLayout promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      // Cast rather than searched for, since it is the view bind was given. A root that is not a
      // FrameLayout throws ClassCastException here, before the constructor runs.
      android.widget.FrameLayout promoCodeInputRoot = (android.widget.FrameLayout) rootView;

      return new PromoCodeInputViewBinding((android.widget.FrameLayout) rootView, promoCodeButton,
          promoCodeEdittext, promoCodeHelp, promoCodeInput, promoCodeInputRoot);
    }
    // Reached only by a break; id holds the lookup that failed, resolved through the root's own
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
