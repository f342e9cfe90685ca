/*
 * Room DAO for payout accounts, split by owner. Rows with a null groupId belong to the user's
 * profile, and rows with a groupId belong to that group.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellenor.sdk.data.database.model.DbPayoutAccount

/**
 * DAO for [DbPayoutAccount].
 */
@Dao
interface PayoutAccountDao {

    /**
     * REPLACE overwrites any existing row with the same id, so saving an account again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(payoutAccount: DbPayoutAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(payoutAccounts: List<DbPayoutAccount>)

    /**
     * IS NULL is required here because groupId = NULL never matches in SQL.
     */
    @Query("SELECT * FROM DbPayoutAccount WHERE groupId IS NULL")
    fun getForProfile(): List<DbPayoutAccount>

    @Query("SELECT * FROM DbPayoutAccount WHERE groupId = :groupId")
    fun getForGroup(groupId: String): List<DbPayoutAccount>

    /**
     * Clears only profile-owned accounts and leaves every group's accounts in place.
     */
    @Query("DELETE FROM DbPayoutAccount WHERE groupId IS NULL")
    fun deleteForProfile()

    @Query("DELETE FROM DbPayoutAccount WHERE groupId = :groupId")
    fun deleteForGroup(groupId: String)
}
