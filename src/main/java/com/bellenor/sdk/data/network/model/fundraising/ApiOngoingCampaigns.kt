/*
 * Holds ongoing campaigns with a promo string; neither field has a default.
 */
package com.bellenor.sdk.data.network.model.fundraising

import com.bellenor.sdk.domain.model.fundraising.Campaign

data class ApiOngoingCampaigns(
    val campaigns: List<Campaign>,
    val frcPromo: String
)
