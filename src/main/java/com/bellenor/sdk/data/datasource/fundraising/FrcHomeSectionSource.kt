/*
 * Declares a home section source keyed by country code that covers a remote fetch, a locally
 * cached stream and a fetch timestamp.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import kotlinx.coroutines.flow.Flow

interface FrcHomeSectionSource {
    fun getFetchedTimestamp(countryCode: String): Long

    fun getLocalSections(countryCode: String): Flow<List<FrcHomeSection>>

    suspend fun getRemoteSections(countryCode: String): List<ApiFrcHomeSection>

    fun saveFetchedTimestamp(countryCode: String, timestamp: Long)

    /**
     * Takes the API models that getRemoteSections returns, while getLocalSections yields domain
     * models.
     */
    fun saveLocalSections(countryCode: String, sections: List<ApiFrcHomeSection>)
}
