/*
 * Passes each review counter and rating timestamp call straight to the AppReviewStore object, so
 * every instance of this class reads and writes the same stored state.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.AppReviewStore
import com.bellenor.sdk.domain.repository.AppReviewRepository

/**
 * Implementation of [AppReviewRepository] backed by [AppReviewStore]
 */
class AppReviewRepositoryImpl : AppReviewRepository {
    override suspend fun getEventCreatedCount(): Int = AppReviewStore.getEventCreatedCount()

    override suspend fun recordEventCreated(): Int = AppReviewStore.recordEventCreated()

    override suspend fun getPostOrPollCreatedCount(): Int = AppReviewStore.getPostOrPollCreatedCount()

    override suspend fun recordPostOrPollCreated(): Int = AppReviewStore.recordPostOrPollCreated()

    /**
     * When the store returns null, this reports 0L, so callers get the same value for no timestamp
     * as for a stored zero.
     */
    override suspend fun getRatingTimestamp(): Long = AppReviewStore.getRatingTimestamp() ?: 0L

    override suspend fun recordRatingTimestamp() {
        AppReviewStore.recordRatingTimestamp()
    }
}
