/*
 * Caches campaign themes per template id the same way templates are cached per country. Remote
 * themes come from CampaignApi and are saved by replacing every row for that template. They are
 * read back as a Flow of domain objects, and the last fetch time is kept per template in session
 * properties.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.dao.CampaignThemeDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbCampaignTheme
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CampaignThemeSourceImpl(
    private val campaignApi: CampaignApi,
    private val transactional: MainDatabase.Transactional,
    private val themeDao: CampaignThemeDao,
    private val propertyDao: SessionPropertyDao,
) : CampaignThemeSource {

    override fun getFetchedTimestamp(templateId: String): Long =
        propertyDao.getCampaignThemesFetchTimestamp(templateId)

    override fun getLocalThemes(templateId: String): Flow<List<CampaignTheme>> =
        themeDao.getAllByTemplateId(templateId)
            .map { it.map(DbCampaignTheme::detail) }
            .flowOn(Dispatchers.IO)

    override suspend fun getRemoteThemes(templateId: String): List<CampaignTheme> =
        campaignApi.getCampaignThemes(templateId)

    override fun saveFetchedTimestamp(templateId: String, timestamp: Long) {
        propertyDao.setCampaignThemesFetchTimestamp(templateId, timestamp)
    }

    override fun saveLocalThemes(templateId: String, themes: List<CampaignTheme>) {
        // Clear and upsert share one transaction, so stale themes for the template are dropped.
        // Each row takes the theme's id, preview fields and template id as separate arguments,
        // plus the whole theme as the last one.
        transactional.transaction {
            themeDao.clearByTemplateId(templateId)
            for (theme in themes) {
                themeDao.upsert(DbCampaignTheme(theme.id, theme.preview, theme.previewUrl, theme.themeImage, templateId, theme))
            }
        }
    }
}
