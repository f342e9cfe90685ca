/*
 * Serializable snapshot of ad consent state, deriving whether personalized data may be used.
 */
package com.bellenor.sdk.domain.model.ad

import kotlinx.serialization.Serializable

@Serializable
data class AdConsent(
    val lastUpdatedTime: Long,
    val shouldCollectConsent: Boolean,
    val bannerRequiredAtLocation: Boolean,
    val personalizedDataFlag: Boolean,
    val lastSyncedConsent: Boolean? = null
) {

    /**
     * True when no banner is required; otherwise only a true personalizedDataFlag allows access.
     */
    val canAccessPersonalizedData: Boolean
        get() = bannerRequiredAtLocation.not() || personalizedDataFlag

    companion object {
        /**
         * All flags false, so canAccessPersonalizedData is true.
         */
        val EMPTY = AdConsent(
            lastUpdatedTime = 0,
            shouldCollectConsent = false,
            bannerRequiredAtLocation = false,
            personalizedDataFlag = false,
            lastSyncedConsent = null
        )
    }
}
