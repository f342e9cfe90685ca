/*
 * Provides campaign templates per country code as a flow, with a refresh whose avoidMillis
 * defaults to 0.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.flow.Flow

interface CampaignTemplateRepository {

    fun observeTemplates(countryCode: String): Flow<List<CampaignTemplate>>

    suspend fun refreshTemplates(countryCode: String, avoidMillis: Long = 0L)
}
