/*
 * Maps a boolean feature toggle to and from one named variant, in both directions.
 */
package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant

class EventCommentNotifyHostToggle(name: String, defaultValue: Boolean = false) : BoolVariantToggle(name, defaultValue) {

    override fun toValue(variant: FeatureToggleVariant): Boolean {
        // Only that variant name passes its enabled flag through. Any other name reads as false,
        // whatever its enabled flag says.
        return when (variant.name) {
            "expose_notification_setting_with_host_as_default" -> {
                variant.enabled
            }

            else -> false
        }
    }

    override fun toVariant(value: Boolean): FeatureToggleVariant {
        return FeatureToggleVariant("expose_notification_setting_with_host_as_default", value)
    }
}
