/*
 * Wraps the LinearLayout-rooted thanks email layout, exposing its two buttons, the button row,
 * description, title and header image view as final fields. Both inflate overloads build the view
 * tree detached, optionally add it to a parent, and then delegate to bind. bind checks six ids in
 * order and casts the root to LinearLayout only once every lookup has succeeded. The private
 * constructor means bindings are only created through these static methods.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.campaign.CampaignThanksHeaderImageView;

import unnamed.DispatchCallbacks;

public final class CampaignThanksEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton thanksEmailButtonCustomise;

  @NonNull
  public final MaterialButton thanksEmailButtonDisable;

  @NonNull
  public final LinearLayout thanksEmailButtons;

  @NonNull
  public final TextView thanksEmailDesc;

  @NonNull
  public final CampaignThanksHeaderImageView thanksEmailHeaderImage;

  @NonNull
  public final TextView thanksEmailTitle;

  private CampaignThanksEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton thanksEmailButtonCustomise,
      @NonNull MaterialButton thanksEmailButtonDisable, @NonNull LinearLayout thanksEmailButtons,
      @NonNull TextView thanksEmailDesc,
      @NonNull CampaignThanksHeaderImageView thanksEmailHeaderImage,
      @NonNull TextView thanksEmailTitle) {
    this.rootView = rootView;
    this.thanksEmailButtonCustomise = thanksEmailButtonCustomise;
    this.thanksEmailButtonDisable = thanksEmailButtonDisable;
    this.thanksEmailButtons = thanksEmailButtons;
    this.thanksEmailDesc = thanksEmailDesc;
    this.thanksEmailHeaderImage = thanksEmailHeaderImage;
    this.thanksEmailTitle = thanksEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CampaignThanksEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignThanksEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root rather than
    // the parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.campaign_thanks_email, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignThanksEmailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that on a miss the message names exactly that
    // view.
    int id;
    missingId: {
      id = R.id.thanks_email_button_customise;
      MaterialButton thanksEmailButtonCustomise = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailButtonCustomise == null) {
        break missingId;
      }

      id = R.id.thanks_email_button_disable;
      MaterialButton thanksEmailButtonDisable = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailButtonDisable == null) {
        break missingId;
      }

      id = R.id.thanks_email_buttons;
      LinearLayout thanksEmailButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailButtons == null) {
        break missingId;
      }

      id = R.id.thanks_email_desc;
      TextView thanksEmailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailDesc == null) {
        break missingId;
      }

      id = R.id.thanks_email_header_image;
      CampaignThanksHeaderImageView thanksEmailHeaderImage = (CampaignThanksHeaderImageView) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailHeaderImage == null) {
        break missingId;
      }

      id = R.id.thanks_email_title;
      TextView thanksEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksEmailTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children were found; a root that is not a LinearLayout
      // fails here with a ClassCastException, not with a missing-view message.
      return new CampaignThanksEmailBinding((LinearLayout) rootView, thanksEmailButtonCustomise,
          thanksEmailButtonDisable, thanksEmailButtons, thanksEmailDesc, thanksEmailHeaderImage,
          thanksEmailTitle);
    }
    // Only a break reaches this point, and the order of the lookups above decides which id is
    // reported when several are missing.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
