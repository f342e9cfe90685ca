/*
 * Sections are fetched and saved in their API form but read back as domain FrcHomeSection objects.
 * Everything is keyed by country code, and each country has its own fetch timestamp.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import kotlinx.coroutines.flow.Flow

interface FrcHomeSectionSource {

    fun getFetchedTimestamp(countryCode: String): Long

    fun getLocalSections(countryCode: String): Flow<List<FrcHomeSection>>

    suspend fun getRemoteSections(countryCode: String): List<ApiFrcHomeSection>

    fun saveFetchedTimestamp(countryCode: String, timestamp: Long)

    fun saveLocalSections(countryCode: String, sections: List<ApiFrcHomeSection>)
}
