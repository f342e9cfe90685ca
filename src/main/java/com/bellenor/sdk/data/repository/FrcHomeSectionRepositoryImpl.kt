/*
 * Serves home sections per country code from the local source. Refreshes replace the local copy
 * from the remote source, throttled by a stored per-country fetch timestamp.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datasource.fundraising.FrcHomeSectionSource
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.repository.FrcHomeSectionRepository
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.coroutines.flow.Flow

class FrcHomeSectionRepositoryImpl(
    private val sectionSource: FrcHomeSectionSource
) : FrcHomeSectionRepository {
    /**
     * Refreshed data reaches observers only through the local source that refreshSections writes
     * to.
     */
    override fun observeSections(countryCode: String): Flow<List<FrcHomeSection>> {
        return sectionSource.getLocalSections(countryCode)
    }

    /**
     * Example: with avoidMillis = 60000 and a last fetch at T, a call at T + 30000 skips, since T
     * + 60000 < T + 30000 is false. A zero or negative avoidMillis always fetches.
     */
    override suspend fun refreshSections(countryCode: String, avoidMillis: Long) {
        // Skip the remote fetch while the last one is more recent than avoidMillis.
        if (avoidMillis <= 0 ||
            sectionSource.getFetchedTimestamp(countryCode) + avoidMillis < currentEpochMilliseconds()
        ) {
            val sections = sectionSource.getRemoteSections(countryCode)
            sectionSource.saveLocalSections(countryCode, sections)
            // The timestamp is taken after the fetch and written last. If the remote call throws,
            // nothing is saved and the next call tries again.
            sectionSource.saveFetchedTimestamp(countryCode, currentEpochMilliseconds())
        }
    }
}
