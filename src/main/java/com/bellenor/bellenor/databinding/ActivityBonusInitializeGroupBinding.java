/*
 * Turns the activity_bonus_initialize_group layout into an object holding its LinearLayout root
 * and two MaterialButton children. Both inflate overloads parse the layout and pass the root to
 * bind. bind finds each child by ID in a fixed order, then either calls the private constructor or
 * throws. The fields are final, so a binding never changes after bind returns.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityBonusInitializeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonTurnOnBonus;

  private ActivityBonusInitializeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonTurnOnBonus) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonTurnOnBonus = buttonTurnOnBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityBonusInitializeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusInitializeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only lends layout params. Attaching is
    // the separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bonus_initialize_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusInitializeGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with both buttons absent the error names button_cancel and button_turn_on_bonus is
    // never searched.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_turn_on_bonus;
      MaterialButton buttonTurnOnBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOnBonus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityBonusInitializeGroupBinding((LinearLayout) rootView, buttonCancel,
          buttonTurnOnBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
