package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

/**
 * Reads payoutAccount; the value may be null, so callers must handle it.
 */
private val campaignPayoutAccountProperty: KProperty1<EditedCampaign, CampaignPayoutAccount?> = EditedCampaign::payoutAccount
