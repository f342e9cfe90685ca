/*
 * Holds campaign counts for four states, each zero when the field is missing from serialized data.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.Serializable

@Serializable
data class CampaignsOverview(
  val activeCampaigns: Int = 0,
  val pastCampaigns: Int = 0,
  val upcomingCampaigns: Int = 0,
  val pendingCampaigns: Int = 0,
)
