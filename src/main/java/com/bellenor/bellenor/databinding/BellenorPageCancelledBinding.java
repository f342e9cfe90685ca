/*
 * Binds the cancelled page layout, exposing its hide button and its reason text under a
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind also serves views
 * inflated elsewhere. It checks the two children in turn and reports the first one it cannot find
 * by resource name. On success, it returns a holder of the root and the two views.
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

import unnamed.DispatchCallbacks;

/**
 * Binds bellenor_page_cancelled: a LinearLayout root holding button_hide_bellenor and
 * bellenor_cancelled_reason.
 */
public final class BellenorPageCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonHideBellenor;

  @NonNull
  public final TextView bellenorCancelledReason;

  /**
   * Private, so instances exist only through bind, which has already checked both views for null.
   */
  private BellenorPageCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonHideBellenor, @NonNull TextView bellenorCancelledReason) {
    this.rootView = rootView;
    this.buttonHideBellenor = buttonHideBellenor;
    this.bellenorCancelledReason = bellenorCancelledReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root. Attaching is done by
    // addView below, only when attachToParent is true and then with a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_page_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageCancelledBinding bind(@NonNull View rootView) {
    int id;
    // button_hide_bellenor is searched first, so if both views are absent the message names it.
    missingId: {
      id = R.id.button_hide_bellenor;
      MaterialButton buttonHideBellenor = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideBellenor == null) {
        break missingId;
      }

      // Reached only after the button was found, so a failure here names
      // id/bellenor_cancelled_reason.
      id = R.id.bellenor_cancelled_reason;
      TextView bellenorCancelledReason = ViewBindings.findChildViewById(rootView, id);
      if (bellenorCancelledReason == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if both children
      // exist.
      return new BellenorPageCancelledBinding((LinearLayout) rootView, buttonHideBellenor,
          bellenorCancelledReason);
    }
    // Turns the id saved at the failing step into a package:id/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
