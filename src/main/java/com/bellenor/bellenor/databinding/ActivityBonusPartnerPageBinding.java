/*
 * Holds typed references to the views of activity_bonus_partner_page: a CoordinatorLayout root
 * with an AppBarLayout, a CollapsingToolbarLayout, a ListView, an ImageView and a Toolbar. The
 * inflate overloads build the tree and hand its root to bind. bind looks up the five children in a
 * fixed order and either builds the holder from all of them or throws, naming the first id it
 * could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellenor.bellenor.R;

public final class ActivityBonusPartnerPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView partnerImage;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar; the lookup in
   * bind returns it typed that way.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind builds one, after all five lookups have succeeded.
   */
  private ActivityBonusPartnerPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ListView list,
      @NonNull ImageView partnerImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.list = list;
    this.partnerImage = partnerImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPartnerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPartnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent, which bind requires;
    // when attachToParent is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_bonus_partner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPartnerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: app_bar, collapsing_toolbar_layout, list, partner_image,
      // toolbar. For example, if app_bar is found but collapsing_toolbar_layout is not, id still
      // holds R.id.collapsing_toolbar_layout at the break, so the exception names that view and
      // the last three are never searched.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list rather than an id from the app's R class.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.partner_image;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is reached only after all five views are found, so a wrong
      // root type surfaces as ClassCastException only in that case.
      return new ActivityBonusPartnerPageBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, list, partnerImage, toolbar);
    }
    // The message carries the resource name of whichever id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
