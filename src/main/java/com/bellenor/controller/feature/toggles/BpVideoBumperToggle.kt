/*
 * Maps the BpVideoBumper variant to a boolean, using a stored test preference during auto-tests.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class BpVideoBumperToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "BpVideoBumper"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.bpVideoBumper

    /**
     * "on" keeps variant.enabled and "off" inverts it, so an "off" variant that is disabled yields
     * true.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "on" -> variant.enabled

            "off" -> !variant.enabled

            else -> false
        }
}
