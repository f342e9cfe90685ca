/*
 * Wraps the bellenor_summary_place layout, whose root is a ConstraintLayout, and exposes typed
 * references to ten named views inside it. Callers either use an inflate overload, which builds
 * the view tree and passes it to bind, or call bind on a tree they already hold. bind looks up
 * each child by ID in a fixed order. It builds the binding only when every lookup succeeds;
 * otherwise it reports the first missing ID by its resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.LocationCardView;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.bellenor_summary_place. */
public final class BellenorSummaryPlaceBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLine;

  @NonNull
  public final LocationCardView locationCard;

  @NonNull
  public final TextView placeDetailText;

  @NonNull
  public final AppCompatImageView placeIcon;

  @NonNull
  public final TextView placeTitleText;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView weatherDesc;

  @NonNull
  public final AppCompatImageView weatherIcon;

  @NonNull
  public final ConstraintLayout weatherRoot;

  @NonNull
  public final TextView windSpeed;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null, so every public field
   * is set once and is never null.
   */
  private BellenorSummaryPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLine, @NonNull LocationCardView locationCard,
      @NonNull TextView placeDetailText, @NonNull AppCompatImageView placeIcon,
      @NonNull TextView placeTitleText, @NonNull TextView temperature,
      @NonNull TextView weatherDesc, @NonNull AppCompatImageView weatherIcon,
      @NonNull ConstraintLayout weatherRoot, @NonNull TextView windSpeed) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.locationCard = locationCard;
    this.placeDetailText = placeDetailText;
    this.placeIcon = placeIcon;
    this.placeTitleText = placeTitleText;
    this.temperature = temperature;
    this.weatherDesc = weatherDesc;
    this.weatherIcon = weatherIcon;
    this.weatherRoot = weatherRoot;
    this.windSpeed = windSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorSummaryPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorSummaryPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so the returned view is always the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bellenor_summary_place, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorSummaryPlaceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each failed check breaks out of the labelled block
    // with it still set, skipping the remaining lookups and the constructor.
    int id;
    missingId: {
      id = R.id.first_line;
      // findChildViewById searches the views below rootView, so each ID must sit inside the root's
      // subtree, not on the root itself.
      ConstraintLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.location_card;
      LocationCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.place_detail_text;
      TextView placeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailText == null) {
        break missingId;
      }

      id = R.id.place_icon;
      AppCompatImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeIcon == null) {
        break missingId;
      }

      id = R.id.place_title_text;
      TextView placeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (placeTitleText == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather_desc;
      TextView weatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesc == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      AppCompatImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_root;
      ConstraintLayout weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      id = R.id.wind_speed;
      TextView windSpeed = ViewBindings.findChildViewById(rootView, id);
      if (windSpeed == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type raises
      // ClassCastException here.
      return new BellenorSummaryPlaceBinding((ConstraintLayout) rootView, firstLine, locationCard,
          placeDetailText, placeIcon, placeTitleText, temperature, weatherDesc, weatherIcon,
          weatherRoot, windSpeed);
    }
    // Example: if place_icon is absent, id still holds R.id.place_icon, and getResourceName gives
    // a name of the form package:id/place_icon, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
