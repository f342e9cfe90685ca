/*
 * Declares Room queries for the DbGroupSignup table: one-shot and observed reads of every row, a
 * batch upsert, and deletion either by id or of all rows.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbGroupSignup
import kotlinx.coroutines.flow.Flow

@Dao
internal interface GroupSignupDao {

    @Query("SELECT * FROM DbGroupSignup")
    fun getAll(): List<DbGroupSignup>

    @Query("SELECT * FROM DbGroupSignup")
    fun observeAll(): Flow<List<DbGroupSignup>>

    @Upsert
    fun upsert(invites: List<DbGroupSignup>)

    /**
     * Returns the number of rows removed, which is 0 when no signup has that id.
     */
    @Query("DELETE FROM DbGroupSignup WHERE id = :id")
    fun deleteById(id: String): Int

    @Query("DELETE FROM DbGroupSignup")
    fun deleteAll()
}
