/*
 * Binds the empty_events layout, a LinearLayout root with a create-event MaterialButton and a tip
 * TextView. bind takes the root itself as the empty field, then looks up the button and the tip by
 * ID. It either builds the binding or passes the first missing ID's name to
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EmptyEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final MaterialButton emptyCreateEvent;

  @NonNull
  public final TextView emptyTip;

  private EmptyEventsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull MaterialButton emptyCreateEvent, @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyCreateEvent = emptyCreateEvent;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEventsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // The root is the empty view, so this cast needs no lookup and can never be the missing ID;
      // a non-LinearLayout root throws ClassCastException.
      LinearLayout empty = (LinearLayout) rootView;

      // The button is checked before the tip, so if both are absent only empty_create_event is
      // reported.
      id = R.id.empty_create_event;
      MaterialButton emptyCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (emptyCreateEvent == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      return new EmptyEventsBinding((LinearLayout) rootView, empty, emptyCreateEvent, emptyTip);
    }
    // For example, if the button is present but the tip is missing, id is R.id.empty_tip and its
    // full resource name ends the error message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
