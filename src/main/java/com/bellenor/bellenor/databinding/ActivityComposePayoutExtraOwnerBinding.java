/*
 * Binds the payout extra-owner compose layout: a RelativeLayout root that doubles as the content
 * root view, plus a PayoutFormView child under R.id.fields. bind casts the root, checks the one
 * child and then builds the binding, so both fields are non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PayoutFormView;

public final class ActivityComposePayoutExtraOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final PayoutFormView fields;

  private ActivityComposePayoutExtraOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull PayoutFormView fields) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.fields = fields;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposePayoutExtraOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposePayoutExtraOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_compose_payout_extra_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposePayoutExtraOwnerBinding bind(@NonNull View rootView) {
    // The root itself serves as the content root view.
    RelativeLayout contentRootView = (RelativeLayout) rootView;
    // The cast above runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check.
    int id;
    missingId: {
      id = R.id.fields;
      PayoutFormView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      return new ActivityComposePayoutExtraOwnerBinding((RelativeLayout) rootView, contentRootView,
              fields);
    }
    // Reached only when the fields view is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
