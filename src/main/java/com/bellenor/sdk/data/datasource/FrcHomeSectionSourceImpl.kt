/*
 * Keeps fundraising home sections for each country. Sections fetched from the campaign API are
 * stored as database rows and read back as a flow of domain models. A fetch timestamp is kept for
 * each country in session properties, and writing it is not part of the sections transaction.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.MainDatabase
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
    private val transactional: MainDatabase.Transactional,
    private val sectionDao: FrcHomeSectionDao,
    private val propertyDao: SessionPropertyDao
) : FrcHomeSectionSource {

    override fun getFetchedTimestamp(countryCode: String): Long {
        return propertyDao.getFrcHomeSectionsFetchTimestamp(countryCode)
    }

    override fun getLocalSections(countryCode: String): Flow<List<FrcHomeSection>> {
        return sectionDao.getAllByCountry(countryCode)
            .map { sections ->
                sections.map { it.detail.toDomain() }
            }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun getRemoteSections(countryCode: String): List<ApiFrcHomeSection> {
        return campaignApi.getHomeSections(countryCode)
    }

    override fun saveFetchedTimestamp(countryCode: String, timestamp: Long) {
        propertyDao.setFrcHomeSectionsFetchTimestamp(countryCode, timestamp)
    }

    override fun saveLocalSections(countryCode: String, sections: List<ApiFrcHomeSection>) {
        transactional.transaction {
            // Clearing first drops sections the new list no longer contains, so an empty list
            // leaves the country with no sections.
            sectionDao.clearByCountry(countryCode)
            // Each row keeps the whole API section under its id and the country code.
            sections.forEach { section ->
                sectionDao.upsert(DbFrcHomeSection(section.id, countryCode, section))
            }
        }
    }
}
