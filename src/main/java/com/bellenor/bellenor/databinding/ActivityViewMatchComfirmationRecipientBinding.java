/*
 * Builds a typed holder for the activity_view_match_comfirmation_recipient layout. It exposes the
 * remove button, three ContactButton views, three PreferenceView fields, a name TextView and a
 * ScrollView. The inflate overloads create the view tree and hand its root to bind, which looks up
 * each child by ID in a fixed order and stops at the first one absent. The root RelativeLayout is
 * exposed twice, through getRoot and as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.compose.components.ContactButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityViewMatchComfirmationRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final ContactButton contactButtonCall;

  @NonNull
  public final ContactButton contactButtonEmail;

  @NonNull
  public final ContactButton contactButtonSms;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by a lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final PreferenceView email;

  @NonNull
  public final PreferenceView phone;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final PreferenceView role;

  @NonNull
  public final ScrollView scrollView;

  private ActivityViewMatchComfirmationRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonRemove, @NonNull ContactButton contactButtonCall,
      @NonNull ContactButton contactButtonEmail, @NonNull ContactButton contactButtonSms,
      @NonNull RelativeLayout contentRootView, @NonNull PreferenceView email,
      @NonNull PreferenceView phone, @NonNull TextView recipientName, @NonNull PreferenceView role,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.contactButtonCall = contactButtonCall;
    this.contactButtonEmail = contactButtonEmail;
    this.contactButtonSms = contactButtonSms;
    this.contentRootView = contentRootView;
    this.email = email;
    this.phone = phone;
    this.recipientName = recipientName;
    this.role = role;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMatchComfirmationRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMatchComfirmationRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so here parent only
    // informs the layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_view_match_comfirmation_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMatchComfirmationRecipientBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.button_remove;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // widget type on assignment. A view with this ID but a different class therefore fails the
      // cast instead of reading as missing.
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.contact_button_call;
      ContactButton contactButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonCall == null) {
        break missingId;
      }

      id = R.id.contact_button_email;
      ContactButton contactButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonEmail == null) {
        break missingId;
      }

      id = R.id.contact_button_sms;
      ContactButton contactButtonSms = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonSms == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, before any
      // later lookup runs.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.email;
      PreferenceView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      PreferenceView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.role;
      PreferenceView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityViewMatchComfirmationRecipientBinding((RelativeLayout) rootView,
          buttonRemove, contactButtonCall, contactButtonEmail, contactButtonSms, contentRootView,
          email, phone, recipientName, role, scrollView);
    }
    // Example: if button_remove and the three contact buttons are found but email is not, id
    // equals R.id.email and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // When DispatchCallbacks.throwNullPointer returns, bind returns null below despite the NonNull
    // mark.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
