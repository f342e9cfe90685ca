/*
 * Changes the profile's country after turning a two-letter code into its three-letter form, and
 * sends no request when the result matches the current country. After a successful reply the new
 * code is stored locally, bonus data is pulled if supported, and a fundraising availability sync
 * is triggered.
 */
package com.bellenor.controller.business.commands.profile

import android.text.TextUtils

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.Self
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.JsonUtils

/**
 * Update a profile's country code.
 */
class UpdateProfileCountryCommand(controller: SessionController,
        private var mCountryCode: String)
    : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        if (TextUtils.isEmpty(mCountryCode)) {
            throw BellenorException(12, "invalid country")
        }

        // Convert directly if value is a 2 character ISO-3166 alpha 2
        if (mCountryCode.length == 2) {
            // A code such as "FR" becomes "FRA"; if no three-letter match is found, the two-letter
            // value is kept and sent as is.
            val alpha3Code = CountryUtils.alpha2CodeToAlpha3Code(mCountryCode)
            if (!TextUtils.isEmpty(alpha3Code)) {
                mCountryCode = alpha3Code!!
            }
        }

        // This check runs after conversion, so a two-letter input naming the current three-letter
        // country also ends here without a request.
        if (TextUtils.equals(mCountryCode, Self.countryCode)) {
            return
        }
        val request = httpPut("UpdateProfile", "core/v1/profile")
                .body(JsonUtils.toJsonObject("countryCode", mCountryCode))
                .build()
        val response = send(request)
        if (!response.isSuccessful) {
            return
        }
        val countryCode = JsonUtils.parseStringProperty(response.json(), "countryCode")
        // Falls back to the requested code when the reply lacks countryCode.
        ProfilePrivacyPreferences.updateCountryCode(
                countryCode ?: mCountryCode)
        if (Self.supportBonus()) {
            controller.pullBonus()
        }
        SyncManager.trigger("SyncFundraisingAvailability")
    }
}
