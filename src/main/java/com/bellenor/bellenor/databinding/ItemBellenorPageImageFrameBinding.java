/*
 * Binds the views of item_bellenor_page_image_frame: a blur container, a cover image, three image
 * icons and two weather text lines. inflate adds the layout's views to a caller-given parent and
 * then calls bind on that same parent. The parent therefore becomes the binding's root, and bind
 * searches it for the seven views in a fixed order. If any view is missing, bind stops at the
 * first missing id in that order and passes its resource name to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for item_bellenor_page_image_frame. Its views are placed directly into a caller's parent,
 * so the root is a plain View and there is no one-argument inflate.
 */
public final class ItemBellenorPageImageFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout blur;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final TextView weatherLine1;

  @NonNull
  public final TextView weatherLine2;

  private ItemBellenorPageImageFrameBinding(@NonNull View rootView, @NonNull ConstraintLayout blur,
      @NonNull ImageView coverImage, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView info,
      @NonNull TextView weatherLine1, @NonNull TextView weatherLine2) {
    this.rootView = rootView;
    this.blur = blur;
    this.coverImage = coverImage;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.info = info;
    this.weatherLine1 = weatherLine1;
    this.weatherLine2 = weatherLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorPageImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflation attaches into it and bind then searches it; the check
    // reports the name "parent" before any inflation is attempted.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, so parent already holds them
    // when bind runs on it.
    inflater.inflate(R.layout.item_bellenor_page_image_frame, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBellenorPageImageFrameBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break leaves id at the view that failed. For example,
    // with blur and info both missing, the message names blur, because blur is checked first.
    int id;
    missingId: {
      id = R.id.blur;
      ConstraintLayout blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.weather_line1;
      TextView weatherLine1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherLine1 == null) {
        break missingId;
      }

      id = R.id.weather_line2;
      TextView weatherLine2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherLine2 == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any View can serve as the root,
      // including a caller's parent of any layout type.
      return new ItemBellenorPageImageFrameBinding(rootView, blur, coverImage, icon1, icon2, info,
          weatherLine1, weatherLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
