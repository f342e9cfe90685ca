/*
 * Binds bonus_groups_header, a layout whose root LinearLayout has no child views bound by id. The
 * binding only carries the root. bind skips lookups and just checks for null and casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class BonusGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root, since no child views are bound.
   */
  private BonusGroupsHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view so bind's cast sees the LinearLayout.
    View root = inflater.inflate(R.layout.bonus_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusGroupsHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what rejects a null argument, throwing
    // NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BonusGroupsHeaderBinding((LinearLayout) rootView);
  }
}
