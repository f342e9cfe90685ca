/*
 * Binds the home_tab_main layout: a HomeTabView root with a badge FrameLayout, a badge counter
 * TextView and a tab label TextView. bind checks tab_badge, then tab_badge_counter, then tab_text,
 * and builds the binding only when all three are present. inflate is the usual way in and ends by
 * calling bind.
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

import unnamed.DispatchCallbacks;

public final class HomeTabMainBinding implements ViewBinding {
  @NonNull
  private final HomeTabView rootView;

  @NonNull
  public final FrameLayout tabBadge;

  @NonNull
  public final TextView tabBadgeCounter;

  @NonNull
  public final TextView tabText;

  private HomeTabMainBinding(@NonNull HomeTabView rootView, @NonNull FrameLayout tabBadge,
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
  public static HomeTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so if tab_badge exists but tab_badge_counter does not, the
    // break leaves id as R.id.tab_badge_counter and that name goes into the message.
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

      // The root is cast to HomeTabView here, after all lookups; any other root type throws
      // ClassCastException.
      return new HomeTabMainBinding((HomeTabView) rootView, tabBadge, tabBadgeCounter, tabText);
    }
    // Runs only after a break from the labelled block; the message is the fixed prefix plus the
    // full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
