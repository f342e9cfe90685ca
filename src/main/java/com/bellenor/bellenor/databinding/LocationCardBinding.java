/*
 * Binds the location card layout, which is inflated straight into a parent supplied by the caller
 * instead of getting a root of its own. That parent then serves as the root passed to bind, which
 * looks up the address text and the map view beneath it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class LocationCardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the card was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView mapAddressText;

  @NonNull
  public final MapView mapView;

  private LocationCardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView mapAddressText, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapAddressText = mapAddressText;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: the two-argument LayoutInflater.inflate adds the inflated views
   * to parent, and parent itself is what gets bound.
   */
  @NonNull
  public static LocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      inflater.inflate(R.layout.location_card, parent);
      // Binding parent means getRoot returns the caller's container, not a view created from the
      // layout.
      return bind(parent);
    }
    DispatchCallbacks.throwNullPointer("parent");
    return null;
  }

  @NonNull
  public static LocationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_address_text;
      AppCompatTextView mapAddressText = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressText == null) {
        break missingId;
      }

      id = R.id.map_view;
      // bind only locates the MapView and makes no lifecycle calls on it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new LocationCardBinding(rootView, mapAddressText, mapView);
    }
    // Names the missing id; map_address_text is reported first if both views are absent.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
