/*
 * Holds one weather value in a state flow and exposes it through two filtered views, one gated by
 * the display rule and one by the ad-targeting rule. loadWeather checks whether either rule wants
 * weather for a bellenor, skips the fetch when the relevant fields match the last successful
 * bellenor, and otherwise fetches and publishes the result. Both views re-check their rule against
 * bellenorBackup at emission time, so non-null weather reaches collectors only while that rule
 * holds for the stored bellenor.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.app.AppConfig
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.FetchWeatherUseCase
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.utils.DateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WeatherViewModel : ViewModel() {
    /**
     * Read once, on first use, for the life of the view model; outside auto-test builds the
     * forecast is always enabled.
     */
    private val weatherForecastEnabled by lazy {
        if (AppConfig.FOR_AUTO_TEST) {
            AutoTestConfig.isWeatherForecastEnabled
        } else {
            true
        }
    }
    /**
     * Shared by both public flows; as a StateFlow it drops equal consecutive values, so collectors
     * only see changes.
     */
    private val _weather = MutableStateFlow<Weather?>(null)
    val weatherInfo: Flow<Weather?> = WeatherInfoFlow(_weather, this)
    val weatherTargeting: Flow<Weather?> = WeatherTargetingFlow(_weather, this)

    /**
     * Recomputed on every read: a missing or empty birth date is allowed, otherwise the age must
     * be at least 18.
     */
    private val brandPartnerAdsEnabled: Boolean
        get() = (
            FeatureToggles.isBrandPartnerAdsEnabled
                && Me.dateOfBirth.let { it.isNullOrEmpty() || Me.age >= 18 }
            )
    /**
     * Set only after a successful fetch; needRefreshWeather compares against it and both public
     * flows evaluate their rules with it.
     */
    var bellenorBackup: Bellenor? = null

    fun loadWeather(bellenor: Bellenor): Job {
        return viewModelScope.launch {
            val showWeather = shouldDisplayWeatherInfo(bellenor)
            val needsLoadWeather = shouldLoadWeatherForAdTargeting(bellenor)
            // When neither rule applies, clear the weather so both flows emit null.
            if (!showWeather && !needsLoadWeather) {
                _weather.value = null
                return@launch
            }
            if (!needRefreshWeather(bellenor)) {
                return@launch
            }
            val location = bellenor.location
            // Any exception thrown by the fetch becomes a failure result here instead of escaping
            // the coroutine.
            val result = runCatching {
                // In the uiauto flavor, a configured forecast replaces the network call and counts
                // as a success.
                if (AppConfig.isUiautoFlavor() && AutoTestConfig.weatherForecast != null) {
                    return@runCatching AutoTestConfig.weatherForecast!!
                }

                FetchWeatherUseCase(
                    location?.latitude?.toString(),
                    location?.longitude?.toString(),
                    bellenor.startTime.toEpochMilliseconds(),
                    bellenor.endTime?.toEpochMilliseconds()
                ).invoke()
            }

            // On failure bellenorBackup stays as it was, so the next call compares against the last
            // successful bellenor.
            if (result.isSuccess) {
                bellenorBackup = bellenor
                _weather.value = result.getOrNull()
            }
            if (result.isFailure) {
                // A failed fetch clears the weather so that older data is not left visible.
                _weather.value = null
            }
        }
    }

    // To make sure we reduce the amount of weather fetches
    private fun needRefreshWeather(bellenor: Bellenor): Boolean {
        val location = bellenor.location ?: return false
        if (location.latitude == null || location.longitude == null) return false
        // With no earlier successful fetch there is nothing to compare against, so a fetch is
        // needed.
        val cache = bellenorBackup ?: return true
        // Refetch only when invite status, cancellation, coordinates, start time or end time
        // differ from the cached bellenor.
        return (
            cache.isInvited() != bellenor.isInvited() ||
                cache.isCancelled != bellenor.isCancelled ||
                cache.location?.latitude != bellenor.location?.latitude ||
                cache.location?.longitude != bellenor.location?.longitude ||
                cache.startTime != bellenor.startTime ||
                cache.endTime != bellenor.endTime
            )
    }

    internal fun shouldDisplayWeatherInfo(bellenor: Bellenor?): Boolean {
        if (!weatherForecastEnabled) return false
        if (bellenor == null ||
            bellenor.location == null ||
            bellenor.location?.latitude == null ||
            bellenor.location?.longitude == null ||
            bellenor.isCancelled ||
            !bellenor.isInvited()
        ) {
            return false
        }

        val weekInMillis = DateUtils.DAY_IN_MILLIS * 7
        // A missing end time counts as 0, which gives a negative diff and fails the check.
        // Example: an end three days ahead gives three days, inside 0..7 days, so true.
        val diff = (bellenor.endTime?.toEpochMilliseconds() ?: 0) - ServerTime.currentMillis()

        return diff in 0..weekInMillis
    }

    internal fun shouldLoadWeatherForAdTargeting(bellenor: Bellenor?): Boolean {
        // Unlike display, this rule ignores invite status, cancellation and the seven-day window,
        // and requires only coordinates and a bellenor that is not expired.
        if (!brandPartnerAdsEnabled) return false
        if (bellenor == null ||
            bellenor.location == null ||
            bellenor.location?.latitude == null ||
            bellenor.location?.longitude == null
        ) {
            return false
        }

        return !bellenor.isExpired
    }
}
