/*
 * Contract for campaign templates per country code: a suspending remote fetch, a local read as an
 * observable flow, a local replace, and a stored fetch timestamp per country.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.flow.Flow

interface CampaignTemplateSource {

    fun getFetchedTimestamp(countryCode: String): Long

    fun getLocalTemplates(countryCode: String): Flow<List<CampaignTemplate>>

    suspend fun getRemoteTemplates(countryCode: String): List<CampaignTemplate>

    fun saveFetchedTimestamp(countryCode: String, timestamp: Long)

    fun saveLocalTemplates(countryCode: String, templates: List<CampaignTemplate>)
}
