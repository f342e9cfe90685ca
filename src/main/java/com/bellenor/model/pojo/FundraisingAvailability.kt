package com.bellenor.model.pojo

/**
 * POJO to represent the possible features in relation to Fundraising
 */
data class FundraisingAvailability(
    val isBonusVisible: Boolean,
    val isCampaignVisible: Boolean,
    val isCampaignCreatable: Boolean
)
