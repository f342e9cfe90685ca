/*
 * Binds the bonus_partner_page_commission_item layout: a LinearLayout root holding a cashback
 * TextView and a name TextView. The inflate overloads produce the root and pass it to bind. bind
 * resolves both views by id and builds the binding only when both are found; otherwise it throws.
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

import com.bellenor.bellenor.R;

public final class BonusPartnerPageCommissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final TextView name;

  private BonusPartnerPageCommissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashback, @NonNull TextView name) {
    this.rootView = rootView;
    this.cashback = cashback;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageCommissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view to parent separately means the caller receives the item's own root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bonus_partner_page_commission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageCommissionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, cashback then name, and the first one that is missing ends the
    // block. For example, if a layout lacks both views, the error names only cashback.
    missingId: {
      id = R.id.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BonusPartnerPageCommissionItemBinding((LinearLayout) rootView, cashback, name);
    }
    // The message is the fixed prefix followed by the full resource name. For a missing name view,
    // that is the prefix plus a name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
