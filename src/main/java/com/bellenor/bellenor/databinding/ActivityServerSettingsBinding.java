/*
 * Binds activity_server_settings, giving typed access to a save button, two EditText fields and a
 * Spinner, all on a LinearLayout root. Every inflate path ends in bind. bind requires all four ids
 * and reports the first one it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityServerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final EditText etHostUrl;

  @NonNull
  public final EditText etServerName;

  @NonNull
  public final Spinner servers;

  private ActivityServerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull EditText etHostUrl,
      @NonNull EditText etServerName, @NonNull Spinner servers) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.etHostUrl = etHostUrl;
    this.etServerName = etServerName;
    this.servers = servers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, and parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_server_settings, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order button_save, etHostUrl, etServerName, servers. Each step sets id
      // first, so a break leaves the failing id in place.
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // If etHostUrl is missing, the block ends here, and etServerName and servers are never
      // looked up.
      id = R.id.etHostUrl;
      EditText etHostUrl = ViewBindings.findChildViewById(rootView, id);
      if (etHostUrl == null) {
        break missingId;
      }

      id = R.id.etServerName;
      EditText etServerName = ViewBindings.findChildViewById(rootView, id);
      if (etServerName == null) {
        break missingId;
      }

      // The view at servers must be a Spinner or a subclass, because the lookup result is cast on
      // assignment.
      id = R.id.servers;
      Spinner servers = ViewBindings.findChildViewById(rootView, id);
      if (servers == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children were found, so any missing
      // child is reported before a wrong root type.
      return new ActivityServerSettingsBinding((LinearLayout) rootView, buttonSave, etHostUrl,
          etServerName, servers);
    }
    // For example, a layout lacking the spinner produces a message ending in the resource name of
    // servers, of the form package:id/servers.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
