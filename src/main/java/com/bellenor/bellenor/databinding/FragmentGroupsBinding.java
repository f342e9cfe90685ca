/*
 * Binds the groups fragment layout, a CoordinatorLayout holding an app bar, a bottom bar, a text
 * bar, a floating action button, a banner view and a list/grid view. inflate creates the tree and
 * passes its root to bind. bind resolves all six children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws with the resource name of the first absent
 * child. Callers reach the children through the final fields and place getRoot into their screen.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupsBottomBannerView;
import com.bellenor.view.widgets.ListGridView;

public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView enterCodeBar;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final GroupsBottomBannerView groupBanner;

  @NonNull
  public final ListGridView listGrid;

  /**
   * Private, so instances exist only through bind and always hold all six non-null views.
   */
  private FragmentGroupsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView enterCodeBar,
      @NonNull FloatingActionButton fabButton, @NonNull GroupsBottomBannerView groupBanner,
      @NonNull ListGridView listGrid) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.enterCodeBar = enterCodeBar;
    this.fabButton = fabButton;
    this.groupBanner = groupBanner;
    this.listGrid = listGrid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are left for whichever container later
    // receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // ViewBindings.findChildViewById searches beneath rootView's children, not rootView itself,
    // and returns null for a root that is not a ViewGroup. In that case the app bar id is reported
    // missing first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.enter_code_bar;
      TextView enterCodeBar = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeBar == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.group_banner;
      // The banner and list/grid views are project widgets. The generic lookup returns them
      // already typed, and a view of a different type under that id fails with ClassCastException.
      GroupsBottomBannerView groupBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.list_grid;
      ListGridView listGrid = ViewBindings.findChildViewById(rootView, id);
      if (listGrid == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentGroupsBinding((CoordinatorLayout) rootView, appBar, bottomBar, enterCodeBar,
          fabButton, groupBanner, listGrid);
    }
    // id still holds the id whose lookup failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
