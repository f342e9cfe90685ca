/*
 * Displays one match summary. bind() fills, in order, the team names and shirt tints, the
 * formatted start time, the place block and the weather block from the given Bellenor and Weather.
 * The two shirt drawables are created once in init, and each bind only retints them. The place and
 * weather sections set their visibility on every path. The image loader and place click listener
 * come from the caller and are handed to the embedded location card or the place root;
 * getLocationCardView exposes that card directly.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.persist.WeatherForecastPreference
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.location.hasLatLon
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewMatchInformationBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.WeatherUtil
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.toColor
import com.bellenor.view.widgets.drawable.TeamShirtDrawable

import java.util.Objects

import kotlin.jvm.JvmOverloads

/**
 * Shows one match's teams, start time, place and weather. bind() refreshes every section, so the
 * same view can be bound again with another Bellenor.
 */
class MatchInformationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent adds the layout's views to this LinearLayout; as a property
     * initializer it runs before init, so init can already use binding.
     */
    private val binding = ViewMatchInformationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept as given; the location card receives the same instance in setImageLoader.
     */
    private var imageLoader: ImageLoader? = null

    init {
        // Stacks the inflated sections top to bottom.
        orientation = VERTICAL
        // Both shirts use the same pixel size from R.dimen.c24.
        val shirtSize = resources.getDimensionPixelSize(R.dimen.c24)
        setupTeamShirt(context, binding.homeTeamShirt, shirtSize)
        setupTeamShirt(context, binding.awayTeamShirt, shirtSize)
    }

    /**
     * requireNonNull throws a NullPointerException during construction if either shirt icon fails
     * to load, so a missing resource fails at once rather than at draw time.
     */
    private fun setupTeamShirt(context: Context, imageView: ImageView, iconSize: Int) {
        val teamShirtDrawable = TeamShirtDrawable(
            Objects.requireNonNull<Drawable>(AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_filled)),
            Objects.requireNonNull<Drawable>(AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_bordered)),
            iconSize,
            isDarkMode(context)
        )
        teamShirtDrawable.setBounds(0, 0, teamShirtDrawable.intrinsicWidth, teamShirtDrawable.intrinsicHeight)
        // Only this view sets the no-colour border, here to the theme primary colour;
        // MatchScoreView leaves it as the drawable's own value.
        teamShirtDrawable.borderColorWhenNoShirtColor = resources.getColor(R.color.md_theme_primary, null)
        imageView.setImageDrawable(teamShirtDrawable)
    }

    /**
     * A null location hides the whole place block. Because weatherRoot belongs to the same
     * included layout, this also hides the weather even when updateWeather has made weatherRoot
     * visible.
     */
    private fun updateEventPlace(bellenor: Bellenor) {
        val location = bellenor.location
        if (location != null) {
            binding.eventPlace.root.isVisible = true
            binding.eventPlace.placeTitleText.text = location.featureName
            // Only null or empty hides the address; a whitespace-only addressLine is still shown.
            if (location.addressLine.isNullOrEmpty()) {
                binding.eventPlace.placeDetailText.isVisible = false
            } else {
                binding.eventPlace.placeDetailText.isVisible = true
                binding.eventPlace.placeDetailText.text = location.addressLine
            }
            // The map card is shown and updated only when the location has coordinates. For
            // example, a location with a featureName but no lat/lon shows only the title and
            // address.
            if (location.hasLatLon()) {
                binding.eventPlace.locationCard.isVisible = true
                binding.eventPlace.locationCard.updateLocation(location)
            } else {
                binding.eventPlace.locationCard.isVisible = false
            }
        } else {
            binding.eventPlace.root.isVisible = false
        }
    }

    private fun updateEventTime(bellenor: Bellenor) {
        // The start time has no hide path; it is overwritten on every bind.
        val startTimeString = DatetimeFormatter.getDefault().formatDefault(bellenor.startTime)
        binding.matchStartTime.text = startTimeString
    }

    private fun updateMatchTeams(bellenor: Bellenor) {
        // Without matchInfo the names and shirt tints are cleared, so a rebound view shows nothing
        // from the previous bind.
        val matchInfo = bellenor.matchInfo ?: run {
            binding.homeTeamName.text = ""
            binding.awayTeamName.text = ""
            binding.homeTeamShirt.drawable.setTintList(null)
            binding.awayTeamShirt.drawable.setTintList(null)
            return
        }

        // AWAY puts the opponent on the home (first) side. Every other type puts the user's own
        // team there. For example, with type AWAY, teamName "A" and opponentName "B", the home
        // side shows B and the away side shows A.
        when (matchInfo.type) {
            MatchType.AWAY -> {
                // toColor yields null when the colour can't be used. The tint is then cleared
                // instead of left from an earlier bind.
                val homeTeamColor = matchInfo.opponentColour.toColor()
                if (homeTeamColor == null) {
                    binding.homeTeamShirt.drawable.setTintList(null)
                } else {
                    binding.homeTeamShirt.drawable.setTintList(ColorStateList.valueOf(homeTeamColor))
                }
                binding.homeTeamName.text = matchInfo.opponentName

                val awayTeamColor = matchInfo.teamColour.toColor()
                if (awayTeamColor == null) {
                    binding.awayTeamShirt.drawable.setTintList(null)
                } else {
                    binding.awayTeamShirt.drawable.setTintList(ColorStateList.valueOf(awayTeamColor))
                }
                binding.awayTeamName.text = matchInfo.teamName
            }

            else -> {
                val homeTeamColor = matchInfo.teamColour.toColor()
                if (homeTeamColor == null) {
                    binding.homeTeamShirt.drawable.setTintList(null)
                } else {
                    binding.homeTeamShirt.drawable.setTintList(ColorStateList.valueOf(homeTeamColor))
                }
                binding.homeTeamName.text = matchInfo.teamName

                val awayTeamColor = matchInfo.opponentColour.toColor()
                if (awayTeamColor == null) {
                    binding.awayTeamShirt.drawable.setTintList(null)
                } else {
                    binding.awayTeamShirt.drawable.setTintList(ColorStateList.valueOf(awayTeamColor))
                }
                binding.awayTeamName.text = matchInfo.opponentName
            }
        }
    }

    /**
     * A null weather hides the block and returns before the unit preferences are read.
     */
    private fun updateWeather(bellenor: Bellenor, weather: Weather?) {
        if (weather == null) {
            binding.eventPlace.weatherRoot.isVisible = false
            return
        } else {
            binding.eventPlace.weatherRoot.isVisible = true
        }

        // The units are read from the preference on each call, so a unit change appears on the
        // next bind.
        val temperatureUnit = WeatherForecastPreference.temperatureUnit
        val speedUnit = WeatherForecastPreference.speedUnit

        binding.eventPlace.apply {
            // The icon depends on the symbol code and on weather.isLight, which is passed negated.
            weatherIcon.setImageDrawable(
                WeatherUtil.getWeatherIconSymbolCode(weather.weatherSymbolCode, !weather.isLight)
            )
            windSpeed.text = WeatherUtil.formatWindSpeed(context, weather, speedUnit)
            temperature.text = WeatherUtil.formatTemperature(weather, temperatureUnit)
            // The text colour is computed with the same unit that formats the temperature.
            temperature.setTextColor(WeatherUtil.getTemperatureColor(context, weather, temperatureUnit))
            weatherDesc.text = WeatherUtil.getWeatherTextBySymbolCode(weather.weatherSymbolCode)
        }
    }

    /**
     * Each update sets its own views, so calling bind again with another Bellenor or a null
     * weather replaces what the previous call showed.
     */
    fun bind(bellenor: Bellenor, weather: Weather?) {
        updateMatchTeams(bellenor)
        updateEventTime(bellenor)
        updateEventPlace(bellenor)
        updateWeather(bellenor, weather)
    }

    fun getLocationCardView(): LocationCardView {
        return binding.eventPlace.locationCard
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
        binding.eventPlace.locationCard.setImageLoader(imageLoader)
    }

    fun setPlaceClickListener(listener: View.OnClickListener) {
        // The listener sits on the place block's root, whose children include the location card
        // and the weather row.
        binding.eventPlace.root.setOnClickListener(listener)
    }
}
