/*
 * Declares the Room queries and upserts for stored paging bounds, the message number ranges kept
 * per chat thread, and a transactional merge that reads a thread's bounds, combines them with a
 * new one through mergePagingBounds, deletes the old rows and writes the result.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatPagingBound
import com.bellenor.sdk.data.database.model.mergePagingBounds

@Dao
abstract class ChatPagingBoundDao {
  @Upsert
  abstract fun upsertBound(bound: DbChatPagingBound)

  @Upsert
  abstract fun upsertBounds(bounds: List<DbChatPagingBound>)

  // Merges the new bound with the stored ones of its thread and replaces them.
  @Transaction
  open fun mergeBound(bound: DbChatPagingBound) {
    // Read before clearing, since the clear below drops every bound of the thread.
    val existing = getBounds(bound.threadId)
    val merged = mergePagingBounds(existing + bound)
    clearBounds(bound.threadId)
    upsertBounds(merged)
  }

  @Query("SELECT * FROM DbChatPagingBound WHERE threadId = :threadId ORDER BY maxMsgNum DESC")
  abstract fun getBounds(threadId: String): List<DbChatPagingBound>

  @Query("SELECT * FROM DbChatPagingBound WHERE threadId = :threadId AND isPrimary ORDER BY maxMsgNum DESC LIMIT 1")
  abstract fun getPrimaryBound(threadId: String): DbChatPagingBound?

  @Query("DELETE FROM DbChatPagingBound WHERE threadId = :threadId")
  abstract fun clearBounds(threadId: String)
}
