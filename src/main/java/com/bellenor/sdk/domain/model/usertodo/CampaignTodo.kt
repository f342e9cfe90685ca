/*
 * Immutable value holding campaigns and avatars, plus an optional CampaignSplash and two status
 * flags.
 */
package com.bellenor.sdk.domain.model.usertodo

import com.bellenor.sdk.domain.model.fundraising.Campaign

data class CampaignTodo(
	val splash: CampaignSplash?,
	val campaigns: List<Campaign>,
	val avatars: List<String>,
	val isActive: Boolean,
	val isSplashed: Boolean,
)
