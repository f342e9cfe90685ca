/*
 * Binds one owned-group row of the bonus distribution layout: a LinearLayout root holding a group
 * name, a bonus percentage text and a SwitchCompat. inflate builds the row from
 * R.layout.bonus_distribution_owned_group, and bind looks up the three children in a fixed order.
 * If one is absent, bind throws a NullPointerException naming the first missing id. The public
 * fields are final, so a binding keeps pointing at the row it was made from.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusDistributionOwnedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPercentage;

  @NonNull
  public final SwitchCompat bonusSwitch;

  @NonNull
  public final TextView groupName;

  private BonusDistributionOwnedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusPercentage, @NonNull SwitchCompat bonusSwitch,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.bonusPercentage = bonusPercentage;
    this.bonusSwitch = bonusSwitch;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDistributionOwnedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the returned row is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionOwnedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching; the check below attaches instead, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bonus_distribution_owned_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionOwnedGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, and id then holds the id of the view
    // that was missing.
    missingId: {
      id = R.id.bonus_percentage;
      TextView bonusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bonusPercentage == null) {
        break missingId;
      }

      id = R.id.bonus_switch;
      SwitchCompat bonusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bonusSwitch == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new BonusDistributionOwnedGroupBinding((LinearLayout) rootView, bonusPercentage,
          bonusSwitch, groupName);
    }
    // getResourceName turns the int id back into its resource name, so a missing switch is
    // reported as bonus_switch instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
