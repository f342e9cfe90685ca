/*
 * Binds a footer whose LinearLayout root holds one add-bank-account button. bind finds the button
 * by id and throws naming it if absent; otherwise it wraps the root and button.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ViewSelectBancAccountFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddBankAccount;

  private ViewSelectBancAccountFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddBankAccount) {
    this.rootView = rootView;
    this.btnAddBankAccount = btnAddBankAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBancAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectBancAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_banc_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectBancAccountFooterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_add_bank_account;
      MaterialButton btnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewSelectBancAccountFooterBinding((LinearLayout) rootView, btnAddBankAccount);
    }
    // With a single lookup, id here can only be R.id.btn_add_bank_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
