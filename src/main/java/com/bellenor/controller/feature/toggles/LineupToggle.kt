/*
 * Resolves the LineUp flag from its variant name, or from a stored test preference under
 * auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class LineupToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "LineUp"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isLineupEnabled

    /**
     * "on" keeps variant.enabled and "off" inverts it, so a disabled "off" variant reads as on.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "on" -> variant.enabled

            "off" -> !variant.enabled

            else -> false
        }
}
