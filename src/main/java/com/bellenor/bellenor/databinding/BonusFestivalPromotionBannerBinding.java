/*
 * Binds the bonus_festival_promotion_banner layout: a LinearLayout root holding a select-groups
 * MaterialButton and a description TextView. Both inflate overloads produce the view tree and pass
 * it to bind. bind resolves the button first and then the description. It constructs the holder
 * only if both exist and throws otherwise.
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

public final class BonusFestivalPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSelectGroups;

  @NonNull
  public final TextView description;

  private BonusFestivalPromotionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSelectGroups, @NonNull TextView description) {
    this.rootView = rootView;
    this.buttonSelectGroups = buttonSelectGroups;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusFestivalPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusFestivalPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflate call so the returned view is the layout
    // root. When attachment is wanted, it is done by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bonus_festival_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusFestivalPromotionBannerBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookup order sets which id is reported. If both children are missing, the break happens at
    // button_select_groups, and description is never looked up.
    missingId: {
      id = R.id.button_select_groups;
      MaterialButton buttonSelectGroups = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectGroups == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root must be a LinearLayout, or the cast throws.
      return new BonusFestivalPromotionBannerBinding((LinearLayout) rootView, buttonSelectGroups,
          description);
    }
    // id holds whichever lookup failed first. It is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
