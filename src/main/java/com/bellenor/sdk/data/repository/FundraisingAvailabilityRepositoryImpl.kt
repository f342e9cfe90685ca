package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.FundraisingAvailabilityStore
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Implements the [FundraisingAvailabilityRepository] contract.
 *
 * - Observing returns the data stored in [FundraisingAvailabilityStore].
 * - Syncing fetches the availability from the API and replaces the stored value.
 */
internal class FundraisingAvailabilityRepositoryImpl(private val profileApi: ProfileApi) : FundraisingAvailabilityRepository {
    override fun observeAvailability(): Flow<FundraisingAvailability> = FundraisingAvailabilityStore.data.filterNotNull()

    override suspend fun sync() {
        // If this call throws, the exception propagates before the store is touched, so observers
        // keep the last stored value.
        val available = profileApi.getFundraisingAvailability()
        // The current stored value is ignored; the fetched value replaces it whole.
        FundraisingAvailabilityStore.updateData { available }
    }
}
