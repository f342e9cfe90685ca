/*
 * Binds the empty_received_payments layout: a LinearLayout root with a message TextView and a
 * title TextView. inflate either leaves the new root detached or adds it to the given parent, then
 * hands it to bind. bind resolves empty_states_message before empty_states_title and throws a
 * NullPointerException naming the first one missing, so a returned binding always holds both
 * views.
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

public final class EmptyReceivedPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  private EmptyReceivedPaymentsBinding(@NonNull LinearLayout rootView,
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
  public static EmptyReceivedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReceivedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose; the root is added to the parent only when the
    // caller asks, after inflation.
    View root = inflater.inflate(R.layout.empty_received_payments, parent, false);
    // A null parent combined with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReceivedPaymentsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_states_message;
      // When this lookup fails, the title is never checked and the error names the message id.
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EmptyReceivedPaymentsBinding((LinearLayout) rootView, emptyStatesMessage,
          emptyStatesTitle);
    }
    // For example "com.bellenor.bellenor:id/empty_states_title" when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
