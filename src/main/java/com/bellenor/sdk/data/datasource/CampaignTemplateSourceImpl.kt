/*
 * Caches campaign templates per country code. getRemoteTemplates fetches the list from
 * CampaignApi, saveLocalTemplates replaces that country's rows, and getLocalTemplates streams them
 * back as domain objects. The last fetch time is stored per country in session properties, apart
 * from the rows.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbCampaignTemplate
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CampaignTemplateSourceImpl(
    private val campaignApi: CampaignApi,
    private val transactional: MainDatabase.Transactional,
    private val templateDao: CampaignTemplateDao,
    private val propertyDao: SessionPropertyDao,
) : CampaignTemplateSource {

    override fun getFetchedTimestamp(countryCode: String): Long =
        propertyDao.getCampaignTemplatesFetchTimestamp(countryCode)

    /**
     * Each list the DAO flow emits is mapped row by row to its stored detail. flowOn runs the
     * query and the mapping on the IO dispatcher instead of the collector's.
     */
    override fun getLocalTemplates(countryCode: String): Flow<List<CampaignTemplate>> =
        templateDao.getAllByCountry(countryCode)
            .map { it.map(DbCampaignTemplate::detail) }
            .flowOn(Dispatchers.IO)

    override suspend fun getRemoteTemplates(countryCode: String): List<CampaignTemplate> =
        campaignApi.getCampaignTemplates(countryCode)

    override fun saveFetchedTimestamp(countryCode: String, timestamp: Long) {
        propertyDao.setCampaignTemplatesFetchTimestamp(countryCode, timestamp)
    }

    override fun saveLocalTemplates(countryCode: String, templates: List<CampaignTemplate>) {
        // Clearing before upserting drops templates that the new list no longer holds, and the
        // transaction keeps both steps together. An empty list leaves the country with no rows.
        transactional.transaction {
            templateDao.clearByCountry(countryCode)
            for (template in templates) {
                templateDao.upsert(DbCampaignTemplate(template.id, countryCode, template))
            }
        }
    }
}
