/*
 * Reads a variant named "enabled" as its flag and one named "disabled" as the inverse; any other
 * name reads false. Writing always stores an "enabled" variant.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant

internal class EnabledToggle(name: String, defaultValue: Boolean = false) : BoolVariantToggle(name, defaultValue) {

    override fun toValue(variant: FeatureToggleVariant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled
            "disabled" -> !variant.enabled
            else -> false
        }

    override fun toVariant(value: Boolean): FeatureToggleVariant =
        FeatureToggleVariant("enabled", value)

}
