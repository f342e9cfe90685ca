/*
 * Binds the views of the bonus bank cards screen layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and hand the root to bind,
 * and callers with an already inflated root can call bind directly. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent, so a binding object
 * exists only when all seven children were found. The root is cast to RelativeLayout, so the
 * layout's top element must be of that type.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.bonus.BonusBankCardsView;

public final class ActivityBonusBankCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankCardNote;

  @NonNull
  public final BonusBankCardsView bankCards;

  @NonNull
  public final MaterialButton btnVerifyCard;

  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvVerifyCardsBoxDesc;

  @NonNull
  public final LinearLayout verifyCardTips;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * passed here is non-null.
   */
  private ActivityBonusBankCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankCardNote, @NonNull BonusBankCardsView bankCards,
      @NonNull MaterialButton btnVerifyCard, @NonNull LinearLayout contentRootView,
      @NonNull ProgressBar progress, @NonNull TextView tvVerifyCardsBoxDesc,
      @NonNull LinearLayout verifyCardTips) {
    this.rootView = rootView;
    this.bankCardNote = bankCardNote;
    this.bankCards = bankCards;
    this.btnVerifyCard = btnVerifyCard;
    this.contentRootView = contentRootView;
    this.progress = progress;
    this.tvVerifyCardsBoxDesc = tvVerifyCardsBoxDesc;
    this.verifyCardTips = verifyCardTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent, then attaches it by hand below if asked.
    View root = inflater.inflate(R.layout.activity_bonus_bank_cards, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusBankCardsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if both bank_card_note and progress are missing, the
      // error names bank_card_note only.
      id = R.id.bank_card_note;
      TextView bankCardNote = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNote == null) {
        break missingId;
      }

      id = R.id.bank_cards;
      BonusBankCardsView bankCards = ViewBindings.findChildViewById(rootView, id);
      if (bankCards == null) {
        break missingId;
      }

      id = R.id.btn_verify_card;
      MaterialButton btnVerifyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCard == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_verify_cards_box_desc;
      TextView tvVerifyCardsBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCardsBoxDesc == null) {
        break missingId;
      }

      id = R.id.verify_card_tips;
      LinearLayout verifyCardTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyCardTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // before any missing-view message is built.
      return new ActivityBonusBankCardsBinding((RelativeLayout) rootView, bankCardNote, bankCards,
          btnVerifyCard, contentRootView, progress, tvVerifyCardsBoxDesc, verifyCardTips);
    }
    // getResourceName turns the int id into its full resource name, so a missing progress view
    // yields a message ending in "id/progress" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
