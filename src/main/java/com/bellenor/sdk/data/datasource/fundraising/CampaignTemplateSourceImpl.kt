/*
 * Caches campaign templates per country code. Templates come from CampaignApi and are stored as
 * rows holding the template id, the country and the template itself, and a per-country fetch
 * timestamp is kept through the session property DAO. Saving templates and saving the timestamp
 * are separate calls, so the caller decides their order.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.database.TransactionManager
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
    private val transactionManager: TransactionManager,
    private val templateDao: CampaignTemplateDao,
    private val propertyDao: SessionPropertyDao
) : CampaignTemplateSource {

    override fun getFetchedTimestamp(countryCode: String): Long =
        propertyDao.getCampaignTemplatesFetchTimestamp(countryCode)

    /**
     * flowOn moves the upstream DAO query and the row-to-detail mapping onto Dispatchers.IO,
     * whatever dispatcher collects. Each emission is the country's full current list.
     */
    override fun getLocalTemplates(countryCode: String): Flow<List<CampaignTemplate>> {
        return templateDao.getAllByCountry(countryCode)
            .map { dbTemplates -> dbTemplates.map { it.detail } }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun getRemoteTemplates(countryCode: String): List<CampaignTemplate> {
        return campaignApi.getCampaignTemplates(countryCode)
    }

    override fun saveFetchedTimestamp(countryCode: String, timestamp: Long) {
        propertyDao.setCampaignTemplatesFetchTimestamp(countryCode, timestamp)
    }

    override fun saveLocalTemplates(countryCode: String, templates: List<CampaignTemplate>) {
        // Clearing before upserting makes the stored set match the given list exactly. Templates
        // missing from the new list disappear, and an empty list leaves the country with no rows.
        transactionManager.transaction {
            templateDao.clearByCountry(countryCode)
            for (template in templates) {
                templateDao.upsert(DbCampaignTemplate(template.id, countryCode, template))
            }
        }
    }
}
