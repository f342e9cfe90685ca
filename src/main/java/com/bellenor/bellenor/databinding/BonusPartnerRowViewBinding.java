/*
 * Binds the bonus_partner_row_view layout, whose root is a BonusPartnerRowView holding two partner
 * slots, each a LinearLayout with a name, a logo and a kickback text. inflate builds the view tree
 * and passes its root to bind. bind looks up every child by ID and stores it in a final field, so
 * callers reach each view without repeated lookups. bind either returns a complete binding or
 * throws.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.bonus.BonusPartnerRowView;

public final class BonusPartnerRowViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as bonusPartnerRow.
   */
  @NonNull
  private final BonusPartnerRowView rootView;

  /**
   * Exposes the root under its layout ID; bind fills it from the same cast root, so both fields
   * always refer to one view.
   */
  @NonNull
  public final BonusPartnerRowView bonusPartnerRow;

  @NonNull
  public final LinearLayout partner1;

  @NonNull
  public final TextView partner1Kickback;

  @NonNull
  public final ImageView partner1Logo;

  @NonNull
  public final TextView partner1Name;

  @NonNull
  public final LinearLayout partner2;

  @NonNull
  public final TextView partner2Kickback;

  @NonNull
  public final ImageView partner2Logo;

  @NonNull
  public final TextView partner2Name;

  private BonusPartnerRowViewBinding(@NonNull BonusPartnerRowView rootView,
      @NonNull BonusPartnerRowView bonusPartnerRow, @NonNull LinearLayout partner1,
      @NonNull TextView partner1Kickback, @NonNull ImageView partner1Logo,
      @NonNull TextView partner1Name, @NonNull LinearLayout partner2,
      @NonNull TextView partner2Kickback, @NonNull ImageView partner2Logo,
      @NonNull TextView partner2Name) {
    this.rootView = rootView;
    this.bonusPartnerRow = bonusPartnerRow;
    this.partner1 = partner1;
    this.partner1Kickback = partner1Kickback;
    this.partner1Logo = partner1Logo;
    this.partner1Name = partner1Name;
    this.partner2 = partner2;
    this.partner2Kickback = partner2Kickback;
    this.partner2Logo = partner2Logo;
    this.partner2Name = partner2Name;
  }

  @Override
  @NonNull
  public BonusPartnerRowView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the XML root are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static BonusPartnerRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while this method controls the add; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bonus_partner_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerRowViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID message.
      BonusPartnerRowView bonusPartnerRow = (BonusPartnerRowView) rootView;

      // Children are checked in this fixed order, partner1 slot first; if both partner1_logo and
      // partner2_name are absent, only partner1_logo is reported.
      id = R.id.partner1;
      LinearLayout partner1 = ViewBindings.findChildViewById(rootView, id);
      if (partner1 == null) {
        break missingId;
      }

      id = R.id.partner1_kickback;
      TextView partner1Kickback = ViewBindings.findChildViewById(rootView, id);
      if (partner1Kickback == null) {
        break missingId;
      }

      id = R.id.partner1_logo;
      ImageView partner1Logo = ViewBindings.findChildViewById(rootView, id);
      if (partner1Logo == null) {
        break missingId;
      }

      id = R.id.partner1_name;
      TextView partner1Name = ViewBindings.findChildViewById(rootView, id);
      if (partner1Name == null) {
        break missingId;
      }

      id = R.id.partner2;
      LinearLayout partner2 = ViewBindings.findChildViewById(rootView, id);
      if (partner2 == null) {
        break missingId;
      }

      id = R.id.partner2_kickback;
      TextView partner2Kickback = ViewBindings.findChildViewById(rootView, id);
      if (partner2Kickback == null) {
        break missingId;
      }

      id = R.id.partner2_logo;
      ImageView partner2Logo = ViewBindings.findChildViewById(rootView, id);
      if (partner2Logo == null) {
        break missingId;
      }

      id = R.id.partner2_name;
      TextView partner2Name = ViewBindings.findChildViewById(rootView, id);
      if (partner2Name == null) {
        break missingId;
      }

      return new BonusPartnerRowViewBinding((BonusPartnerRowView) rootView, bonusPartnerRow,
          partner1, partner1Kickback, partner1Logo, partner1Name, partner2, partner2Kickback,
          partner2Logo, partner2Name);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // ends in something like id/partner1_kickback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
