/*
 * Contract that pairs a Flow of fundraising availability with a suspend sync call.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import kotlinx.coroutines.flow.Flow

interface FundraisingAvailabilityRepository {
    fun observeAvailability(): Flow<FundraisingAvailability>

    suspend fun sync()
}
