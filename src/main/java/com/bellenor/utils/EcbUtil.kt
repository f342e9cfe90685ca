/*
 * Returns true only for users aged 18 or over with a non-empty email and no consent given yet, in
 * groups whose country code is exactly GBR and whose activity matches cricket ignoring case.
 */
package com.bellenor.utils

import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.session.Me

object EcbUtil {

    @JvmStatic
    fun isEcbEnabled(groupActivity: String?, groupCountryCode: String?): Boolean =
        if (Me.age < 18 || Me.email.isNullOrEmpty() || Me.isEcbCommunicationConsentGiven) false else {
            !groupActivity.isNullOrEmpty() && !groupCountryCode.isNullOrEmpty() && "GBR" == groupCountryCode && groupActivity.equals(
                GroupActivity.CRICKET.key, ignoreCase = true
            )
        }
}
