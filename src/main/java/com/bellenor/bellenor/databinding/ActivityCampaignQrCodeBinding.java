/*
 * Binds the activity_campaign_qr_code layout, whose LinearLayout root holds a link TextView, a QR
 * code ImageView and a scan tips TextView. Both inflate overloads end in bind. bind looks the
 * three views up in that order and either builds the binding or reports the id of the first one
 * missing.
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

import unnamed.DispatchCallbacks;

public final class ActivityCampaignQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView scanTips;

  private ActivityCampaignQrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView link,
      @NonNull ImageView qrCodeImage, @NonNull TextView scanTips) {
    this.rootView = rootView;
    this.link = link;
    this.qrCodeImage = qrCodeImage;
    this.scanTips = scanTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The view is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_campaign_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignQrCodeBinding bind(@NonNull View rootView) {
    // Example: with link present but qr_code_image absent, the break leaves id equal to
    // R.id.qr_code_image, and the message names that resource while scan_tips is never checked.
    int id;
    missingId: {
      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.scan_tips;
      TextView scanTips = ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException only
      // after all three lookups have succeeded.
      return new ActivityCampaignQrCodeBinding((LinearLayout) rootView, link, qrCodeImage,
          scanTips);
    }
    // getResourceName gives the full resource name for the message. The null return satisfies the
    // compiler on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
