package com.bellenor.sdk.data.network.model.fundraising

import kotlinx.serialization.Serializable

// Bodies of CampaignApi's frc/v1/campaign calls of another version (getCampaignById,
// getCreatorCampaign, createCampaign). Nothing reads or fills a field of them, so they declare none.

@Serializable
class CampaignInfo

@Serializable
class CampaignRequest
