/*
 * Holds typed references to the views of the primary contact settings layout, so callers reach the
 * email and SMS options and their radio buttons without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each required child and throws, naming the
 * first one that is absent; otherwise it wraps all of them in one instance whose fields never
 * change. The root is a RelativeLayout that is also exposed as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityPrimaryContactSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the one RelativeLayout for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RadioButton emailChecked;

  @NonNull
  public final LinearLayout optionEmail;

  @NonNull
  public final LinearLayout optionSms;

  @NonNull
  public final RadioButton smsChecked;

  private ActivityPrimaryContactSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RadioButton emailChecked,
      @NonNull LinearLayout optionEmail, @NonNull LinearLayout optionSms,
      @NonNull RadioButton smsChecked) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.emailChecked = emailChecked;
    this.optionEmail = optionEmail;
    this.optionSms = optionSms;
    this.smsChecked = smsChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryContactSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no container to build params
    // from, so they go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryContactSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, and parent only supplies layout params. Attaching happens
    // below through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_primary_contact_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryContactSettingsBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the content root view.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break the id names the view that was
    // missing. Lookups run in this order, so only the first absent view is reported. Example: if
    // email_checked exists but option_email does not, the break leaves id as R.id.option_email and
    // option_sms is never checked.
    missingId: {
      id = R.id.email_checked;
      RadioButton emailChecked = ViewBindings.findChildViewById(rootView, id);
      if (emailChecked == null) {
        break missingId;
      }

      id = R.id.option_email;
      LinearLayout optionEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionEmail == null) {
        break missingId;
      }

      id = R.id.option_sms;
      LinearLayout optionSms = ViewBindings.findChildViewById(rootView, id);
      if (optionSms == null) {
        break missingId;
      }

      id = R.id.sms_checked;
      RadioButton smsChecked = ViewBindings.findChildViewById(rootView, id);
      if (smsChecked == null) {
        break missingId;
      }

      return new ActivityPrimaryContactSettingsBinding(contentRootView, contentRootView,
          emailChecked, optionEmail, optionSms, smsChecked);
    }
    // getResourceName turns the id into its full package:id/name form for the message. An id
    // unknown to these resources would make this call throw a not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
