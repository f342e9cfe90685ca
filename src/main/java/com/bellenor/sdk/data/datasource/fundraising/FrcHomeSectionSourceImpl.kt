/*
 * Caches home sections per country code: getRemoteSections loads API models from campaignApi,
 * saveLocalSections replaces that country's stored rows with them, and getLocalSections streams
 * them back as domain models. A per-country fetch timestamp is kept in the session property store
 * and is written only through saveFetchedTimestamp.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.FrcHomeSectionDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbFrcHomeSection
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class FrcHomeSectionSourceImpl(
    private val campaignApi: CampaignApi,
    private val transactionManager: TransactionManager,
    private val sectionDao: FrcHomeSectionDao,
    private val propertyDao: SessionPropertyDao,
) : FrcHomeSectionSource {

    override fun getFetchedTimestamp(countryCode: String) = propertyDao.getFrcHomeSectionsFetchTimestamp(countryCode)

    override fun getLocalSections(countryCode: String): Flow<List<FrcHomeSection>> =
            sectionDao
                    .getAllByCountry(countryCode)
                    .map { it.map { dbSection -> dbSection.detail.toDomain() } }
                    .flowOn(Dispatchers.IO)

    override suspend fun getRemoteSections(countryCode: String) = campaignApi.getHomeSections(countryCode)

    override fun saveFetchedTimestamp(countryCode: String, timestamp: Long) =
            propertyDao.setFrcHomeSectionsFetchTimestamp(countryCode, timestamp)

    override fun saveLocalSections(countryCode: String, sections: List<ApiFrcHomeSection>) {
        transactionManager.transaction {
            // Removing the country's rows first drops sections that are absent from the new list,
            // and an empty list leaves none.
            sectionDao.clearByCountry(countryCode)
            sections.forEach { section -> sectionDao.upsert(DbFrcHomeSection(section.id, countryCode, section)) }
        }
    }
}
