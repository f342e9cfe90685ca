/*
 * Public toggle for EventMatchFeePromotion, resolved from its variant or from a stored test
 * preference under auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

class EventMatchFeePromotion : BaseToggle.CareUnleashVariant() {
    override val featureName = "EventMatchFeePromotion"

    override fun isEnabledForAutoTest() = OnlyForTestPreferences.eventMatchFeePromotion

    /**
     * "on" keeps variant.enabled, "off" inverts it, and other names are false.
     */
    override fun isVariantEnabled(variant: Variant) = when (variant.name) {
        "on" -> variant.enabled
        "off" -> !variant.enabled
        else -> false
    }
}
