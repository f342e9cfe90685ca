/*
 * Declares fetch, cache and freshness operations for campaign templates, all keyed by country
 * code: a remote fetch, an observed local list, a local save and a stored fetch timestamp.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.flow.Flow

interface CampaignTemplateSource {
    suspend fun getRemoteTemplates(countryCode: String): List<CampaignTemplate>
    fun getLocalTemplates(countryCode: String): Flow<List<CampaignTemplate>>

    fun saveLocalTemplates(countryCode: String, templates: List<CampaignTemplate>)
    fun getFetchedTimestamp(countryCode: String): Long
    fun saveFetchedTimestamp(countryCode: String, timestamp: Long)
}
