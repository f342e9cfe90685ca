package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as false.
 */
@Serializable
data class FundraisingAvailability(
    /** Whether bonus (cashback) is visible */
    @SerialName("cashback")
    val isBonusVisible: Boolean = false,
    /** Whether campaigns are visible */
    @SerialName("campaigns")
    val isCampaignVisible: Boolean = false,
    /** Whether campaigns can be created */
    @SerialName("campaignsAvailable")
    val isCampaignCreatable: Boolean = false,
) {

    companion object {
        /**
         * Both flags are false, so campaigns are neither visible nor creatable.
         */
        val EMPTY = FundraisingAvailability()
    }
}
