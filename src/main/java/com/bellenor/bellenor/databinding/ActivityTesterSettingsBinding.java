/*
 * Binds the tester settings layout, whose nineteen-argument constructor takes the root plus
 * eighteen children: LinearLayouts, TextViews and MaterialButtons. bind is the only route to an
 * instance: it looks up each child by id in one fixed sequence, and the first null ends that
 * sequence and sends its id to the error message. inflate creates the layout and delegates to
 * bind, and every field is final and set once by the constructor.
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

public final class ActivityTesterSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LinearLayout, not a value; the TextView with the matching name is textAccessToken,
   * which is found by its own lookup.
   */
  @NonNull
  public final LinearLayout accessToken;

  @NonNull
  public final LinearLayout adConsent;

  @NonNull
  public final MaterialButton checkAdConsent;

  /**
   * deviceCode and deviceCodeText have separate ids and separate lookups, so neither reference is
   * taken from the other.
   */
  @NonNull
  public final LinearLayout deviceCode;

  @NonNull
  public final TextView deviceCodeText;

  @NonNull
  public final LinearLayout deviceId;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final LinearLayout refreshToken;

  @NonNull
  public final MaterialButton resetAdConsent;

  @NonNull
  public final LinearLayout server;

  @NonNull
  public final LinearLayout serverTimeOffset;

  @NonNull
  public final TextView serverTimeOffsetText;

  @NonNull
  public final MaterialButton testOverTheAirLocalization;

  @NonNull
  public final TextView textAccessToken;

  @NonNull
  public final TextView textAdConsent;

  @NonNull
  public final TextView textRefreshToken;

  @NonNull
  public final TextView textServer;

  @NonNull
  public final MaterialButton updateAdConsent;

  /**
   * Parameter order matches both the field order and the argument order in bind; because many
   * arguments share a type, reordering one place without the other would swap views without any
   * error.
   */
  private ActivityTesterSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessToken, @NonNull LinearLayout adConsent,
      @NonNull MaterialButton checkAdConsent, @NonNull LinearLayout deviceCode,
      @NonNull TextView deviceCodeText, @NonNull LinearLayout deviceId,
      @NonNull TextView deviceIdText, @NonNull LinearLayout refreshToken,
      @NonNull MaterialButton resetAdConsent, @NonNull LinearLayout server,
      @NonNull LinearLayout serverTimeOffset, @NonNull TextView serverTimeOffsetText,
      @NonNull MaterialButton testOverTheAirLocalization, @NonNull TextView textAccessToken,
      @NonNull TextView textAdConsent, @NonNull TextView textRefreshToken,
      @NonNull TextView textServer, @NonNull MaterialButton updateAdConsent) {
    this.rootView = rootView;
    this.accessToken = accessToken;
    this.adConsent = adConsent;
    this.checkAdConsent = checkAdConsent;
    this.deviceCode = deviceCode;
    this.deviceCodeText = deviceCodeText;
    this.deviceId = deviceId;
    this.deviceIdText = deviceIdText;
    this.refreshToken = refreshToken;
    this.resetAdConsent = resetAdConsent;
    this.server = server;
    this.serverTimeOffset = serverTimeOffset;
    this.serverTimeOffsetText = serverTimeOffsetText;
    this.testOverTheAirLocalization = testOverTheAirLocalization;
    this.textAccessToken = textAccessToken;
    this.textAdConsent = textAdConsent;
    this.textRefreshToken = textRefreshToken;
    this.textServer = textServer;
    this.updateAdConsent = updateAdConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTesterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTesterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tester_settings, parent, false);
    if (attachToParent) {
      // Attaching with addView after inflation, rather than asking the inflater to attach, keeps
      // root as the inflated view that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTesterSettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field order, which is alphabetical by id name; with device_id and
      // server both absent, the break happens at device_id, and only that id is reported.
      id = R.id.access_token;
      LinearLayout accessToken = ViewBindings.findChildViewById(rootView, id);
      if (accessToken == null) {
        break missingId;
      }

      id = R.id.ad_consent;
      LinearLayout adConsent = ViewBindings.findChildViewById(rootView, id);
      if (adConsent == null) {
        break missingId;
      }

      id = R.id.check_ad_consent;
      MaterialButton checkAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkAdConsent == null) {
        break missingId;
      }

      id = R.id.device_code;
      LinearLayout deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      // device_code_text is looked up from the root, not from inside deviceCode, so it is found
      // wherever it sits below the root.
      id = R.id.device_code_text;
      TextView deviceCodeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeText == null) {
        break missingId;
      }

      id = R.id.device_id;
      LinearLayout deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_id_text;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.refresh_token;
      LinearLayout refreshToken = ViewBindings.findChildViewById(rootView, id);
      if (refreshToken == null) {
        break missingId;
      }

      id = R.id.reset_ad_consent;
      MaterialButton resetAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (resetAdConsent == null) {
        break missingId;
      }

      id = R.id.server;
      LinearLayout server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.server_time_offset;
      LinearLayout serverTimeOffset = ViewBindings.findChildViewById(rootView, id);
      if (serverTimeOffset == null) {
        break missingId;
      }

      id = R.id.server_time_offset_text;
      TextView serverTimeOffsetText = ViewBindings.findChildViewById(rootView, id);
      if (serverTimeOffsetText == null) {
        break missingId;
      }

      id = R.id.test_over_the_air_localization;
      // A failure here discards the results of the twelve lookups before it; bind never returns a
      // partial binding.
      MaterialButton testOverTheAirLocalization = ViewBindings.findChildViewById(rootView, id);
      if (testOverTheAirLocalization == null) {
        break missingId;
      }

      id = R.id.text_access_token;
      TextView textAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (textAccessToken == null) {
        break missingId;
      }

      id = R.id.text_ad_consent;
      TextView textAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (textAdConsent == null) {
        break missingId;
      }

      id = R.id.text_refresh_token;
      TextView textRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (textRefreshToken == null) {
        break missingId;
      }

      id = R.id.text_server;
      TextView textServer = ViewBindings.findChildViewById(rootView, id);
      if (textServer == null) {
        break missingId;
      }

      id = R.id.update_ad_consent;
      // update_ad_consent is the last of the eighteen checks, so construction follows only after
      // this one also succeeds.
      MaterialButton updateAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (updateAdConsent == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type is detected
      // only once all eighteen children exist.
      return new ActivityTesterSettingsBinding((LinearLayout) rootView, accessToken, adConsent,
          checkAdConsent, deviceCode, deviceCodeText, deviceId, deviceIdText, refreshToken,
          resetAdConsent, server, serverTimeOffset, serverTimeOffsetText, testOverTheAirLocalization,
          textAccessToken, textAdConsent, textRefreshToken, textServer, updateAdConsent);
    }
    // For example, a missing server_time_offset_text produces a message ending in its full
    // resource name, of the form package:id/server_time_offset_text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Present only because Java cannot see whether the call above completes and needs a return
    // statement on this path.
    return null;
  }
}
