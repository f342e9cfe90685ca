/*
 * Returns the stored detail, throwing NullPointerException when it is null.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign

internal fun requireCampaignDetail(campaign: DbCampaign): Campaign = campaign.detail!!
