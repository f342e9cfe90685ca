/*
 * Contract for observing and refreshing home sections by country code. When refreshing,
 * avoidMillis defaults to 0L.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import kotlinx.coroutines.flow.Flow

interface FrcHomeSectionRepository {

    fun observeSections(countryCode: String): Flow<List<FrcHomeSection>>

    suspend fun refreshSections(countryCode: String, avoidMillis: Long = 0L)
}
