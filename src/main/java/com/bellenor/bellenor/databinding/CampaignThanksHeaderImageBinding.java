/*
 * Binds the campaign_thanks_header_image layout, which is inflated directly into a required
 * parent, to typed fields for its contribution row, texts and rounded header image. inflate
 * attaches the layout's children to the parent and then calls bind on that parent, so the parent
 * becomes the root. bind searches for six child ids in order and constructs the binding only when
 * every one of them is present. If any lookup fails, the failure path reports the first id that is
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class CampaignThanksHeaderImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contribute;

  @NonNull
  public final TextView contributeAmount;

  @NonNull
  public final TextView contributeGroupRaised;

  @NonNull
  public final TextView contributeThanks;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final TextView smallContribute;

  private CampaignThanksHeaderImageBinding(@NonNull View rootView,
      @NonNull LinearLayout contribute, @NonNull TextView contributeAmount,
      @NonNull TextView contributeGroupRaised, @NonNull TextView contributeThanks,
      @NonNull RoundedImageView headerImage, @NonNull TextView smallContribute) {
    this.rootView = rootView;
    this.contribute = contribute;
    this.contributeAmount = contributeAmount;
    this.contributeGroupRaised = contributeGroupRaised;
    this.contributeThanks = contributeThanks;
    this.headerImage = headerImage;
    this.smallContribute = smallContribute;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent passed in, which is why the type is a plain View rather
    // than a layout class.
    return rootView;
  }

  @NonNull
  public static CampaignThanksHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent acts as both the inflation target and the root, so no binding can be produced
    // without it; if throwNullPointer returns, null is returned.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // With a non-null root, this inflate overload attaches the content to parent, so bind can find
    // the children under it.
    inflater.inflate(R.layout.campaign_thanks_header_image, parent);
    return bind(parent);
  }

  @NonNull
  public static CampaignThanksHeaderImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; for example, if contribute and contribute_amount are found
    // but contribute_group_raised is not, the message names contribute_group_raised.
    int id;
    missingId: {
      id = R.id.contribute;
      LinearLayout contribute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contribute == null) {
        break missingId;
      }

      id = R.id.contribute_amount;
      TextView contributeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contributeAmount == null) {
        break missingId;
      }

      id = R.id.contribute_group_raised;
      TextView contributeGroupRaised = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contributeGroupRaised == null) {
        break missingId;
      }

      id = R.id.contribute_thanks;
      TextView contributeThanks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contributeThanks == null) {
        break missingId;
      }

      id = R.id.header_image;
      RoundedImageView headerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.small_contribute;
      TextView smallContribute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallContribute == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View that holds these six children can be bound.
      return new CampaignThanksHeaderImageBinding(rootView, contribute, contributeAmount,
          contributeGroupRaised, contributeThanks, headerImage, smallContribute);
    }
    // Reached only through a break; the resource name of the last id assigned above goes into the
    // message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
