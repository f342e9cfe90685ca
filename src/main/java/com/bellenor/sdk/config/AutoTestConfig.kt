/*
 * Holds switches for automated tests as a singleton; every var except weatherForecast is delegated
 * to preference() with the default shown, under the "test_config" name passed to
 * ConfigPreferences.
 */
package com.bellenor.sdk.config

import android.annotation.SuppressLint
import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

/**
 * The singleton keeps a Context, hence the suppressed lint warning.
 */
@SuppressLint("StaticFieldLeak")
object AutoTestConfig : ConfigPreferences<AutoTestConfig>("test_config") {

    /**
     * Koin's inject is lazy, so SdkKoin must be started before context is first read.
     */
    override val context: Context by SdkKoin.inject<Context>()

    /**
     * Not delegated to preference(), so this value lives only in memory.
     */
    var weatherForecast: Weather? = null

    var campaignSplashEnable by preference(false)
    var campaignWidgetEnable by preference(false)
    var iso3CountryCode: String by preference("")
    var isWeatherForecastEnabled: Boolean by preference(false)
    var skipSplashOnTimePerDay: Boolean by preference(false)
    var skipSplashDoNotDisplayWhileFirstInstall: Boolean by preference(false)
    var enableSplashForUiTest: Boolean by preference(false)
    var isPaymentWidgetEnabled: Boolean by preference(false)
    var onboardingCountryCode: String by preference("")
    var ignoreTestDeviceIds: Boolean by preference(false)
    var adConsentEnabled: Boolean by preference(false)
}
