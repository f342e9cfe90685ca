/*
 * Inflates the compose_event_hosts layout, or wraps a view already built from it, where the root
 * is a PreferenceView. bind casts that root and stores it twice, as rootView and as the public
 * hosts field. No id lookup is involved, so the only failures are a null root or a root of the
 * wrong type.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

/** ComposeEventHosts. */
public final class ComposeEventHostsBinding implements ViewBinding {
  @NonNull private final PreferenceView rootView;

  @NonNull public final PreferenceView hosts;

  private ComposeEventHostsBinding(
      @NonNull PreferenceView rootView, @NonNull PreferenceView hosts) {
    this.rootView = rootView;
    this.hosts = hosts;
  }

  @Override
  @NonNull
  public PreferenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventHostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventHostsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the hosts PreferenceView; attachToParent only
    // controls whether addView adds it afterwards.
    View root = inflater.inflate(R.layout.compose_event_hosts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventHostsBinding bind(@NonNull View rootView) {
    // Catches a null root that the @NonNull annotation would not stop at run time.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // hosts is the root itself, so getRoot() and hosts return the same object.
    PreferenceView hosts = (PreferenceView) rootView;

    return new ComposeEventHostsBinding((PreferenceView) rootView, hosts);
  }
}
