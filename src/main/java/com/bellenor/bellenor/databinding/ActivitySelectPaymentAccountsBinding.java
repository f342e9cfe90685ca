/*
 * Binds the activity_select_payment_accounts layout: a RelativeLayout root with a list, a floating
 * action button and an empty-state area that is itself bound through
 * EmptySelectPaymentAccountsBinding. inflate creates the tree and calls bind, which checks each
 * child, wraps the empty area in its own binding and assembles the result.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectPaymentAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built over the view with android.R.id.empty, not the raw view.
   */
  @NonNull
  public final EmptySelectPaymentAccountsBinding empty;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final ListView list;

  private ActivitySelectPaymentAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptySelectPaymentAccountsBinding empty, @NonNull FloatingActionButton fabButton,
      @NonNull ListView list) {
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
  public static ActivitySelectPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty area is found by the framework ID android.R.id.empty, so a missing one is
      // reported under the android package.
      id = android.R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs only once the empty view is known to exist and before fab_button is
      // checked, so anything it raises surfaces ahead of the later lookups.
      EmptySelectPaymentAccountsBinding binding_empty = EmptySelectPaymentAccountsBinding.bind(empty);

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySelectPaymentAccountsBinding((RelativeLayout) rootView, binding_empty,
          fabButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
