/*
 * Declares suspend operations that report group-related usage actions, keyed by group id.
 */
package com.bellenor.sdk.data.repository

/**
 * Repository for usage operations.
 */
interface UsageRepository {
    suspend fun intendToCreateGroup()
    suspend fun promoteAppInGroup(groupId: String, action: String)
    suspend fun tipFundraising(groupId: String)
}
