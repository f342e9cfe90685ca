/*
 * Binds the bonus_partner_page_subscription_item layout: a LinearLayout root with a label TextView
 * and a status TextView. The inflate overloads build the root and pass it to bind. bind resolves
 * label and then status, and creates the binding only once both exist.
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

public final class BonusPartnerPageSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView status;

  private BonusPartnerPageSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView status) {
    this.rootView = rootView;
    this.label = label;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView, so the caller gets the item
    // root. A null parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.bonus_partner_page_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageSubscriptionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // label is looked up before status, so a layout missing both reports label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what makes the error below name status, rather than
      // label, when only status is missing.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new BonusPartnerPageSubscriptionItemBinding((LinearLayout) rootView, label, status);
    }
    // The exception message joins the fixed prefix with the package-qualified resource name of
    // whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
