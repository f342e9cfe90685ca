/*
 * Exposes badge counts as a flow and single counts on demand, changes them through a transform of
 * the current counts, and marks activities or chats as seen.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.BadgeCounts
import kotlinx.coroutines.flow.Flow

interface BadgeRepository {

    fun observeBadgeCounts(): Flow<BadgeCounts>

    suspend fun getActivityBadgeCount(): Int

    suspend fun getChatBadgeCount(): Int

    suspend fun updateBadgeCounts(transform: (BadgeCounts) -> BadgeCounts)

    suspend fun markActivitiesAsSeen()

    suspend fun markChatsAsSeen()

    suspend fun refreshPostBadgeCounts()
}
