/*
 * Binds the fragment_home layout, a CoordinatorLayout root containing an app bar, a collapsing
 * toolbar, a ComposeView banner, a plain spacer view, a FloatingWidgetLayout, a HomeTabLayout, a
 * toolbar and a ViewPager. The inflate methods create the tree and bind looks up all eight
 * children in a fixed order. An instance is built only when every lookup succeeds, otherwise the
 * first missing ID is reported. The references are final and fixed to that one tree.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.HomeTabLayout;

import unnamed.DispatchCallbacks;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The binding only finds this ComposeView and sets no content on it.
   */
  @NonNull
  public final ComposeView discoverBanner;

  /**
   * Typed only as View, so callers get no widget-specific methods through it; bind checks only
   * that it exists.
   */
  @NonNull
  public final View expandSpace;

  @NonNull
  public final FloatingWidgetLayout floatingWidgetLayout;

  @NonNull
  public final HomeTabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * returned non-null views.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ComposeView discoverBanner, @NonNull View expandSpace,
      @NonNull FloatingWidgetLayout floatingWidgetLayout, @NonNull HomeTabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.discoverBanner = discoverBanner;
    this.expandSpace = expandSpace;
    this.floatingWidgetLayout = floatingWidgetLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent supplies only layout parameters, then adds the
   * root by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups follow field order, and each stores its ID in id first. If the first seven
    // succeed but viewpager is missing, the break leaves id equal to R.id.viewpager and the
    // message names that view.
    missingId: {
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

      id = R.id.discover_banner;
      ComposeView discoverBanner = ViewBindings.findChildViewById(rootView, id);
      if (discoverBanner == null) {
        break missingId;
      }

      id = R.id.expand_space;
      View expandSpace = ViewBindings.findChildViewById(rootView, id);
      if (expandSpace == null) {
        break missingId;
      }

      id = R.id.floating_widget_layout;
      FloatingWidgetLayout floatingWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Looked up through the same generic findChildViewById as the platform widgets, so its
      // custom type is checked only by the assignment.
      HomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, collapsingToolbarLayout,
          discoverBanner, expandSpace, floatingWidgetLayout, tabLayout, toolbar, viewpager);
    }
    // Resolves the failed int ID to a name of the form package:id/entry for the message passed to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
