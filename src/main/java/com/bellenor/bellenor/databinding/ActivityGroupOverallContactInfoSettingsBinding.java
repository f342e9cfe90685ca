/*
 * Inflates or wraps the activity_group_overall_contact_info_settings layout, whose root is a
 * CoordinatorLayout, and binds a header TextView plus two option rows, each with a RadioView icon.
 * Both inflate overloads inflate without attaching, optionally add the root to parent, and then
 * call bind. bind casts the root, looks up five required children in a fixed order and either
 * returns a holder with all of them or throws naming the first absent id. The holder's fields are
 * final and set once in the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivityGroupOverallContactInfoSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView; kept public so callers can use the root
   * directly as a field.
   */
  @NonNull
  public final CoordinatorLayout contentRootView;

  /**
   * TextView found under R.id.header_title; it is the first child checked in bind.
   */
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout optionInvisible;

  @NonNull
  public final RadioView optionInvisibleCheckIcon;

  @NonNull
  public final LinearLayout optionVisible;

  @NonNull
  public final RadioView optionVisibleCheckIcon;

  private ActivityGroupOverallContactInfoSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentRootView, @NonNull TextView headerTitle,
      @NonNull LinearLayout optionInvisible, @NonNull RadioView optionInvisibleCheckIcon,
      @NonNull LinearLayout optionVisible, @NonNull RadioView optionVisibleCheckIcon) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.headerTitle = headerTitle;
    this.optionInvisible = optionInvisible;
    this.optionInvisibleCheckIcon = optionInvisibleCheckIcon;
    this.optionVisible = optionVisible;
    this.optionVisibleCheckIcon = optionVisibleCheckIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOverallContactInfoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOverallContactInfoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the layout params parent would give, while
    // the decision to attach stays with the branch below.
    View root = inflater.inflate(R.layout.activity_group_overall_contact_info_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the caller must then pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOverallContactInfoSettingsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error
    int id;
    missingId: {
      // Casting first makes a root of the wrong type fail with ClassCastException before any child
      // is looked up.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      // Each lookup first stores its id, so the id left in place when a lookup returns null is
      // exactly the one that is missing.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.option_invisible;
      LinearLayout optionInvisible = ViewBindings.findChildViewById(rootView, id);
      if (optionInvisible == null) {
        break missingId;
      }

      id = R.id.option_invisible_check_icon;
      RadioView optionInvisibleCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionInvisibleCheckIcon == null) {
        break missingId;
      }

      id = R.id.option_visible;
      LinearLayout optionVisible = ViewBindings.findChildViewById(rootView, id);
      if (optionVisible == null) {
        break missingId;
      }

      id = R.id.option_visible_check_icon;
      RadioView optionVisibleCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionVisibleCheckIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, matching the @NonNull fields.
      return new ActivityGroupOverallContactInfoSettingsBinding((CoordinatorLayout) rootView,
          contentRootView, headerTitle, optionInvisible, optionInvisibleCheckIcon, optionVisible,
          optionVisibleCheckIcon);
    }
    // Example: header_title and option_invisible found but option_invisible_check_icon absent
    // leaves id at that icon's id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
