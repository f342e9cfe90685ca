/*
 * Binds the activity_change_profile_gender layout: three option rows (female, male and other),
 * each a LinearLayout paired with a RadioView, inside a RelativeLayout root that is also exposed
 * as contentRootView. bind looks up the three RadioViews, casts the root, then looks up the three
 * rows. It builds the binding only when all six are found. inflate creates the layout and feeds
 * its root to bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityChangeProfileGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioView checkIconFemale;

  @NonNull
  public final RadioView checkIconMale;

  @NonNull
  public final RadioView checkIconOther;

  /**
   * The same object as rootView; it is taken by casting the root, because child lookups never
   * match the root itself.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout optionFemale;

  @NonNull
  public final LinearLayout optionMale;

  @NonNull
  public final LinearLayout optionOther;

  private ActivityChangeProfileGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioView checkIconFemale, @NonNull RadioView checkIconMale,
      @NonNull RadioView checkIconOther, @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout optionFemale, @NonNull LinearLayout optionMale,
      @NonNull LinearLayout optionOther) {
    this.rootView = rootView;
    this.checkIconFemale = checkIconFemale;
    this.checkIconMale = checkIconMale;
    this.checkIconOther = checkIconOther;
    this.contentRootView = contentRootView;
    this.optionFemale = optionFemale;
    this.optionMale = optionMale;
    this.optionOther = optionOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfileGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_icon_female;
      // If check_icon_female is missing, id already equals R.id.check_icon_female when the break
      // happens, so the message names it without any later view being checked.
      RadioView checkIconFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkIconFemale == null) {
        break missingId;
      }

      id = R.id.check_icon_male;
      RadioView checkIconMale = ViewBindings.findChildViewById(rootView, id);
      if (checkIconMale == null) {
        break missingId;
      }

      id = R.id.check_icon_other;
      RadioView checkIconOther = ViewBindings.findChildViewById(rootView, id);
      if (checkIconOther == null) {
        break missingId;
      }

      // Placed between lookups, this cast throws ClassCastException for a non-RelativeLayout root
      // only after the three RadioViews were found.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.option_female;
      LinearLayout optionFemale = ViewBindings.findChildViewById(rootView, id);
      if (optionFemale == null) {
        break missingId;
      }

      id = R.id.option_male;
      LinearLayout optionMale = ViewBindings.findChildViewById(rootView, id);
      if (optionMale == null) {
        break missingId;
      }

      id = R.id.option_other;
      LinearLayout optionOther = ViewBindings.findChildViewById(rootView, id);
      if (optionOther == null) {
        break missingId;
      }

      // The three RadioViews share a type, as do the three rows, so an argument out of order would
      // compile but attach a label's row to another label's field.
      return new ActivityChangeProfileGenderBinding((RelativeLayout) rootView, checkIconFemale,
          checkIconMale, checkIconOther, contentRootView, optionFemale, optionMale, optionOther);
    }
    // getResourceName gives the full package:type/name of the failing id for the message. The null
    // return satisfies the compiler on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
