package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

/**
 * Reads payoutAccount; non-null type, so a read always yields an account.
 */
private val campaignPayoutAccountProperty: KProperty1<EditedCampaign, CampaignPayoutAccount> = EditedCampaign::payoutAccount
