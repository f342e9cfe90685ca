/*
 * Immutable value pairing one campaign with avatar strings and non-sales member names.
 */
package com.bellenor.sdk.domain.model.usertodo

import com.bellenor.sdk.domain.model.fundraising.Campaign

data class CampaignSplash(
	val campaign: Campaign,
	val avatars: List<String>,
	val nonSalesMemberNames: List<String>,
)
