/*
 * Holds typed references to the enable button, the overlay view and the group-name text of the
 * bonus_distribution_disabled_group layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and builds the holder only when all
 * three are found. Otherwise it throws, naming the first id that was not found.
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

public final class BonusDistributionDisabledGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonEnable;

  @NonNull
  public final View buttonOverlay;

  @NonNull
  public final TextView groupName;

  private BonusDistributionDisabledGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonEnable, @NonNull View buttonOverlay,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.buttonOverlay = buttonOverlay;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDistributionDisabledGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDistributionDisabledGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the layout's own root and not the
    // parent. The parent only supplies layout params here. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bonus_distribution_disabled_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDistributionDisabledGroupBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id. For example,
    // if button_overlay is absent, id equals R.id.button_overlay when the error is built.
    missingId: {
      id = R.id.button_enable;
      MaterialButton buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.button_overlay;
      View buttonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverlay == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new BonusDistributionDisabledGroupBinding((LinearLayout) rootView, buttonEnable,
          buttonOverlay, groupName);
    }
    // Reached only through a break. getResourceName gives a readable "package:type/name" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
