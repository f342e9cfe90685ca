/*
 * Binds the campaign tip page layout: a FrameLayout root holding twelve required descendants.
 * These are an app bar with a collapsing toolbar, a toolbar, an image, a title and subtitle, a
 * coordinator, a web view body, a fullscreen container, and a new-campaign row with two buttons.
 * Inflate produces the root and passes it to bind, which checks each ID in a fixed order and stops
 * at the first absent one. The private constructor is called only after all twelve are found, so
 * every public field is non-null for the binding's lifetime. The class stores nothing beyond these
 * references.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.VideoEnabledWebView;

public final class ActivityCampaignTipPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The view under R.id.body must be a VideoEnabledWebView or a subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final VideoEnabledWebView body;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fullscreen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout newCampaign;

  @NonNull
  public final MaterialButton newCampaignAction;

  @NonNull
  public final MaterialButton newCampaignTip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind after all twelve lookups succeed.
   */
  private ActivityCampaignTipPageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull VideoEnabledWebView body,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fullscreen,
      @NonNull ImageView image, @NonNull LinearLayout newCampaign,
      @NonNull MaterialButton newCampaignAction, @NonNull MaterialButton newCampaignTip,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.body = body;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.fullscreen = fullscreen;
    this.image = image;
    this.newCampaign = newCampaign;
    this.newCampaignAction = newCampaignAction;
    this.newCampaignTip = newCampaignTip;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the object inflate produced when
    // an inflate overload was used.
    return rootView;
  }

  @NonNull
  public static ActivityCampaignTipPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the page is inflated without parent layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignTipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a given parent only lends layout
    // parameters here. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_campaign_tip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignTipPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      // If a view with this ID exists but is of another type, the assignment to the declared type
      // throws ClassCastException instead of the missing-view exception.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body;
      VideoEnabledWebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_campaign;
      LinearLayout newCampaign = ViewBindings.findChildViewById(rootView, id);
      if (newCampaign == null) {
        break missingId;
      }

      id = R.id.new_campaign_action;
      MaterialButton newCampaignAction = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignAction == null) {
        break missingId;
      }

      id = R.id.new_campaign_tip;
      MaterialButton newCampaignTip = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignTip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type that has all twelve
      // children fails with ClassCastException at this point.
      return new ActivityCampaignTipPageBinding((FrameLayout) rootView, appBar, body,
              collapsingToolbarLayout, coordinator, fullscreen, image, newCampaign, newCampaignAction,
              newCampaignTip, subtitle, title, toolbar);
    }
    // id still holds the ID whose lookup broke out of the block. With only the toolbar missing,
    // the other eleven lookups pass and the message names the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
