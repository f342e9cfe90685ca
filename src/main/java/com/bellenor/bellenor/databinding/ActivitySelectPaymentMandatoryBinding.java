/*
 * Exposes the activity_select_payment_mandatory layout as typed fields: a LinearLayout root with
 * an optional row and a required row, each next to its RadioView. Both inflate overloads route
 * through bind, the single-argument one by passing a null parent and no attach. bind walks the
 * four IDs in order and returns only when all are present; otherwise it reports the first missing
 * ID by resource name.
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

import unnamed.DispatchCallbacks;

public final class ActivitySelectPaymentMandatoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionOptional;

  @NonNull
  public final RadioView optionOptionalCheckIcon;

  @NonNull
  public final LinearLayout optionRequired;

  @NonNull
  public final RadioView optionRequiredCheckIcon;

  private ActivitySelectPaymentMandatoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionOptional, @NonNull RadioView optionOptionalCheckIcon,
      @NonNull LinearLayout optionRequired, @NonNull RadioView optionRequiredCheckIcon) {
    this.rootView = rootView;
    this.optionOptional = optionOptional;
    this.optionOptionalCheckIcon = optionOptionalCheckIcon;
    this.optionRequired = optionRequired;
    this.optionRequiredCheckIcon = optionRequiredCheckIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated without parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_mandatory, parent, false);
    if (attachToParent) {
      // parent is declared @Nullable, but this branch dereferences it, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentMandatoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets every failed lookup jump to one shared error path, and id is set
      // before each search so that path knows which view failed; for example,
      // option_required_check_icon if only the last lookup returns null.
      id = R.id.option_optional;
      LinearLayout optionOptional = ViewBindings.findChildViewById(rootView, id);
      if (optionOptional == null) {
        break missingId;
      }

      id = R.id.option_optional_check_icon;
      RadioView optionOptionalCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionOptionalCheckIcon == null) {
        break missingId;
      }

      id = R.id.option_required;
      LinearLayout optionRequired = ViewBindings.findChildViewById(rootView, id);
      if (optionRequired == null) {
        break missingId;
      }

      id = R.id.option_required_check_icon;
      RadioView optionRequiredCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionRequiredCheckIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the root cast requires a LinearLayout.
      return new ActivitySelectPaymentMandatoryBinding((LinearLayout) rootView, optionOptional,
          optionOptionalCheckIcon, optionRequired, optionRequiredCheckIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
