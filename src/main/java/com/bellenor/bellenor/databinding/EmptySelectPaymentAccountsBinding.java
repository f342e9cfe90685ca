/*
 * Binds the empty state for choosing payment accounts: a LinearLayout root holding a title
 * TextView and a message TextView. inflate builds the tree from
 * R.layout.empty_select_payment_accounts and passes its root to bind. bind finds both TextViews by
 * ID and keeps them, with the root, in final fields. If either ID is absent, bind passes the
 * resource name of that ID to DispatchCallbacks.throwNullPointer instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EmptySelectPaymentAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  /**
   * Private, so an instance only comes from bind once both views have been found non-null.
   */
  private EmptySelectPaymentAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStatesMessage, @NonNull TextView emptyStatesTitle) {
    this.rootView = rootView;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySelectPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySelectPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself. parent only
    // lends layout params, and attaching is done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_select_payment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySelectPaymentAccountsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. If both views
    // are missing, only empty_states_message is reported.
    missingId: {
      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      return new EmptySelectPaymentAccountsBinding((LinearLayout) rootView, emptyStatesMessage,
          emptyStatesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
