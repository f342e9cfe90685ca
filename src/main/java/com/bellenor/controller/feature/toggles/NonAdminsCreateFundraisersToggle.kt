/*
 * Resolves the NonAdminsCreateFundraisers flag from its variant, or from a stored test preference
 * under auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class NonAdminsCreateFundraisersToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "NonAdminsCreateFundraisers"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isNonAdminsCreateFundraisersEnabled

    /**
     * "enabled" passes variant.enabled through and "disabled" inverts it, so a disabled "disabled"
     * variant gives true. Every other name gives false.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled

            "disabled" -> !variant.enabled

            else -> false
        }
}
