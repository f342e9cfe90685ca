package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

/**
 * Reads EditedCampaign.theme; the value may be null, so callers must handle it.
 */
private val campaignThemeProperty: KProperty1<EditedCampaign, CampaignTheme?> = EditedCampaign::theme
