/*
 * Binds the ad_card_event_summary layout into an existing parent. inflate adds the layout's views
 * to parent and binds against parent, so parent serves as the root. bind looks up icon, image,
 * info, text1 and text2 in that order and builds the binding only when all five are present.
 * Otherwise it reports the first missing ID through DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class AdCardEventSummaryBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind. No cast is made, so
   * it stays a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  private AdCardEventSummaryBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView info,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.info = info;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardEventSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflation: "parent" is passed to DispatchCallbacks.throwNullPointer and
    // null is returned.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // With a non-null parent, this overload attaches the inflated views to it, which is why bind
    // is called on parent.
    inflater.inflate(R.layout.ad_card_event_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static AdCardEventSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new AdCardEventSummaryBinding(rootView, icon, image, info, text1, text2);
    }
    // Example: if icon, image and info resolve but text1 does not, id is R.id.text1 and the
    // message ends with its name. text2 is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
