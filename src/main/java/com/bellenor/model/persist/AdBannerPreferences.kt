/*
 * Persists one Long, defaulting to 0, under the ad_banner preferences.
 */
package com.bellenor.model.persist

object AdBannerPreferences : Preferences("ad_banner") {
    var joinBonusNextDisplayTime by autoSave(0L)
}
