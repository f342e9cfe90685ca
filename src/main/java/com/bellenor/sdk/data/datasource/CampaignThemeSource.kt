/*
 * Contract for caching campaign themes keyed by template id: a remote fetch, a local Flow, a
 * replace-all save and a per-template fetch timestamp.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import kotlinx.coroutines.flow.Flow

interface CampaignThemeSource {

    fun getFetchedTimestamp(templateId: String): Long

    fun getLocalThemes(templateId: String): Flow<List<CampaignTheme>>

    suspend fun getRemoteThemes(templateId: String): List<CampaignTheme>

    fun saveFetchedTimestamp(templateId: String, timestamp: Long)

    fun saveLocalThemes(templateId: String, templates: List<CampaignTheme>)
}
