/*
 * Binds the payment-type selection layout, which offers an instalment option and a pay-now option,
 * each with a ConstraintLayout container, a RadioView, a title and a description, plus an overall
 * title. inflate adds the layout's views straight into a caller-supplied parent and then calls
 * bind on that parent, so the parent becomes the root. bind looks up every child by ID in a fixed
 * order and either builds the binding or reports the first ID it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ViewSelectPaymentTypeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; after inflate this is the parent that was passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descInstalment;

  @NonNull
  public final TextView descPayNow;

  @NonNull
  public final ConstraintLayout layoutInstalment;

  @NonNull
  public final ConstraintLayout layoutPayNow;

  @NonNull
  public final RadioView rbInstalment;

  @NonNull
  public final RadioView rbPayNow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleInstalment;

  @NonNull
  public final TextView titlePayNow;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each public field holds a
   * found view.
   */
  private ViewSelectPaymentTypeBinding(@NonNull View rootView, @NonNull TextView descInstalment,
      @NonNull TextView descPayNow, @NonNull ConstraintLayout layoutInstalment,
      @NonNull ConstraintLayout layoutPayNow, @NonNull RadioView rbInstalment,
      @NonNull RadioView rbPayNow, @NonNull TextView title, @NonNull TextView titleInstalment,
      @NonNull TextView titlePayNow) {
    this.rootView = rootView;
    this.descInstalment = descInstalment;
    this.descPayNow = descPayNow;
    this.layoutInstalment = layoutInstalment;
    this.layoutPayNow = layoutPayNow;
    this.rbInstalment = rbInstalment;
    this.rbPayNow = rbPayNow;
    this.title = title;
    this.titleInstalment = titleInstalment;
    this.titlePayNow = titlePayNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first missing view;
    // if desc_instalment is found but desc_pay_now is not, the report names desc_pay_now and the
    // later IDs are never checked.
    missingId: {
      id = R.id.desc_instalment;
      // ViewBindings.findChildViewById searches the children of rootView, so rootView itself is
      // never matched and must be a ViewGroup for any lookup to succeed.
      TextView descInstalment = ViewBindings.findChildViewById(rootView, id);
      if (descInstalment == null) {
        break missingId;
      }

      id = R.id.desc_pay_now;
      TextView descPayNow = ViewBindings.findChildViewById(rootView, id);
      if (descPayNow == null) {
        break missingId;
      }

      id = R.id.layout_instalment;
      ConstraintLayout layoutInstalment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalment == null) {
        break missingId;
      }

      id = R.id.layout_pay_now;
      ConstraintLayout layoutPayNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNow == null) {
        break missingId;
      }

      id = R.id.rb_instalment;
      RadioView rbInstalment = ViewBindings.findChildViewById(rootView, id);
      if (rbInstalment == null) {
        break missingId;
      }

      id = R.id.rb_pay_now;
      RadioView rbPayNow = ViewBindings.findChildViewById(rootView, id);
      if (rbPayNow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_instalment;
      TextView titleInstalment = ViewBindings.findChildViewById(rootView, id);
      if (titleInstalment == null) {
        break missingId;
      }

      id = R.id.title_pay_now;
      TextView titlePayNow = ViewBindings.findChildViewById(rootView, id);
      if (titlePayNow == null) {
        break missingId;
      }

      return new ViewSelectPaymentTypeBinding(rootView, descInstalment, descPayNow,
          layoutInstalment, layoutPayNow, rbInstalment, rbPayNow, title, titleInstalment,
          titlePayNow);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewSelectPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then searched; a null parent
    // goes to throwNullPointer with the message parent.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a returned view.
    inflater.inflate(R.layout.view_select_payment_type, parent);
    return bind(parent);
  }
}
