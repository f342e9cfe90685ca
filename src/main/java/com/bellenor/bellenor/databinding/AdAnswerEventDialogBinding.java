/*
 * Binds the ad_answer_event_dialog layout, whose views are inflated straight into a parent
 * supplied by the caller rather than under a root of their own. The single inflate method adds the
 * layout's children to parent and then binds against parent itself, so parent becomes the root
 * this binding returns. bind checks eight required children in a fixed order, from ad_icon to
 * text_title, and builds the binding only when all of them are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SplashImageView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DispatchCallbacks;

public final class AdAnswerEventDialogBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the content was inflated into,
   * not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final SplashImageView image;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private AdAnswerEventDialogBinding(@NonNull View rootView, @NonNull TextView adIcon,
      @NonNull AppCompatImageView close, @NonNull GifImageView gifView,
      @NonNull SplashImageView image, @NonNull AppCompatImageView info,
      @NonNull ConstraintLayout llTop, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.close = close;
    this.gifView = gifView;
    this.image = image;
    this.info = info;
    this.llTop = llTop;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAnswerEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The one required argument is checked before any inflation. On null, "parent" is passed to
    // DispatchCallbacks.throwNullPointer and null is returned.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches to parent, since a non-null root implies attachToRoot
    // true, so the children end up inside parent.
    inflater.inflate(R.layout.ad_answer_event_dialog, parent);
    // When it attaches, the inflate call returns parent itself, so binding parent directly covers
    // the same view tree. getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static AdAnswerEventDialogBinding bind(@NonNull View rootView) {
    int id;
    // No cast of rootView occurs here, so any View is accepted. A root with no matching
    // descendants stops at the first lookup, ad_icon.
    missingId: {
      id = R.id.ad_icon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.image;
      SplashImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AdAnswerEventDialogBinding(rootView, adIcon, close, gifView, image, info, llTop,
          textMessage, textTitle);
    }
    // For example, if every lookup through info succeeds but ll_top fails, id is R.id.ll_top and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
