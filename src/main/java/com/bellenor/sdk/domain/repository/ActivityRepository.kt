package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.activity.ActivitySummary
import kotlinx.coroutines.flow.Flow

/**
 * Every method except observeActivitySummaries suspends, so those calls must be made from a
 * coroutine.
 */
interface ActivityRepository {

    /**
     * Observes activity summaries.
     */
    fun observeActivitySummaries(): Flow<List<ActivitySummary>>

    /**
     * Refreshes the activity summaries.
     */
    suspend fun refreshActivitySummaries()

    /**
     * Starts initial activity sync operations.
     */
    suspend fun syncInitialActivities()

    /**
     * Syncs newer activities.
     */
    suspend fun syncNewerActivities()

    /**
     * Sends read ACKs for activity summaries.
     */
    suspend fun sendActivitySummaryReadAcks()

    /**
     * Marks activities as read for a specific scope.
     */
    suspend fun markActivitySummariesAsRead(target: ActivitySummary.ReadTarget)
}
