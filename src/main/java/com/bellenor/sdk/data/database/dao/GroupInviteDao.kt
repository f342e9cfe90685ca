/*
 * Declares Room queries for the DbGroupInvite table, returning invites joined with their profile
 * relation; @Transaction makes each read load the invite rows and their relation consistently.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbGroupInvite
import com.bellenor.sdk.data.database.model.DbGroupInviteWithProfile
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupInviteDao {
    @Upsert
    fun upsert(invites: List<DbGroupInvite>)

    @Transaction
    @Query("SELECT * FROM DbGroupInvite WHERE groupId = :groupId")
    fun getByGroupId(groupId: String): DbGroupInviteWithProfile?

    @Transaction
    @Query("SELECT * FROM DbGroupInvite")
    fun getAll(): List<DbGroupInviteWithProfile>

    @Transaction
    @Query("SELECT * FROM DbGroupInvite")
    fun observeAll(): Flow<List<DbGroupInviteWithProfile>>

    @Query("DELETE FROM DbGroupInvite")
    fun deleteAll()

    @Query("DELETE FROM DbGroupInvite WHERE groupId = :groupId")
    fun deleteByGroupId(groupId: String): Int
}
