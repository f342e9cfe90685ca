/*
 * Same throttled fetch-and-store cycle as the template repository, keyed by template id, except
 * refreshThemes hands back what it fetched.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datasource.fundraising.CampaignThemeSource
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.repository.CampaignThemeRepository
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.coroutines.flow.Flow

class CampaignThemeRepositoryImpl(
    private val themeSource: CampaignThemeSource,
) : CampaignThemeRepository {
    override fun observeThemes(templateId: String): Flow<List<CampaignTheme>> {
        return themeSource.getLocalThemes(templateId)
    }

    /**
     * Null means the throttle skipped the fetch; otherwise the saved list returns, so a skip
     * differs from an empty result.
     */
    override suspend fun refreshThemes(templateId: String, avoidMillis: Long): List<CampaignTheme>? {
        if (avoidMillis > 0 &&
            themeSource.getFetchedTimestamp(templateId) + avoidMillis >= currentEpochMilliseconds()
        ) {
            return null
        }
        val remoteData = themeSource.getRemoteThemes(templateId)
        themeSource.saveLocalThemes(templateId, remoteData)
        // Written last, so a failed fetch or save leaves the throttle untouched.
        themeSource.saveFetchedTimestamp(templateId, currentEpochMilliseconds())
        return remoteData
    }
}
