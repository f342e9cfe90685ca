/*
 * Binds the recipients_tab_button layout, whose views are inflated directly into a parent the
 * caller supplies. That parent then becomes the binding's root, and bind finds the checked, icon
 * and text views beneath it. Unlike the other bindings there is no parentless inflate and no
 * attach flag, because the views always go into the given parent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class RecipientsTabButtonBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind was called with, stored as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View checked;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private RecipientsTabButtonBinding(@NonNull View rootView, @NonNull View checked,
      @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.checked = checked;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is inflated into it and it becomes the root.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }

    // The two-argument inflate attaches the layout's views to parent. bind then runs on parent, so
    // the lookups search parent's children.
    inflater.inflate(R.layout.recipients_tab_button, parent);
    return bind(parent);
  }

  @NonNull
  public static RecipientsTabButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checked, icon, text, and id keeps the failed one. If checked and text are both
    // absent, the message names checked.
    missingId: {
      id = R.id.checked;
      View checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new RecipientsTabButtonBinding(rootView, checked, icon, text);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
