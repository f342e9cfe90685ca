package com.bellenor.sdk.domain.repository

interface AppReviewRepository {

    /**
     * Each record method returns an Int, and the get*Count methods read the counts separately.
     */
    suspend fun recordEventCreated(): Int
    suspend fun recordPostOrPollCreated(): Int

    suspend fun getEventCreatedCount(): Int
    suspend fun getPostOrPollCreatedCount(): Int

    /**
     * Get the timestamp of the last rating.
     */
    suspend fun getRatingTimestamp(): Long

    /**
     * Record the time of the current rating.
     */
    suspend fun recordRatingTimestamp()
}
