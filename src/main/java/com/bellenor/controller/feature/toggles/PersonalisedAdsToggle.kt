/*
 * Declares the ToggleAdsTargeting flag on BaseToggle.IgnoreUnleashVariant, and auto-tests always
 * see it off.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle

internal class PersonalisedAdsToggle : BaseToggle.IgnoreUnleashVariant() {
    override val featureName = "ToggleAdsTargeting"

    override fun isEnabledForAutoTest() = false
}
