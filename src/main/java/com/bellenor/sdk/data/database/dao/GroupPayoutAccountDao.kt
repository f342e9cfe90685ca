/*
 * Declares Room queries for each group's payout accounts: batch upsert, a one-shot read and a
 * Flow, both listed oldest first by ascending createdEpochMillis, and deletion of all accounts for
 * one group.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupPayoutAccountDao {
    @Upsert
    fun upsert(payoutAccounts: List<DbGroupPayoutAccount>)

    @Query("SELECT * FROM DbGroupPayoutAccount WHERE groupId = :groupId ORDER BY createdEpochMillis")
    fun getForGroup(groupId: String): List<DbGroupPayoutAccount>

    @Query("SELECT * FROM DbGroupPayoutAccount WHERE groupId = :groupId ORDER BY createdEpochMillis")
    fun observeForGroup(groupId: String): Flow<List<DbGroupPayoutAccount>>

    @Query("DELETE FROM DbGroupPayoutAccount WHERE groupId = :groupId")
    fun deleteForGroup(groupId: String)
}
