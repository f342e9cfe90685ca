/*
 * Groups a list of Campaign domain models with a required, non-null frcPromo string.
 */
package com.bellenor.sdk.data.network.model

import com.bellenor.sdk.domain.model.fundraising.Campaign

data class ApiOngoingCampaigns(
    val campaigns: List<Campaign>,
    val frcPromo: String
)
