/*
 * Keeps a per-template local copy of campaign themes: getRemoteThemes loads them from campaignApi,
 * saveLocalThemes replaces the stored rows for one template, and getLocalThemes streams them back.
 * The time of the last fetch is kept per template in the session property store, apart from the
 * theme rows, so saving themes does not change it.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.database.TransactionManager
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
    private val transactionManager: TransactionManager,
    private val themeDao: CampaignThemeDao,
    private val propertyDao: SessionPropertyDao,
) : CampaignThemeSource {

    override fun getFetchedTimestamp(templateId: String) = propertyDao.getCampaignThemesFetchTimestamp(templateId)

    /**
     * Each emission is turned back into themes by taking the stored detail object, and flowOn runs
     * both the query and this mapping on the IO dispatcher.
     */
    override fun getLocalThemes(templateId: String): Flow<List<CampaignTheme>> =
            themeDao
                    .getAllByTemplateId(templateId)
                    .map { it.map { dbTheme -> dbTheme.detail } }
                    .flowOn(Dispatchers.IO)

    override suspend fun getRemoteThemes(templateId: String) = campaignApi.getCampaignThemes(templateId)

    override fun saveFetchedTimestamp(templateId: String, timestamp: Long) =
            propertyDao.setCampaignThemesFetchTimestamp(templateId, timestamp)

    override fun saveLocalThemes(templateId: String, themes: List<CampaignTheme>) {
        transactionManager.transaction {
            // Clearing first drops themes missing from the new list, and an empty list leaves the
            // template with no themes.
            themeDao.clearByTemplateId(templateId)
            // Id and preview fields get their own columns, but the whole theme is stored as the
            // detail read back by getLocalThemes.
            themes.forEach { theme ->
                themeDao.upsert(
                        DbCampaignTheme(theme.id, theme.preview, theme.previewUrl, theme.themeImage, templateId, theme)
                )
            }
        }
    }
}
