/*
 * Wraps the send-email-to-host layout so callers reach its divider and button through typed fields
 * instead of repeated lookups. Both inflate overloads create the layout detached, optionally add
 * it to a parent, and pass the new root to bind. bind finds each child in a fixed order and either
 * builds the binding or reports the first ID it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for the bellenor_page_send_email_to_host layout. Its root is a LinearLayout, and both child
 * views must be present.
 */
public final class BellenorPageSendEmailToHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton sendEmailToHost;

  private BellenorPageSendEmailToHostBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton sendEmailToHost) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.sendEmailToHost = sendEmailToHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageSendEmailToHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageSendEmailToHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind expects; parent still supplies layout parameters. Attaching is done by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_page_send_email_to_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageSendEmailToHostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.send_email_to_host;
      MaterialButton sendEmailToHost = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailToHost == null) {
        break missingId;
      }

      return new BellenorPageSendEmailToHostBinding((LinearLayout) rootView, bottomDivider,
          sendEmailToHost);
    }
    // Reached only by a break, with id naming the lookup that failed. For example, if
    // bottom_divider is found but send_email_to_host is not, the message names send_email_to_host.
    // The null return below is reached only if this call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
