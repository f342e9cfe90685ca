/*
 * Binds the delete-cards header layout's description and title TextViews to typed fields, either
 * from an existing view tree through bind or by inflating the layout first. Both inflate overloads
 * end in bind, which looks up each child by resource id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ViewDeleteBankCardsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVerifyCardsDesc;

  @NonNull
  public final TextView tvVerifyCardsTitle;

  private ViewDeleteBankCardsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVerifyCardsDesc, @NonNull TextView tvVerifyCardsTitle) {
    this.rootView = rootView;
    this.tvVerifyCardsDesc = tvVerifyCardsDesc;
    this.tvVerifyCardsTitle = tvVerifyCardsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteBankCardsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends either failed lookup to one shared error path after the block, with
    // id still holding the id that failed; if only the title is missing, the message names
    // tv_verify_cards_title.
    missingId: {
      id = R.id.tv_verify_cards_desc;
      TextView tvVerifyCardsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCardsDesc == null) {
        break missingId;
      }

      id = R.id.tv_verify_cards_title;
      TextView tvVerifyCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCardsTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDeleteBankCardsHeaderBinding((LinearLayout) rootView, tvVerifyCardsDesc,
          tvVerifyCardsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDeleteBankCardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteBankCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params, then adds the view
    // itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_delete_bank_cards_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
