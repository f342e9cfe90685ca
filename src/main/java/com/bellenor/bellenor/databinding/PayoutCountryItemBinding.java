/*
 * Binds one row of a payout country list: a LinearLayout root with a required check-mark image and
 * a required country name text. Rows come from inflate, which calls bind, or from bind called on
 * an existing root, and both child references are resolved once when bind runs.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PayoutCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final TextView countryName;

  private PayoutCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checked, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.checked = checked;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout parameters, and the flag
    // alone decides whether it is added.
    View root = inflater.inflate(R.layout.payout_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutCountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, checked first and then country_name, and the first missing view ends
    // the search; if checked is absent, country_name is never looked up and the error names
    // checked.
    missingId: {
      id = R.id.checked;
      AppCompatImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new PayoutCountryItemBinding((LinearLayout) rootView, checked, countryName);
    }
    // Converts the numeric id into its full resource name for the exception message, and runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
