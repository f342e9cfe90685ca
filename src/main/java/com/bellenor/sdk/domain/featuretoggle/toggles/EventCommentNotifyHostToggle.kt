package com.bellenor.sdk.domain.featuretoggle.toggles

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant

class EventCommentNotifyHostToggle(name: String, defaultValue: Boolean = false) : BoolVariantToggle(name, defaultValue) {

    /**
     * Only this variant name reads its enabled flag; any other name maps to false.
     */
    override fun FeatureToggleVariant.toValue(): Boolean {
        return when (this.name) {
            "expose_notification_setting_with_host_as_default" -> {
                this.enabled
            }

            else -> false
        }
    }

    /**
     * Always writes the same name, so toValue reads it back.
     */
    override fun Boolean.toVariant(): FeatureToggleVariant {
        return FeatureToggleVariant("expose_notification_setting_with_host_as_default", this)
    }
}
