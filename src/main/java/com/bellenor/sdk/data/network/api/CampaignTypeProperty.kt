/*
 * Holds a file-private reference to EditedCampaign's type property, a nullable CampaignType, for
 * reading it from any instance.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignTypeProperty: KProperty1<EditedCampaign, CampaignType?> = EditedCampaign::type
