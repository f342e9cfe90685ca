/*
 * Binds the fragment_fundraising layout to typed view references. The inflate methods build the
 * view tree and pass its root to bind, which looks up four required children by ID and stops at
 * the first one that is absent. The found views are stored in final fields, so a binding stays
 * tied to the one tree it was built from and holds no other state.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetLayout;

import unnamed.DispatchCallbacks;

public final class FragmentFundraisingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingWidgetLayout floatingWidgetLayout;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned a
   * non-null view.
   */
  private FragmentFundraisingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout container, @NonNull FloatingWidgetLayout floatingWidgetLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.floatingWidgetLayout = floatingWidgetLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundraisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout parameters for the
   * root. When attachToParent is true, the root is then added by hand, which requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentFundraisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fundraising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundraisingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the view that was not found. For example, if app_bar is found but
    // collapsing_toolbar_layout is not, the error path reports collapsing_toolbar_layout.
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.floating_widget_layout;
      FloatingWidgetLayout floatingWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWidgetLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's CoordinatorLayout root; any other view type
      // throws ClassCastException here.
      return new FragmentFundraisingBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, container, floatingWidgetLayout);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, which
    // goes into the message passed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
