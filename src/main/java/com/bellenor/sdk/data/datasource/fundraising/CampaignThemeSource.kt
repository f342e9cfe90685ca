/*
 * Same contract as the template source, but keyed by template id and holding campaign themes:
 * remote fetch, local flow, local save, and a fetch timestamp.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import kotlinx.coroutines.flow.Flow

interface CampaignThemeSource {

    fun getFetchedTimestamp(templateId: String): Long

    fun getLocalThemes(templateId: String): Flow<List<CampaignTheme>>

    suspend fun getRemoteThemes(templateId: String): List<CampaignTheme>

    fun saveFetchedTimestamp(templateId: String, timestamp: Long)

    fun saveLocalThemes(templateId: String, templates: List<CampaignTheme>)
}
