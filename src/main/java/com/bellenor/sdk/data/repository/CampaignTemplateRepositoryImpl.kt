/*
 * Serves campaign templates per country from local storage and refreshes them remotely, throttled
 * by a per-country fetch timestamp; observers see refreshed data through the local flow.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datasource.fundraising.CampaignTemplateSource
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.repository.CampaignTemplateRepository
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.coroutines.flow.Flow

class CampaignTemplateRepositoryImpl(
    private val templateSource: CampaignTemplateSource,
) : CampaignTemplateRepository {
    override fun observeTemplates(countryCode: String): Flow<List<CampaignTemplate>> {
        return templateSource.getLocalTemplates(countryCode)
    }

    override suspend fun refreshTemplates(countryCode: String, avoidMillis: Long) {
        // Skips while last fetch plus avoidMillis is not yet past now: fetched at 1000, avoid 500,
        // now 1400 gives 1500 >= 1400, so no call; avoidMillis 0 always fetches.
        if (avoidMillis > 0 &&
            templateSource.getFetchedTimestamp(countryCode) + avoidMillis >= currentEpochMilliseconds()
        ) {
            return
        }
        val remoteData = templateSource.getRemoteTemplates(countryCode)
        templateSource.saveLocalTemplates(countryCode, remoteData)
        templateSource.saveFetchedTimestamp(countryCode, currentEpochMilliseconds())
    }
}
