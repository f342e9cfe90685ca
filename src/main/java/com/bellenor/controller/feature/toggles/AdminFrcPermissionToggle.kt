/*
 * Resolves the AdminFrcPermission flag from its variant, or from a stored test preference under
 * auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class AdminFrcPermissionToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "AdminFrcPermission"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.adminFrcPermission

    /**
     * A variant named "disabled" that is itself disabled counts as on, and unknown names count as
     * off.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled

            "disabled" -> !variant.enabled

            else -> false
        }
}
