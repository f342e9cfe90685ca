/*
 * Wraps the bonus_partner_category layout, whose root is itself a TextView with no child views to
 * look up. For that reason bind only checks the root and casts it. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then call bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class BonusPartnerCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BonusPartnerCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_partner_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerCategoryBinding bind(@NonNull View rootView) {
    // This check stands in for the missing-view path used by bindings that have children. Casting
    // null does not fail in Java, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BonusPartnerCategoryBinding((TextView) rootView);
  }
}
