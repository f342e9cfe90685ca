/*
 * Binds the campaign_page_behalf_sales_link_view layout, whose root is a
 * CampaignPageBehalfSalesLinkView, to typed fields for its avatar, five action buttons, two inline
 * alerts, texts and QR code section. The inflate overloads build the layout detached from any
 * parent, optionally add it to one, and then call bind. bind resolves thirteen children by ID in
 * declaration order and casts the root to the custom view type. It either returns a complete
 * binding or reports the first ID it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EditableAvatarView;
import com.bellenor.view.widgets.InlineAlertView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView;

import unnamed.DispatchCallbacks;

public final class CampaignPageBehalfSalesLinkViewBinding implements ViewBinding {
  /**
   * Typed as the custom view so callers of getRoot need no cast of their own; bind performs that
   * cast once.
   */
  @NonNull
  private final CampaignPageBehalfSalesLinkView rootView;

  @NonNull
  public final EditableAvatarView avatar;

  @NonNull
  public final MaterialButton buttonExpand;

  @NonNull
  public final MaterialButton buttonPrintPdf;

  @NonNull
  public final MaterialButton buttonShareSalesLink;

  @NonNull
  public final MaterialButton buttonShowQrCode;

  @NonNull
  public final MaterialButton buttonShowSalesPage;

  @NonNull
  public final InlineAlertView deleteAccountNote;

  @NonNull
  public final TextView description;

  @NonNull
  public final InlineAlertView promoCodeNote;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final ConstraintLayout qrCodeLayout;

  @NonNull
  public final TextView qrName;

  @NonNull
  public final TextView title;

  private CampaignPageBehalfSalesLinkViewBinding(@NonNull CampaignPageBehalfSalesLinkView rootView,
      @NonNull EditableAvatarView avatar, @NonNull MaterialButton buttonExpand,
      @NonNull MaterialButton buttonPrintPdf, @NonNull MaterialButton buttonShareSalesLink,
      @NonNull MaterialButton buttonShowQrCode, @NonNull MaterialButton buttonShowSalesPage,
      @NonNull InlineAlertView deleteAccountNote, @NonNull TextView description,
      @NonNull InlineAlertView promoCodeNote, @NonNull AppCompatImageView qrCodeImage,
      @NonNull ConstraintLayout qrCodeLayout, @NonNull TextView qrName, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonExpand = buttonExpand;
    this.buttonPrintPdf = buttonPrintPdf;
    this.buttonShareSalesLink = buttonShareSalesLink;
    this.buttonShowQrCode = buttonShowQrCode;
    this.buttonShowSalesPage = buttonShowSalesPage;
    this.deleteAccountNote = deleteAccountNote;
    this.description = description;
    this.promoCodeNote = promoCodeNote;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
    this.qrName = qrName;
    this.title = title;
  }

  @Override
  @NonNull
  public CampaignPageBehalfSalesLinkView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's layout attributes from the XML
   * have no parent to be turned into LayoutParams against.
   */
  @NonNull
  public static CampaignPageBehalfSalesLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPageBehalfSalesLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.campaign_page_behalf_sales_link_view, parent, false);
    // Attaching is done by hand after inflation, so attachToParent needs a non-null parent; the
    // one-argument overload passes false and so never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CampaignPageBehalfSalesLinkView, or the cast at the end fails after all the
   * lookups have already succeeded.
   */
  @NonNull
  public static CampaignPageBehalfSalesLinkViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's ID and exits the block, so the message names
    // it. For example, with no button_expand, avatar is found first, the block then exits at
    // button_expand, and later IDs are never looked up.
    missingId: {
      id = R.id.avatar;
      EditableAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_expand;
      MaterialButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.button_print_pdf;
      MaterialButton buttonPrintPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintPdf == null) {
        break missingId;
      }

      id = R.id.button_share_sales_link;
      MaterialButton buttonShareSalesLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSalesLink == null) {
        break missingId;
      }

      id = R.id.button_show_qr_code;
      MaterialButton buttonShowQrCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowQrCode == null) {
        break missingId;
      }

      id = R.id.button_show_sales_page;
      MaterialButton buttonShowSalesPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowSalesPage == null) {
        break missingId;
      }

      id = R.id.delete_account_note;
      InlineAlertView deleteAccountNote = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountNote == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.promo_code_note;
      InlineAlertView promoCodeNote = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeNote == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      ConstraintLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qr_name;
      TextView qrName = ViewBindings.findChildViewById(rootView, id);
      if (qrName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of the wrong type with all
      // children present surfaces as a ClassCastException rather than a missing-ID report.
      return new CampaignPageBehalfSalesLinkViewBinding((CampaignPageBehalfSalesLinkView) rootView,
          avatar, buttonExpand, buttonPrintPdf, buttonShareSalesLink, buttonShowQrCode,
          buttonShowSalesPage, deleteAccountNote, description, promoCodeNote, qrCodeImage,
          qrCodeLayout, qrName, title);
    }
    // Builds the report from the resource name, such as one ending in id/qr_code_image, so the
    // missing view can be identified without translating the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Null is returned only after DispatchCallbacks.throwNullPointer has reported the missing ID.
    return null;
  }
}
