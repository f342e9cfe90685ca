/*
 * Declares the EmailAsPrimaryVerificationMethod flag on BaseToggle.IgnoreUnleashVariant, with no
 * variant mapping, and reads its auto-test answer from a stored preference.
 */
package com.bellenor.controller.feature.toggles

import com.bellenor.controller.feature.BaseToggle
import com.bellenor.model.persist.OnlyForTestPreferences

internal class EmailAsPrimaryMethodToggle : BaseToggle.IgnoreUnleashVariant() {
    override val featureName: String = "EmailAsPrimaryVerificationMethod"
    override fun isEnabledForAutoTest(): Boolean = OnlyForTestPreferences.emailAsPrimaryVerificationMethod
}
