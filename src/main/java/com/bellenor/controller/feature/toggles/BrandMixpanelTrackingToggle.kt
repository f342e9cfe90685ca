/*
 * Resolves the brand-partnership Mixpanel tracking flag from the variant name, and auto-tests
 * always get false.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle

import io.getunleash.data.Variant

internal class BrandMixpanelTrackingToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "BrandPartnershipExposurePotentialMixpanelTracking"
    /**
     * Unrecognised variant names return false, whatever variant.enabled holds.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled

            "disabled" -> !variant.enabled

            else -> false
        }

    override fun isEnabledForAutoTest(): Boolean = false
}
