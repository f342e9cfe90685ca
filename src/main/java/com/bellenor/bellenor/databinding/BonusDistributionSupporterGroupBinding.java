/*
 * Binds one supporter-group row of the bonus distribution layout: a LinearLayout root with a group
 * name, a bonus percentage text and a remove button. Where the owned-group row holds a switch,
 * this row exposes a MaterialButton. inflate builds it from
 * R.layout.bonus_distribution_supporter_group, and bind looks up the three children in order. If
 * one is absent, bind throws a NullPointerException naming the first missing id.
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

public final class BonusDistributionSupporterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPercentage;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final TextView groupName;

  /**
   * Private; bind is the only caller, and it passes views already checked to be non-null.
   */
  private BonusDistributionSupporterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusPercentage, @NonNull MaterialButton buttonRemove,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.bonusPercentage = bonusPercentage;
    this.buttonRemove = buttonRemove;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDistributionSupporterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionSupporterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row its layout params; attaching is left to addView so it
    // follows attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.bonus_distribution_supporter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionSupporterGroupBinding bind(@NonNull View rootView) {
    int id;
    // The order is bonus_percentage, button_remove, group_name; when several are missing, the
    // first in this order is the one named in the exception.
    missingId: {
      id = R.id.bonus_percentage;
      TextView bonusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bonusPercentage == null) {
        break missingId;
      }

      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root type changes.
      return new BonusDistributionSupporterGroupBinding((LinearLayout) rootView, bonusPercentage,
          buttonRemove, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
