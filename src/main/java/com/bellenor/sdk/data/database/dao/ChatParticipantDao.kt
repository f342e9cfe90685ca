/*
 * Declares the Room queries for a thread's participants: reading them, upserting one or many,
 * clearing the isFormer flag across a thread, and deleting one participant or the whole thread's
 * list.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatParticipant

@Dao
interface ChatParticipantDao {
  @Query("SELECT * FROM DbChatParticipant WHERE threadId = :threadId")
  fun getParticipants(threadId: String): List<DbChatParticipant>

  @Upsert
  fun upsert(entities: List<DbChatParticipant>)

  @Upsert
  fun upsert(entity: DbChatParticipant)

  /**
   * Returns how many rows were switched back, which is 0 when no participant of the thread was
   * former.
   */
  @Query("UPDATE DbChatParticipant SET isFormer = 0 WHERE threadId = :threadId AND isFormer = 1")
  fun markAsNotFormer(threadId: String): Int

  @Query("DELETE FROM DbChatParticipant WHERE threadId = :threadId AND profileId = :profileId")
  fun delete(threadId: String, profileId: String)

  @Query("DELETE FROM DbChatParticipant WHERE threadId = :threadId")
  fun delete(threadId: String)
}
