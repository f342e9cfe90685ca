/*
 * Binds the empty state for choosing payout accounts: a LinearLayout root with title, subtitle and
 * message TextViews. inflate builds R.layout.empty_select_payout_accounts and hands its root to
 * bind. bind looks each TextView up by ID and stores them with the root in final fields. The first
 * ID that cannot be found is turned into its resource name and passed to
 * DispatchCallbacks.throwNullPointer.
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

public final class EmptySelectPayoutAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesSubtitle;

  @NonNull
  public final TextView emptyStatesTitle;

  private EmptySelectPayoutAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStatesMessage, @NonNull TextView emptyStatesSubtitle,
      @NonNull TextView emptyStatesTitle) {
    this.rootView = rootView;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesSubtitle = emptyStatesSubtitle;
    this.emptyStatesTitle = emptyStatesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySelectPayoutAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_ attributes have no parent LayoutParams to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySelectPayoutAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.empty_select_payout_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySelectPayoutAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message, subtitle, title. For example, with subtitle and title both missing, id
    // is R.id.empty_states_subtitle at the break, and only that name is reported.
    missingId: {
      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_subtitle;
      TextView emptyStatesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new EmptySelectPayoutAccountsBinding((LinearLayout) rootView, emptyStatesMessage,
          emptyStatesSubtitle, emptyStatesTitle);
    }
    // getResourceName maps the int ID back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
