/*
 * Wraps the country_list_header_selected layout, whose root must be a LinearLayout containing an
 * AppCompatImageView, two TextViews and a nested LinearLayout. Both inflate overloads create a new
 * root and hand it to bind. bind verifies the four children in a fixed order and casts the root to
 * LinearLayout before building the binding.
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

import unnamed.DispatchCallbacks;

public final class CountryListHeaderSelectedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given, and getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView selectedCheckmark;

  @NonNull
  public final TextView selectedCountry;

  @NonNull
  public final TextView selectedLabel;

  /**
   * Found with findChildViewById, which searches only below the root, so this is a LinearLayout
   * nested inside rootView rather than rootView itself.
   */
  @NonNull
  public final LinearLayout selectedView;

  private CountryListHeaderSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView selectedCheckmark, @NonNull TextView selectedCountry,
      @NonNull TextView selectedLabel, @NonNull LinearLayout selectedView) {
    this.rootView = rootView;
    this.selectedCheckmark = selectedCheckmark;
    this.selectedCountry = selectedCountry;
    this.selectedLabel = selectedLabel;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListHeaderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no LayoutParams taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListHeaderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. When attachToParent is true the view is added by
    // addView afterwards, and the binding is still built from the inflated root, not from parent.
    View root = inflater.inflate(R.layout.country_list_header_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListHeaderSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run selected_checkmark, selected_country, selected_label, then selected_view. If,
    // say, only selected_label is missing, the first two lookups succeed and id is left at
    // R.id.selected_label when the block breaks.
    missingId: {
      id = R.id.selected_checkmark;
      AppCompatImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.selected_country;
      TextView selectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountry == null) {
        break missingId;
      }

      id = R.id.selected_label;
      TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      id = R.id.selected_view;
      LinearLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here, after all four children have been found.
      return new CountryListHeaderSelectedBinding((LinearLayout) rootView, selectedCheckmark,
          selectedCountry, selectedLabel, selectedView);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
