/*
 * Holds a file-private reference to EditedCampaign's prize property, a nullable Campaign.Prize,
 * for reading it from any instance.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignPrizeProperty: KProperty1<EditedCampaign, Campaign.Prize?> = EditedCampaign::prize
