/*
 * Binds the home_tab layout, whose root is the app's own HomeTabView, and exposes three children
 * found under it: tabBadge, tabBadgeCounter and tabText. Each inflate overload builds the tree and
 * hands it to bind. bind checks each lookup in turn and throws a NullPointerException naming the
 * first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HomeTabView;

public final class HomeTabBinding implements ViewBinding {
  /**
   * Typed as HomeTabView so that getRoot returns it without callers having to cast.
   */
  @NonNull
  private final HomeTabView rootView;

  @NonNull
  public final FrameLayout tabBadge;

  @NonNull
  public final TextView tabBadgeCounter;

  @NonNull
  public final TextView tabText;

  private HomeTabBinding(@NonNull HomeTabView rootView, @NonNull FrameLayout tabBadge,
      @NonNull TextView tabBadgeCounter, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabBadgeCounter = tabBadgeCounter;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public HomeTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the tab itself; it is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order tabBadge, tabBadgeCounter, tabText; if several are missing, only
    // the first is reported.
    missingId: {
      id = R.id.tab_badge;
      FrameLayout tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_badge_counter;
      TextView tabBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tabBadgeCounter == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a HomeTabView.
      return new HomeTabBinding((HomeTabView) rootView, tabBadge, tabBadgeCounter, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
