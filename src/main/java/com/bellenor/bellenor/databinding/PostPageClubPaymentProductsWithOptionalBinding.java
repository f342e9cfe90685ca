/*
 * Wraps the post_page_club_payment_products_with_optional layout, whose root is a single
 * ClubPaymentRespondentsView. inflate creates that view and passes it to bind, which does no child
 * lookups. bind casts the root once and stores it as both rootView and productsWithOptional, so
 * the two fields always refer to the same view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentRespondentsView;

public final class PostPageClubPaymentProductsWithOptionalBinding implements ViewBinding {
  @NonNull private final ClubPaymentRespondentsView rootView;

  @NonNull public final ClubPaymentRespondentsView productsWithOptional;

  private PostPageClubPaymentProductsWithOptionalBinding(@NonNull ClubPaymentRespondentsView rootView,
      @NonNull ClubPaymentRespondentsView productsWithOptional) {
    this.rootView = rootView;
    this.productsWithOptional = productsWithOptional;
  }

  @Override
  @NonNull
  public ClubPaymentRespondentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageClubPaymentProductsWithOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageClubPaymentProductsWithOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. The addView call below attaches the root when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.post_page_club_payment_products_with_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageClubPaymentProductsWithOptionalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null rootView raises a NullPointerException with the message "rootView". A root of any
      // other class fails the cast below with ClassCastException.
      throw new NullPointerException("rootView");
    }
    ClubPaymentRespondentsView productsWithOptional = (ClubPaymentRespondentsView) rootView;
    return new PostPageClubPaymentProductsWithOptionalBinding((ClubPaymentRespondentsView) rootView,
        productsWithOptional);
  }
}
