/*
 * Binds the payout-account selection layout, which holds a RecyclerView, a floating action button
 * and an empty-state view wrapped in its own EmptySelectPayoutAccountsBinding. Both inflate
 * overloads end in bind, which checks three IDs in order and builds an instance only when all are
 * found. Otherwise bind passes the missing ID's resource name in a message to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectPayoutAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view with android.R.id.empty, not that view itself.
   */
  @NonNull
  public final EmptySelectPayoutAccountsBinding empty;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final RecyclerView list;

  private ActivitySelectPayoutAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptySelectPayoutAccountsBinding empty, @NonNull FloatingActionButton fabButton,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.fabButton = fabButton;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPayoutAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPayoutAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attachToRoot stays false so the layout's own
    // root comes back for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_payout_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPayoutAccountsBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its ID is reported below.
    int id;
    missingId: {
      // Framework IDs such as this one and android.R.id.list are reported under the android
      // package if missing.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view is wrapped right away, and only the wrapper reaches the constructor.
      EmptySelectPayoutAccountsBinding binding_empty = EmptySelectPayoutAccountsBinding.bind(empty);

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a root of another class fails here with
      // ClassCastException.
      return new ActivitySelectPayoutAccountsBinding((RelativeLayout) rootView, binding_empty,
          fabButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
