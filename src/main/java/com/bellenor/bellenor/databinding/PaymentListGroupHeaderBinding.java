/*
 * Wraps the payment-list group header: a LinearLayout root holding one GroupOnboardingCardsView.
 * The inflate overloads end in bind, whose single lookup either yields the cards view or throws
 * naming group_onboarding_cards, the only id it can report.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupOnboardingCardsView;

public final class PaymentListGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupOnboardingCardsView groupOnboardingCards;

  private PaymentListGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GroupOnboardingCardsView groupOnboardingCards) {
    this.rootView = rootView;
    this.groupOnboardingCards = groupOnboardingCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns this layout's root. addView attaches it below
    // only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.payment_list_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListGroupHeaderBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.group_onboarding_cards;
      GroupOnboardingCardsView groupOnboardingCards = ViewBindings.findChildViewById(rootView, id);
      if (groupOnboardingCards == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PaymentListGroupHeaderBinding((LinearLayout) rootView, groupOnboardingCards);
    }
    // Reached only when group_onboarding_cards is absent, since id has no other value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
