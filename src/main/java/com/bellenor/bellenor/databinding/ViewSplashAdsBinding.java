/*
 * Binds the splash ad layout, holding an ad image (a SplashImageView) and an ad text. inflate
 * places the layout's views into the given parent and binds that parent, so the root is the
 * parent; bind finds ad_image, then ad_text, and reports the first one missing by resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SplashImageView;

import unnamed.DispatchCallbacks;

public final class ViewSplashAdsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SplashImageView adImage;

  @NonNull
  public final TextView adText;

  private ViewSplashAdsBinding(@NonNull View rootView, @NonNull SplashImageView adImage,
      @NonNull TextView adText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adText = adText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashAdsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when ad_image is found but ad_text is not, the message
    // names ad_text.
    missingId: {
      id = R.id.ad_image;
      SplashImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      return new ViewSplashAdsBinding(rootView, adImage, adText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewSplashAdsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Inflating with a non-null parent attaches the views to it, so the binding is built over
    // parent itself.
    inflater.inflate(R.layout.view_splash_ads, parent);
    return bind(parent);
  }
}
