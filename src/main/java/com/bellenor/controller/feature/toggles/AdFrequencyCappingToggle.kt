/*
 * Reads the AdFrequencyCappingDisabled flag by variant name: "enabled" passes variant.enabled,
 * "disabled" inverts it, and any other name is off. Auto-tests always see it off.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle

import io.getunleash.data.Variant

internal class AdFrequencyCappingToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "AdFrequencyCappingDisabled"
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled

            "disabled" -> !variant.enabled

            else -> false
        }

    override fun isEnabledForAutoTest() = false
}
