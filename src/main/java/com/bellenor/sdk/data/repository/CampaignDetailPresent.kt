/*
 * Reports whether a stored campaign row carries its mapped detail.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign

internal fun campaignDetailPresent(campaign: DbCampaign): Boolean = campaign.detail != null
