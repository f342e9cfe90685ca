/*
 * Binds the fragment_bonus_initialize_group layout, a LinearLayout holding two buttons, to final
 * fields. inflate creates the tree and bind finds both buttons by ID. bind returns a binding only
 * when both exist and otherwise throws, naming the missing one.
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

public final class FragmentBonusInitializeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonTurnOnBonus;

  private FragmentBonusInitializeGroupBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentBonusInitializeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusInitializeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is this layout's root. Attaching to a
    // non-null parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bonus_initialize_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusInitializeGroupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If both buttons are missing, only button_cancel is named,
    // since it is checked first.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even with both
      // buttons present.
      return new FragmentBonusInitializeGroupBinding((LinearLayout) rootView, buttonCancel,
          buttonTurnOnBonus);
    }
    // The name has the form package:id/entry, for example one ending in id/button_turn_on_bonus
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
