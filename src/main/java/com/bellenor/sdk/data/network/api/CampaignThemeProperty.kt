package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

/**
 * Reads EditedCampaign.theme; non-null type, so a read always yields a theme.
 */
private val campaignThemeProperty: KProperty1<EditedCampaign, CampaignTheme> = EditedCampaign::theme
