/*
 * Gives typed access to the views of the activity_delete_payment_confirmation layout: a delete
 * button, a switch and two text views under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each required child by ID in a fixed order. It then either builds an
 * instance holding all four views or reports the first ID it could not find. The fields are final,
 * so one instance keeps pointing at the same views for its whole life.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityDeletePaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialSwitch switchDeletePayment;

  @NonNull
  public final TextView title;

  private ActivityDeletePaymentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull TextView subtitle,
      @NonNull MaterialSwitch switchDeletePayment, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.subtitle = subtitle;
    this.switchDeletePayment = switchDeletePayment;
    this.title = title;
  }

  /**
   * Narrows the return type declared by ViewBinding to LinearLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeletePaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletePaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent, if given, still supplies layout parameters; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_delete_payment_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeletePaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break out of this block leaves it naming the view
    // that was missing. For example, if the subtitle is absent, id is R.id.subtitle and the button
    // already found is discarded.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switch_delete_payment;
      MaterialSwitch switchDeletePayment = ViewBindings.findChildViewById(rootView, id);
      if (switchDeletePayment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityDeletePaymentConfirmationBinding((LinearLayout) rootView, buttonDelete,
          subtitle, switchDeletePayment, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return on this path of a non-void method, even after the call above.
    return null;
  }
}
