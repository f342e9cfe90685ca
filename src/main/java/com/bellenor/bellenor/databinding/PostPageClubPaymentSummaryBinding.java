/*
 * Binds the post_page_club_payment_summary layout to seventeen typed fields. Its LinearLayout root
 * holds a header, the club logo and name, and due date, family discount, instalment, paid and
 * description rows. inflate builds the tree and hands its root to bind, which looks up every child
 * below the root in a fixed order. The binding is built only if every lookup succeeds; the first
 * missing id ends the lookups and is reported by its resource name in a NullPointerException, so a
 * partly bound instance never exists. All fields are final and set once in the private
 * constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

public final class PostPageClubPaymentSummaryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout club;

  @NonNull public final AppCompatImageView clubLogo;

  @NonNull public final TextView clubName;

  @NonNull public final LinearLayout descriptionContainer;

  @NonNull public final LinearLayout dueDate;

  @NonNull public final TextView dueDateText;

  @NonNull public final LinearLayout familyDiscount;

  @NonNull public final TextView familyDiscountText;

  @NonNull public final LinearLayout header;

  @NonNull public final FrameLayout iconClubEmail;

  /**
   * Like iconClubEmail, this is held as a FrameLayout container, so bind requires the view under
   * this id to be a FrameLayout or a subclass of it.
   */
  @NonNull public final FrameLayout iconDiscountTip;

  @NonNull public final LinearLayout inInstalments;

  @NonNull public final TextView inInstalmentsText;

  @NonNull public final TextView onlyProductsText;

  @NonNull public final LinearLayout paid;

  /**
   * bind requires the payment_description view to be this app widget class, not just any TextView.
   */
  @NonNull public final AutoLinkTextView paymentDescription;

  @NonNull public final TextView titleText;

  private PostPageClubPaymentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout club, @NonNull AppCompatImageView clubLogo,
      @NonNull TextView clubName, @NonNull LinearLayout descriptionContainer,
      @NonNull LinearLayout dueDate, @NonNull TextView dueDateText,
      @NonNull LinearLayout familyDiscount, @NonNull TextView familyDiscountText,
      @NonNull LinearLayout header, @NonNull FrameLayout iconClubEmail,
      @NonNull FrameLayout iconDiscountTip, @NonNull LinearLayout inInstalments,
      @NonNull TextView inInstalmentsText, @NonNull TextView onlyProductsText,
      @NonNull LinearLayout paid, @NonNull AutoLinkTextView paymentDescription,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.club = club;
    this.clubLogo = clubLogo;
    this.clubName = clubName;
    this.descriptionContainer = descriptionContainer;
    this.dueDate = dueDate;
    this.dueDateText = dueDateText;
    this.familyDiscount = familyDiscount;
    this.familyDiscountText = familyDiscountText;
    this.header = header;
    this.iconClubEmail = iconClubEmail;
    this.iconDiscountTip = iconDiscountTip;
    this.inInstalments = inInstalments;
    this.inInstalmentsText = inInstalmentsText;
    this.onlyProductsText = onlyProductsText;
    this.paid = paid;
    this.paymentDescription = paymentDescription;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageClubPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageClubPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false, so bind always gets the
    // layout's own root. When attachToParent is true, addView below attaches the root, and a null
    // parent then fails.
    View root = inflater.inflate(R.layout.post_page_club_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageClubPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.club;
      // findChildViewById is generic, so a view found under this id but of a different class
      // throws ClassCastException at this assignment. That failure does not take the missing-id
      // path below.
      LinearLayout club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.club_logo;
      AppCompatImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // Each row container, such as due_date here, is required in addition to its text view, so
      // the layout must keep both ids or bind throws.
      id = R.id.due_date;
      LinearLayout dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.family_discount;
      LinearLayout familyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (familyDiscount == null) {
        break missingId;
      }

      id = R.id.family_discount_text;
      TextView familyDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (familyDiscountText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_club_email;
      FrameLayout iconClubEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconClubEmail == null) {
        break missingId;
      }

      id = R.id.icon_discount_tip;
      FrameLayout iconDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscountTip == null) {
        break missingId;
      }

      id = R.id.in_instalments;
      LinearLayout inInstalments = ViewBindings.findChildViewById(rootView, id);
      if (inInstalments == null) {
        break missingId;
      }

      id = R.id.in_instalments_text;
      TextView inInstalmentsText = ViewBindings.findChildViewById(rootView, id);
      if (inInstalmentsText == null) {
        break missingId;
      }

      id = R.id.only_products_text;
      TextView onlyProductsText = ViewBindings.findChildViewById(rootView, id);
      if (onlyProductsText == null) {
        break missingId;
      }

      id = R.id.paid;
      LinearLayout paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.payment_description;
      AutoLinkTextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups returned a view; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PostPageClubPaymentSummaryBinding((LinearLayout) rootView, club, clubLogo,
          clubName, descriptionContainer, dueDate, dueDateText, familyDiscount, familyDiscountText,
          header, iconClubEmail, iconDiscountTip, inInstalments, inInstalmentsText,
          onlyProductsText, paid, paymentDescription, titleText);
    }
    // id holds the first id that failed, in the order above. For example, if header and paid are
    // both missing, the message names header, because paid is checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
