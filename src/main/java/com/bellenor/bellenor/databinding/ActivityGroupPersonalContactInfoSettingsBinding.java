/*
 * Inflates or wraps the activity_group_personal_contact_info_settings layout, a LinearLayout root
 * with two option rows, each paired with a RadioView icon. Inflation never attaches through the
 * inflater; the root is added to parent afterwards only on request, then handed to bind. bind
 * resolves four required children in order, breaking out at the first absent one to throw an
 * exception carrying its resource name. A holder is returned only when every child was found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivityGroupPersonalContactInfoSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row found under R.id.option_invisible; its icon is held separately in
   * optionInvisibleCheckIcon.
   */
  @NonNull
  public final LinearLayout optionInvisible;

  @NonNull
  public final RadioView optionInvisibleCheckIcon;

  @NonNull
  public final LinearLayout optionVisible;

  @NonNull
  public final RadioView optionVisibleCheckIcon;

  private ActivityGroupPersonalContactInfoSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionInvisible, @NonNull RadioView optionInvisibleCheckIcon,
      @NonNull LinearLayout optionVisible, @NonNull RadioView optionVisibleCheckIcon) {
    this.rootView = rootView;
    this.optionInvisible = optionInvisible;
    this.optionInvisibleCheckIcon = optionInvisibleCheckIcon;
    this.optionVisible = optionVisible;
    this.optionVisibleCheckIcon = optionVisibleCheckIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPersonalContactInfoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPersonalContactInfoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but passing false keeps the layout params from parent while attaching is
    // done by the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_personal_contact_info_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPersonalContactInfoSettingsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error
    int id;
    missingId: {
      // Order of the checks decides which missing id is reported when several are absent;
      // option_invisible is checked first.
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

      // The cast to LinearLayout happens only after all four lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityGroupPersonalContactInfoSettingsBinding((LinearLayout) rootView,
          optionInvisible, optionInvisibleCheckIcon, optionVisible, optionVisibleCheckIcon);
    }
    // Example: if only option_visible_check_icon is absent, the first three lookups pass, id holds
    // that icon's id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
