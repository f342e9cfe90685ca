/*
 * Binds the weather forecast dialog layout: a LinearLayout root holding a close icon, a weather
 * icon and two PreferenceView rows for the temperature unit and the wind unit. inflate creates the
 * view, optionally adds it to a parent, and hands it to bind. bind looks up the four children in
 * order and either builds the binding or reports the first missing ID by resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class WeatherForecastDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView iconWeather;

  @NonNull
  public final PreferenceView temperatureUnit;

  @NonNull
  public final PreferenceView windUnit;

  private WeatherForecastDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView iconWeather,
      @NonNull PreferenceView temperatureUnit, @NonNull PreferenceView windUnit) {
    this.rootView = rootView;
    this.close = close;
    this.iconWeather = iconWeather;
    this.temperatureUnit = temperatureUnit;
    this.windUnit = windUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of through the inflater, so parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.weather_forecast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that failed: if close and icon_weather are found but
    // temperature_unit is not, the message names temperature_unit and wind_unit is never looked
    // up.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      AppCompatImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      PreferenceView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.wind_unit;
      PreferenceView windUnit = ViewBindings.findChildViewById(rootView, id);
      if (windUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; all four children are known to
      // be non-null at this point.
      return new WeatherForecastDialogBinding((LinearLayout) rootView, close, iconWeather,
          temperatureUnit, windUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
