/*
 * Binds the verify-cards footer layout's Vipps button and remove-card TextView to typed fields,
 * from an existing view tree through bind or by inflating the layout first. Both inflate overloads
 * end in bind, which checks the button first and then the text, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ViewVerifyBankCardsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerifyByVipps;

  @NonNull
  public final TextView tvRemoveCard;

  private ViewVerifyBankCardsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerifyByVipps, @NonNull TextView tvRemoveCard) {
    this.rootView = rootView;
    this.btnVerifyByVipps = btnVerifyByVipps;
    this.tvRemoveCard = tvRemoveCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyBankCardsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that failed; if the
    // button is missing, the text is never looked up and the message names btn_verify_by_vipps.
    missingId: {
      id = R.id.btn_verify_by_vipps;
      MaterialButton btnVerifyByVipps = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyByVipps == null) {
        break missingId;
      }

      id = R.id.tv_remove_card;
      TextView tvRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewVerifyBankCardsFooterBinding((LinearLayout) rootView, btnVerifyByVipps,
          tvRemoveCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVerifyBankCardsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyBankCardsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and the view is added by hand afterwards;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_verify_bank_cards_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
