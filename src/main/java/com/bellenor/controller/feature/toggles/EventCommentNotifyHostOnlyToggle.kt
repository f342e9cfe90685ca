/*
 * Resolves the CommentNotifyHostOnly flag from its variant, returning a stored test preference
 * under auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class EventCommentNotifyHostOnlyToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "CommentNotifyHostOnly"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isEventCommentNotifyHostOnlyV2Enabled

    /**
     * Only "expose_notification_setting_with_host_as_default" can turn this on, and only if that
     * variant is enabled. The reference variant, the other two setting variants and any other name
     * all give false.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "reference" -> false

            "expose_notification_setting_without_default" -> false

            "expose_notification_setting_with_default" -> false

            "expose_notification_setting_with_host_as_default" -> variant.enabled

            else -> false
        }
}
