/*
 * Reads a variant named "on" as its flag and one named "off" as the inverse; any other name reads
 * false. Writing always stores an "on" variant.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant

internal class OnOffToggle(name: String, defaultValue: Boolean = false) : BoolVariantToggle(name, defaultValue) {

    override fun toValue(variant: FeatureToggleVariant): Boolean =
        when (variant.name) {
            "on" -> variant.enabled
            "off" -> !variant.enabled
            else -> false
        }

    override fun toVariant(value: Boolean): FeatureToggleVariant =
        FeatureToggleVariant("on", value)

}
