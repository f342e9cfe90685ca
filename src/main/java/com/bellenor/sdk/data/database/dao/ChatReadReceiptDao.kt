/*
 * Declares Room queries to read, upsert and delete a thread's read receipts. delete returns how
 * many rows it removed, which is 0 for a thread with none.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatReadReceipt

@Dao
interface ChatReadReceiptDao {
  @Query("SELECT * FROM DbChatReadReceipt WHERE threadId = :threadId")
  fun getReadReceipts(threadId: String): List<DbChatReadReceipt>

  @Upsert
  fun upsert(receipts: List<DbChatReadReceipt>)

  @Query("DELETE FROM DbChatReadReceipt WHERE threadId = :threadId")
  fun delete(threadId: String): Int
}
