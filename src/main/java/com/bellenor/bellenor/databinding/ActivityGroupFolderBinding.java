/*
 * Binds the activity_group_folder layout: inflate loads it, and bind checks for two children,
 * app_bar and then container, before wrapping the CoordinatorLayout root. The root is also exposed
 * as contentRootView, the same object getRoot returns, so no lookup is made for it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityGroupFolderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout contentRootView;

  private ActivityGroupFolderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout contentRootView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root that bind casts;
    // attaching, if asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFolderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id set to that lookup's ID, skipping the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No search is needed: contentRootView is the root itself, so this step never takes the
      // missing-ID path. A root that isn't a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout contentRootView = (CoordinatorLayout) rootView;

      return new ActivityGroupFolderBinding((CoordinatorLayout) rootView, appBar, container,
          contentRootView);
    }
    // Turns the failed ID into its resource name for the message passed on below.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
