/*
 * Defines the data contract for coaches' corners. Observer methods return Flows: one for every
 * corner, one per corner, id-to-name maps, default image indexes and a welcome-shown flag. Suspend
 * methods refresh the data and perform membership actions, and most of them return the updated
 * CcCorner.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import kotlinx.coroutines.flow.Flow

interface CoachesCornerRepository {
    fun observeCorners(): Flow<List<CcCorner>>
    fun observeCorner(cornerId: String): Flow<CcCorner?>
    fun observeDefaultImageIndex(cornerId: String): Flow<Int>
    fun observeAllIdAndNames(): Flow<Map<String, String>>
    fun observeWelcomeDisplayed(): Flow<Boolean>

    /**
     * Map form of observeDefaultImageIndex, giving the indexes of many corners in one stream.
     */
    fun observeAllDefaultImageIndexes(): Flow<Map<String, Int>>

    suspend fun setWelcomeDisplayed(displayed: Boolean)
    suspend fun refresh()

    suspend fun changeCorner(cornerId: String, change: CcChange): CcCorner
    suspend fun applyToCorner(cornerId: String, groupIds: Set<String>): CcCorner

    suspend fun acceptApplication(cornerId: String, applicationId: String): CcCorner

    suspend fun rejectApplication(cornerId: String, applicationId: String): CcCorner
    /**
     * Unlike the other membership actions, this returns Unit rather than the updated corner.
     */
    suspend fun leaveCorner(cornerId: String, groupId: String)
    suspend fun claimAndInvite(
        cornerId: String,
        name: String?,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>,
    ): CcCorner
    suspend fun acceptAndChainInvite(
        cornerId: String,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>,
    ): CcCorner
}
