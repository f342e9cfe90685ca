/*
 * Resolves the PaymentRequestV2 flag, which is on only for the "version_2" variant.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

import io.getunleash.data.Variant

internal class PaymentRequestV2Toggle : BaseToggle.CareUnleashVariant() {
    override val featureName: String = "PaymentRequestV2"
    /**
     * Auto-tests count it as on only when the stored version string equals "version_2" exactly.
     */
    override fun isEnabledForAutoTest(): Boolean =
        OnlyForTestPreferences.paymentRequestVersion == "version_2"

    /**
     * Every other variant name is off, even if that variant is enabled.
     */
    override fun isVariantEnabled(variant: Variant): Boolean =
        if (variant.name == "version_2") {
            variant.enabled
        } else {
            false
        }
}
