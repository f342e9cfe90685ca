/*
 * Holds typed references to the views of the ad banner layout so callers can reach them without
 * their own lookups. The inflate methods create the view tree and pass it to bind, which resolves
 * each id in a fixed order. bind then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. An instance is only built once every lookup has
 * passed, so none of its fields is null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorPageAdBanner;
import com.bellenor.view.widgets.fundraising.bonus.BonusAdImageView;

/**
 * Binding for the ad banner layout, whose root is a BellenorPageAdBanner. It holds both the local and
 * the remote banner views, and bind requires every one of them, so the layout must contain both
 * groups.
 */
public final class BellenorPageAdBannerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its own widget type so callers need no cast.
   */
  @NonNull
  private final BellenorPageAdBanner rootView;

  @NonNull
  public final LinearLayout adBannerLocal;

  @NonNull
  public final MaterialButton adBannerLocalButton1;

  @NonNull
  public final MaterialButton adBannerLocalButton2;

  @NonNull
  public final TextView adBannerLocalText;

  @NonNull
  public final RelativeLayout adBannerRemote;

  @NonNull
  public final FrameLayout adBannerRemoteBody;

  @NonNull
  public final MaterialButton adBannerRemoteButton1;

  @NonNull
  public final MaterialButton adBannerRemoteButton2;

  @NonNull
  public final LinearLayout adBannerRemoteContent;

  @NonNull
  public final ImageView adBannerRemoteFullImage;

  /**
   * Declared as BonusAdImageView, so the view with ad_banner_remote_image must be of that class or
   * bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final BonusAdImageView adBannerRemoteImage;

  @NonNull
  public final TextView adBannerRemoteText;

  /**
   * Declared as a plain View, so a view of any type with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which passes it views it has already found.
   */
  private BellenorPageAdBannerBinding(@NonNull BellenorPageAdBanner rootView,
      @NonNull LinearLayout adBannerLocal, @NonNull MaterialButton adBannerLocalButton1,
      @NonNull MaterialButton adBannerLocalButton2, @NonNull TextView adBannerLocalText,
      @NonNull RelativeLayout adBannerRemote, @NonNull FrameLayout adBannerRemoteBody,
      @NonNull MaterialButton adBannerRemoteButton1,
      @NonNull MaterialButton adBannerRemoteButton2,
      @NonNull LinearLayout adBannerRemoteContent, @NonNull ImageView adBannerRemoteFullImage,
      @NonNull BonusAdImageView adBannerRemoteImage, @NonNull TextView adBannerRemoteText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.adBannerLocal = adBannerLocal;
    this.adBannerLocalButton1 = adBannerLocalButton1;
    this.adBannerLocalButton2 = adBannerLocalButton2;
    this.adBannerLocalText = adBannerLocalText;
    this.adBannerRemote = adBannerRemote;
    this.adBannerRemoteBody = adBannerRemoteBody;
    this.adBannerRemoteButton1 = adBannerRemoteButton1;
    this.adBannerRemoteButton2 = adBannerRemoteButton2;
    this.adBannerRemoteContent = adBannerRemoteContent;
    this.adBannerRemoteFullImage = adBannerRemoteFullImage;
    this.adBannerRemoteImage = adBannerRemoteImage;
    this.adBannerRemoteText = adBannerRemoteText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public BellenorPageAdBanner getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater cannot build layout
   * params for the root, so its layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static BellenorPageAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching layout params, always with attach
   * set to false. Attaching is then done by addView, so bind gets the layout's own root rather
   * than the parent. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static BellenorPageAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bellenor_page_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only ad_banner_remote_body were absent, the first five lookups pass, the sixth
   * returns null with id set to R.id.ad_banner_remote_body, and the exception names that id even
   * if later views are also missing.
   */
  @NonNull
  public static BellenorPageAdBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_banner_local;
      // The generic lookup result is cast to LinearLayout on assignment, so a view with this id of
      // another type throws ClassCastException here rather than reaching the missing-view error.
      LinearLayout adBannerLocal = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLocal == null) {
        break missingId;
      }

      id = R.id.ad_banner_local_button1;
      MaterialButton adBannerLocalButton1 = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLocalButton1 == null) {
        break missingId;
      }

      id = R.id.ad_banner_local_button2;
      MaterialButton adBannerLocalButton2 = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLocalButton2 == null) {
        break missingId;
      }

      id = R.id.ad_banner_local_text;
      TextView adBannerLocalText = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLocalText == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote;
      RelativeLayout adBannerRemote = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemote == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_body;
      FrameLayout adBannerRemoteBody = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteBody == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_button1;
      MaterialButton adBannerRemoteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteButton1 == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_button2;
      MaterialButton adBannerRemoteButton2 = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteButton2 == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_content;
      LinearLayout adBannerRemoteContent = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteContent == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_full_image;
      ImageView adBannerRemoteFullImage = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteFullImage == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_image;
      BonusAdImageView adBannerRemoteImage = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteImage == null) {
        break missingId;
      }

      id = R.id.ad_banner_remote_text;
      TextView adBannerRemoteText = ViewBindings.findChildViewById(rootView, id);
      if (adBannerRemoteText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a BellenorPageAdBanner throws
      // ClassCastException here, after all lookups have succeeded.
      return new BellenorPageAdBannerBinding((BellenorPageAdBanner) rootView, adBannerLocal,
          adBannerLocalButton1, adBannerLocalButton2, adBannerLocalText, adBannerRemote,
          adBannerRemoteBody, adBannerRemoteButton1, adBannerRemoteButton2, adBannerRemoteContent,
          adBannerRemoteFullImage, adBannerRemoteImage, adBannerRemoteText, divider);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into package:type/entry form so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
