/*
 * Binds the partner page header layout, exposing its button, campaign views, partner texts, logo,
 * title container, and a nested widget binding. bind runs nine id lookups in a fixed order and
 * reuses the root itself as header. It passes the partner_widget subtree to
 * BonusPartnerPageWidgetBinding.bind, so this binding holds a widget binding whose views are found
 * inside that subtree. The inflate overloads inflate the layout, optionally attach it, and call
 * bind. Every lookup here must succeed, or no instance is created.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusPartnerPageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGetCashback;

  @NonNull
  public final CardView campaignBubble;

  @NonNull
  public final TextView campaignText;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView partnerDescription;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView partnerTag;

  @NonNull
  public final LinearLayout partnerTitle;

  /**
   * A nested binding rather than a view. Its getRoot returns the partner_widget view, and its
   * fields reach that widget's children.
   */
  @NonNull
  public final BonusPartnerPageWidgetBinding partnerWidget;

  private BonusPartnerPageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonGetCashback, @NonNull CardView campaignBubble,
      @NonNull TextView campaignText, @NonNull LinearLayout header,
      @NonNull TextView partnerDescription, @NonNull ImageView partnerLogo,
      @NonNull TextView partnerName, @NonNull TextView partnerTag,
      @NonNull LinearLayout partnerTitle, @NonNull BonusPartnerPageWidgetBinding partnerWidget) {
    this.rootView = rootView;
    this.buttonGetCashback = buttonGetCashback;
    this.campaignBubble = campaignBubble;
    this.campaignText = campaignText;
    this.header = header;
    this.partnerDescription = partnerDescription;
    this.partnerLogo = partnerLogo;
    this.partnerName = partnerName;
    this.partnerTag = partnerTag;
    this.partnerTitle = partnerTitle;
    this.partnerWidget = partnerWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so the binding's root is the header
    // layout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bonus_partner_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The checks run in declaration order, and the first missing id ends the block. For example,
    // if both campaign_text and partner_logo are missing, the message names campaign_text.
    missingId: {
      id = R.id.button_get_cashback;
      MaterialButton buttonGetCashback = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetCashback == null) {
        break missingId;
      }

      id = R.id.campaign_bubble;
      CardView campaignBubble = ViewBindings.findChildViewById(rootView, id);
      if (campaignBubble == null) {
        break missingId;
      }

      id = R.id.campaign_text;
      TextView campaignText = ViewBindings.findChildViewById(rootView, id);
      if (campaignText == null) {
        break missingId;
      }

      // header needs no lookup and cannot trigger the missing-view path. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.partner_description;
      TextView partnerDescription = ViewBindings.findChildViewById(rootView, id);
      if (partnerDescription == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partner_tag;
      TextView partnerTag = ViewBindings.findChildViewById(rootView, id);
      if (partnerTag == null) {
        break missingId;
      }

      id = R.id.partner_title;
      LinearLayout partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      id = R.id.partner_widget;
      // The widget is looked up as a plain View because the nested bind performs its own cast and
      // its own child lookups.
      View partnerWidget = ViewBindings.findChildViewById(rootView, id);
      if (partnerWidget == null) {
        break missingId;
      }
      // If a child of the widget is missing, the nested bind throws its own NullPointerException
      // naming that child. That exception leaves this method directly without reaching the
      // missingId path below, which only reports this layout's own ids.
      BonusPartnerPageWidgetBinding binding_partnerWidget = BonusPartnerPageWidgetBinding.bind(partnerWidget);

      // rootView is cast again here and is the same object already held as header, so getRoot()
      // and header refer to one view.
      return new BonusPartnerPageHeaderBinding((LinearLayout) rootView, buttonGetCashback,
          campaignBubble, campaignText, header, partnerDescription, partnerLogo, partnerName,
          partnerTag, partnerTitle, binding_partnerWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
