/*
 * Binds the views of the club payment layout. inflate adds the layout's contents to a parent the
 * caller must supply, and bind then finds five required children under that parent by id. Three of
 * those children are bound through their own binding classes, so a failure can come from a nested
 * layout as well as from this one.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentInstalmentsView;
import com.bellenor.view.widgets.ClubPaymentReceiptsView;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class PostPageClubPaymentViewBinding implements ViewBinding {
  /**
   * For inflate this is the parent that was passed in, not a new view, so getRoot hands back the
   * caller's own parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PostPageClubPaymentSummaryBinding clubPaymentSummary;

  @NonNull
  public final ClubPaymentInstalmentsView instalments;

  @NonNull
  public final ClubPaymentReceiptsView receipts;

  @NonNull
  public final PostPageClubPaymentProductsWithOptionalBinding withOptional;

  @NonNull
  public final PostPageClubPaymentProductsWithoutOptionalBinding withoutOptional;

  private PostPageClubPaymentViewBinding(@NonNull View rootView,
      @NonNull PostPageClubPaymentSummaryBinding clubPaymentSummary,
      @NonNull ClubPaymentInstalmentsView instalments, @NonNull ClubPaymentReceiptsView receipts,
      @NonNull PostPageClubPaymentProductsWithOptionalBinding withOptional,
      @NonNull PostPageClubPaymentProductsWithoutOptionalBinding withoutOptional) {
    this.rootView = rootView;
    this.clubPaymentSummary = clubPaymentSummary;
    this.instalments = instalments;
    this.receipts = receipts;
    this.withOptional = withOptional;
    this.withoutOptional = withoutOptional;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageClubPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through DispatchCallbacks.throwNullPointer with the parameter
    // name, because the layout has nothing to be added to.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // itself.
    inflater.inflate(R.layout.post_page_club_payment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PostPageClubPaymentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names the missing view. Checks run in order, so only the first missing view is reported. For
    // example, if instalments is absent, the summary binding is already built, id holds
    // R.id.instalments, and the message names that id.
    missingId: {
      id = R.id.club_payment_summary;
      View clubPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (clubPaymentSummary == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on this subtree and can fail before the
      // later ids here are checked.
      PostPageClubPaymentSummaryBinding viewClubPaymentSummary = PostPageClubPaymentSummaryBinding.bind(clubPaymentSummary);

      id = R.id.instalments;
      ClubPaymentInstalmentsView instalments = ViewBindings.findChildViewById(rootView, id);
      if (instalments == null) {
        break missingId;
      }

      id = R.id.receipts;
      ClubPaymentReceiptsView receipts = ViewBindings.findChildViewById(rootView, id);
      if (receipts == null) {
        break missingId;
      }

      id = R.id.with_optional;
      View withOptional = ViewBindings.findChildViewById(rootView, id);
      if (withOptional == null) {
        break missingId;
      }
      PostPageClubPaymentProductsWithOptionalBinding viewWithOptional = PostPageClubPaymentProductsWithOptionalBinding.bind(withOptional);

      id = R.id.without_optional;
      View withoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (withoutOptional == null) {
        break missingId;
      }
      PostPageClubPaymentProductsWithoutOptionalBinding viewWithoutOptional = PostPageClubPaymentProductsWithoutOptionalBinding.bind(withoutOptional);

      return new PostPageClubPaymentViewBinding(rootView, viewClubPaymentSummary, instalments, receipts, viewWithOptional, viewWithoutOptional);
    }
    // This is reached only by a break; getResourceName turns the int id into its full resource
    // name.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
