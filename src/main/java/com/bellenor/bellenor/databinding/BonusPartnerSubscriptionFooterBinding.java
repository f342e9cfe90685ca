/*
 * Binds the bonus_partner_subscription_footer layout: a LinearLayout root containing one TextView
 * with ID bonus_subscription_note. inflate builds the tree and calls bind. bind finds that single
 * child and returns a binding holding it and the root, or throws when it is absent.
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

public final class BonusPartnerSubscriptionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusSubscriptionNote;

  private BonusPartnerSubscriptionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusSubscriptionNote) {
    this.rootView = rootView;
    this.bonusSubscriptionNote = bonusSubscriptionNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_partner_subscription_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerSubscriptionFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource ID.
    int id;
    missingId: {
      // With only one required child, the exception can only ever name bonus_subscription_note.
      id = R.id.bonus_subscription_note;
      TextView bonusSubscriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (bonusSubscriptionNote == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a LinearLayout but does contain
      // the note fails with ClassCastException.
      return new BonusPartnerSubscriptionFooterBinding((LinearLayout) rootView,
          bonusSubscriptionNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
