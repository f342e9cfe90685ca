package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences
import io.getunleash.data.Variant

class WeatherForecastToggle : BaseToggle.CareUnleashVariant() {
    override fun getFeatureName(): String = "WeatherForecastForEvents"

    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isWeatherForecastEnabled

    /**
     * A variant named "disabled" is treated as on only when its enabled flag is false; any other
     * name is off.
     */
    override fun isVariantEnabled(variant: Variant): Boolean = when (variant.name) {
        "enabled" -> variant.enabled
        "disabled" -> !variant.enabled
        else -> false
    }
}
