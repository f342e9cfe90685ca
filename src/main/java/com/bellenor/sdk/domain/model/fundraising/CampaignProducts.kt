/*
 * Serializable product section of a campaign; every field has a default, so JSON with missing keys
 * still decodes.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.Serializable

@Serializable
data class CampaignProducts(
    val title: String = "",
    val description: String = "",
    val deliveryTime: String = "",
    val learnMoreDesc: String = "",
    val learnMoreLink: String = "",
    val products: List<CampaignProduct> = emptyList()
)
