/*
 * Supplies the ad, zone and VAST endpoint URLs. Each getter returns its fixed default unless the
 * mock ad server is enabled, and then returns the matching value held in Mock instead.
 */
package com.bellenor.ad

import com.bellenor.app.AppConfig
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.persist.Preferences

object AdServer {
    private const val DEFAULT_ADVERTS_URL = "https://ads.example/adserve/multi"
    private const val DEFAULT_ZONES_URL = "/core/v1/ad-zones"
    private const val DEFAULT_VAST_URL = "https://ads.example/vast.spark"

    var advertsUrl: String
        get() = if (isMockEnabled) Mock.advertsUrl else DEFAULT_ADVERTS_URL
        set(value) {
            // Setters write only to Mock, even while mocking is off, so a value set then is
            // returned only once isMockEnabled becomes true.
            Mock.advertsUrl = value
        }

    var zonesUrl: String
        get() = if (isMockEnabled) Mock.zonesUrl else DEFAULT_ZONES_URL
        set(value) {
            Mock.zonesUrl = value
        }

    var vastUrl: String
        get() = if (isMockEnabled) Mock.vastUrl else DEFAULT_VAST_URL
        set(value) {
            Mock.vastUrl = value
        }

    /**
     * Both the auto-test build flag and the test preference must be true.
     */
    val isMockEnabled get() = AppConfig.FOR_AUTO_TEST && OnlyForTestPreferences.isMockAdServerEnabled

    /**
     * Each URL delegates to autoSave, seeded with the matching default.
     */
    private object Mock : Preferences("mock_ad_server") {
        var advertsUrl: String by autoSave(DEFAULT_ADVERTS_URL)
        var zonesUrl: String by autoSave(DEFAULT_ZONES_URL)
        var vastUrl: String by autoSave(DEFAULT_VAST_URL)
    }
}
