/*
 * Resolves GROUPS_CROSS_SELL_BANNER from variant.enabled alone, ignoring the variant name, and
 * uses a stored test preference under auto-test.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

class GroupsCrossSellBannerToggle : BaseToggle.CareUnleashVariant() {
    override val featureName = "GROUPS_CROSS_SELL_BANNER"

    override fun isEnabledForAutoTest() = OnlyForTestPreferences.groupsCrossSellBannerToggle

    override fun isVariantEnabled(variant: Variant) = variant.enabled
}
