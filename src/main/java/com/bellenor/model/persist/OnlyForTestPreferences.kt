package com.bellenor.model.persist

import com.bellenor.model.pojo.Weather

/**
 * the preferences here are for test purpose only
 */
object OnlyForTestPreferences : Preferences("OnlyForTestPreferences") {
    /**
     * This plain var does not use autoSave, so it lives only in memory and resets when the process
     * restarts.
     */
    var weatherForecast: Weather? = null
    var isWeatherForecastEnabled by autoSave(false)
    var isPaymentWidgetEnabled by autoSave(false)
    var onboardingCountryCode by autoSave("")
    var campaignWidgetEnable by autoSave(false)

    var enableSplashForUiTest by autoSave(false)
    var skipSplashDoNotDisplayWhileFirstInstall by autoSave(false)
    var campaignSplashEnable by autoSave(false)
    var iso3CountryCode by autoSave("")
    var skipSplashOnTimePerDay by autoSave(false)
}
