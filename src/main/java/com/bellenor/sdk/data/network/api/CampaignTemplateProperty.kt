/*
 * Holds a file-private reference to EditedCampaign's template property, a nullable
 * CampaignTemplate, for reading it from any instance.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignTemplateProperty: KProperty1<EditedCampaign, CampaignTemplate?> = EditedCampaign::template
