/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to seven child views: an ad
 * view, a Lottie confetti animation, a content FrameLayout, a top bar, a logo icon, the navigation
 * bar and a splash view. Both inflate overloads produce the tree and call bind. bind resolves the
 * seven ids one after another and builds the binding only when all are present. getRoot here
 * returns a ConstraintLayout, so a root of any other type fails the cast in bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MainNavigationBar;
import com.bellenor.view.widgets.SplashAnimationView;
import com.bellenor.view.widgets.ad.SplashAdView;

import unnamed.DispatchCallbacks;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashAdView adView;

  @NonNull
  public final LottieAnimationView confetti;

  /**
   * A FrameLayout child of the root, separate from the root itself, which is a ConstraintLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final MainNavigationBar mainTabsBar;

  @NonNull
  public final SplashAnimationView splashView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull SplashAdView adView,
      @NonNull LottieAnimationView confetti, @NonNull FrameLayout container,
      @NonNull LinearLayout llTop, @NonNull AppCompatImageView logoIcon,
      @NonNull MainNavigationBar mainTabsBar, @NonNull SplashAnimationView splashView) {
    this.rootView = rootView;
    this.adView = adView;
    this.confetti = confetti;
    this.container = container;
    this.llTop = llTop;
    this.logoIcon = logoIcon;
    this.mainTabsBar = mainTabsBar;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and parent.addView below does the attaching, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      // The seven lookups run in declaration order. If several views are missing, the earliest one
      // is reported, such as ad_view ahead of splash_view.
      id = R.id.ad_view;
      SplashAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.main_tabs_bar;
      MainNavigationBar mainTabsBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsBar == null) {
        break missingId;
      }

      id = R.id.splash_view;
      SplashAnimationView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: the root first, then the seven
      // children in the order they were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView, confetti, container,
          llTop, logoIcon, mainTabsBar, splashView);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
