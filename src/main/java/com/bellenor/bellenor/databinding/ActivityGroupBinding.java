/*
 * Binds the activity_group layout to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up fifteen child views by resource ID and builds the binding around a
 * CoordinatorLayout root only when every lookup succeeds. Callers reach the views through the
 * public final fields and the top-level view through getRoot. Lookups run in a fixed order, and
 * the first ID not found is named in a message handed to DispatchCallbacks.throwNullPointer, so
 * IDs after it are not checked.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FixedAspectRatioImageView;
import com.bellenor.view.widgets.FloatingWidgetLayout;
import com.bellenor.view.widgets.HackyViewPager;
import com.bellenor.view.widgets.HomeTabLayout;

import unnamed.DispatchCallbacks;

public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; it is the same
   * View object that bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a lookup in bind that
   * already returned non-null, so none is null on a built binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView buttonMembers;

  @NonNull
  public final AppCompatImageView buttonNotifications;

  @NonNull
  public final AppCompatImageView buttonSettings;

  @NonNull
  public final TextView buttonSubgroups;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FloatingWidgetLayout floatingWidgetLayout;

  @NonNull
  public final FixedAspectRatioImageView groupImage;

  @NonNull
  public final AppCompatImageView iconFavorite;

  @NonNull
  public final LinearLayout optionsPanel;

  @NonNull
  public final HomeTabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Private so that instances come only from bind, which ensures every argument is a found view;
   * the constructor only stores the references and checks nothing.
   */
  private ActivityGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView buttonMembers,
      @NonNull AppCompatImageView buttonNotifications, @NonNull AppCompatImageView buttonSettings,
      @NonNull TextView buttonSubgroups, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FloatingWidgetLayout floatingWidgetLayout,
      @NonNull FixedAspectRatioImageView groupImage, @NonNull AppCompatImageView iconFavorite,
      @NonNull LinearLayout optionsPanel, @NonNull HomeTabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout toolbarContainer,
      @NonNull ProgressBar toolbarProgress, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonMembers = buttonMembers;
    this.buttonNotifications = buttonNotifications;
    this.buttonSettings = buttonSettings;
    this.buttonSubgroups = buttonSubgroups;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.floatingWidgetLayout = floatingWidgetLayout;
    this.groupImage = groupImage;
    this.iconFavorite = iconFavorite;
    this.optionsPanel = optionsPanel;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarProgress = toolbarProgress;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding; attachToParent true requires a non-null parent,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than the parent, and bind needs that root for its cast; a given parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // Attaching by hand after inflation has the same end result as inflating with attach set to
    // true, while keeping the root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, or the cast at construction throws
   * ClassCastException. The labeled block acts as a goto: each failed lookup breaks out of it with
   * id still holding the ID just searched.
   */
  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the error path after it can read the last ID tried.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view with this ID is found under rootView, and that
      // null routes to the error path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_members;
      TextView buttonMembers = ViewBindings.findChildViewById(rootView, id);
      if (buttonMembers == null) {
        break missingId;
      }

      id = R.id.button_notifications;
      AppCompatImageView buttonNotifications = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotifications == null) {
        break missingId;
      }

      id = R.id.button_settings;
      AppCompatImageView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_subgroups;
      TextView buttonSubgroups = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubgroups == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.floating_widget_layout;
      FloatingWidgetLayout floatingWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetLayout == null) {
        break missingId;
      }

      id = R.id.group_image;
      FixedAspectRatioImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      AppCompatImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.options_panel;
      LinearLayout optionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fifteen lookups succeeded.
      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a layout with a missing view reports
      // the missing ID even if its root type is also wrong.
      return new ActivityGroupBinding((CoordinatorLayout) rootView, appBar, buttonMembers,
          buttonNotifications, buttonSettings, buttonSubgroups, collapsingToolbarLayout,
          floatingWidgetLayout, groupImage, iconFavorite, optionsPanel, tabLayout, toolbar,
          toolbarContainer, toolbarProgress, viewpager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing toolbar
    // is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to DispatchCallbacks.throwNullPointer; the return below is reached
    // only if that call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
