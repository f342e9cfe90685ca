/*
 * Stores one last-read number per thread, together with an isReported flag. A row is pending while
 * isReported is 0, and the unreported queries return such rows. update resets the flag to false
 * unless told otherwise, and markAsReported sets it to 1.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatMyLastRead

@Dao
abstract class ChatMyLastReadDao {

    @Query("SELECT * FROM DbChatMyLastRead")
    abstract fun getAll(): List<DbChatMyLastRead>

    /**
     * Rows whose last-read number has not yet been marked as reported.
     */
    @Query("SELECT * FROM DbChatMyLastRead WHERE isReported = 0")
    abstract fun getAllUnreported(): List<DbChatMyLastRead>

    @Query("SELECT * FROM DbChatMyLastRead WHERE threadId = :threadId")
    abstract fun getLastRead(threadId: String): DbChatMyLastRead?

    @Query("SELECT * FROM DbChatMyLastRead WHERE isReported = 0 LIMIT 1")
    abstract fun getNextUnreported(): DbChatMyLastRead?

    @Upsert
    abstract fun upsert(entity: DbChatMyLastRead)

    /**
     * Returns rows changed; 0 when the thread has no row, since this never inserts.
     */
    @Query("UPDATE DbChatMyLastRead SET readNum = :readNum, isReported = :isReported WHERE threadId = :threadId")
    abstract fun update(threadId: String, readNum: Int, isReported: Boolean = false): Int

    /**
     * Sets only the flag; readNum is left unchanged.
     */
    @Query("UPDATE DbChatMyLastRead SET isReported = 1 WHERE threadId = :threadId")
    abstract fun markAsReported(threadId: String)

    @Query("DELETE FROM DbChatMyLastRead WHERE threadId = :threadId")
    abstract fun delete(threadId: String)
}
