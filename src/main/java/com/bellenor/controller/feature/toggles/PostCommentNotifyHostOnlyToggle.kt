/*
 * Resolves the PostCommentNotifyHostOnly flag from its variant, or from a stored test preference
 * under auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class PostCommentNotifyHostOnlyToggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "PostCommentNotifyHostOnly"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.isPostCommentNotifyHostOnlyEnabled

    /**
     * "enabled" passes variant.enabled through and "disabled" inverts it, so a disabled "disabled"
     * variant gives true. Unknown names give false.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        when (variant.name) {
            "enabled" -> variant.enabled

            "disabled" -> !variant.enabled

            else -> false
        }
}
