/*
 * Binds a ConstraintLayout row holding a title, a description and an icon, so callers reach them
 * through typed fields instead of lookups. Both inflate overloads create the view from its layout,
 * optionally add it to a parent, then hand it to bind, which can also wrap a view inflated
 * elsewhere. bind looks up each child in turn and, if one is absent, throws with that child's
 * resource name rather than returning a partial binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ItemBankCardVerifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verifierDesc;

  @NonNull
  public final ImageView verifierIcon;

  @NonNull
  public final TextView verifierTitle;

  private ItemBankCardVerifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verifierDesc, @NonNull ImageView verifierIcon,
      @NonNull TextView verifierTitle) {
    this.rootView = rootView;
    this.verifierDesc = verifierDesc;
    this.verifierIcon = verifierIcon;
    this.verifierTitle = verifierTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardVerifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardVerifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching happens
    // in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_card_verifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardVerifierBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the error path; with the
    // icon absent, for example, the lookups stop at verifier_icon and the message names that ID.
    missingId: {
      id = R.id.verifier_desc;
      TextView verifierDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifierDesc == null) {
        break missingId;
      }

      id = R.id.verifier_icon;
      ImageView verifierIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifierIcon == null) {
        break missingId;
      }

      id = R.id.verifier_title;
      TextView verifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifierTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBankCardVerifierBinding((ConstraintLayout) rootView, verifierDesc,
          verifierIcon, verifierTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
