/*
 * Declares the BrandPartnership flag on BaseToggle.IgnoreUnleashVariant with no variant mapping,
 * taking its auto-test answer from a stored test preference.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

internal class BrandPartnerAdsToggle : BaseToggle.IgnoreUnleashVariant() {
    override val featureName: String = "BrandPartnership"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isBrandPartnerAdsEnabled
}
