/*
 * Declares the Room queries behind chat threads, their membership in lists and their pins. Threads
 * live in DbChatThread, list membership per variant in DbChatThreadListEntry, and pins in
 * DbPinnedChatThreadEntry. The paged list queries read DbChatThreadOverview joined to the entries
 * of one variant, so a thread shows in a list only while it has an entry for that variant. Many
 * update and delete queries return the number of rows they touched, which lets callers tell a
 * no-op from a change.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.database.model.DbChatThreadOverview
import com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry

@Dao
@Suppress("SqlSourceToSinkFlow")
public interface ChatThreadDao {

  // ChatThread operations

  @Upsert
  public fun upsert(entity: DbChatThread)

  @Query("SELECT * FROM DbChatThread WHERE id = :threadId")
  public fun getThread(threadId: String): DbChatThread?

  @Query("DELETE FROM DbChatThread WHERE id = :threadId")
  public fun delete(threadId: String): Int

  /**
   * Returns 0 when no thread has this id.
   */
  @Query("UPDATE DbChatThread SET name = :name WHERE id = :threadId")
  public fun updateName(
    threadId: String,
    name: String,
  ): Int

  /**
   * Only moves the last message forward: with lastMsgNum 5, a msgNum of 4 or 5 changes nothing and
   * returns 0, while 6 writes both columns; a NULL lastMsgNum accepts the first value given.
   */
  @Query(
    "UPDATE DbChatThread SET lastMsgNum = :msgNum, newestTimestamp = :timestamp " +
      "WHERE id = :threadId AND (lastMsgNum IS NULL OR lastMsgNum < :msgNum)",
  )
  public fun updateLastMessage(
    threadId: String,
    msgNum: Int,
    timestamp: Long,
  ): Int

  @Query("SELECT lastMsgNum FROM DbChatThread WHERE id = :threadId")
  public fun getLastMsgNum(threadId: String): Int?

  @Query("UPDATE DbChatThread SET isArchived = :isArchived WHERE id = :threadId AND isArchived != :isArchived")
  public fun markAsArchived(
    threadId: String,
    isArchived: Boolean,
  ): Int

  /**
   * The != guard makes re-applying the current state a no-op that returns 0, here and in
   * markAsArchived above.
   */
  @Query("UPDATE DbChatThread SET isMuted = :isMuted WHERE id = :threadId AND isMuted != :isMuted")
  public fun markAsMuted(
    threadId: String,
    isMuted: Boolean,
  ): Int

  // Thread overview queries (for list display)

  @Query(
    """
        SELECT t.* FROM DbChatThreadOverview AS t
        JOIN DbChatThreadListEntry AS e ON t.id = e.threadId
        WHERE e.variant = :variant AND t.isArchived = 0
        ORDER BY
            COALESCE(t.pinnedTimestamp, 0) DESC,
            t.newestTimestamp DESC
    """,
  )
  /**
   * Lists every unarchived thread in the variant. Pinned threads come first, newest pin first,
   * then all others, since a NULL pin time counts as 0. Ties are ordered by newestTimestamp.
   */
  public fun getPinnedThreadPagingSource(variant: String): PagingSource<Int, DbChatThreadOverview>

  @Query(
    """
        SELECT t.* FROM DbChatThreadOverview AS t
        JOIN DbChatThreadListEntry AS e ON t.id = e.threadId
        WHERE e.variant = :variant
            AND (:unreadOnly = 0 OR t.isUnread)
            AND t.isArchived = 0
        ORDER BY t.newestTimestamp DESC
    """,
  )
  /**
   * With unreadOnly false, the :unreadOnly = 0 test holds for every row, so the isUnread filter
   * applies only when unreadOnly is true.
   */
  public fun getThreadPagingSource(
    variant: String,
    unreadOnly: Boolean,
  ): PagingSource<Int, DbChatThreadOverview>

  @Query("SELECT * FROM DbChatThreadOverview WHERE id = :threadId")
  public fun getThreadOverview(threadId: String): DbChatThreadOverview?

  // Pinned entry operations

  @Upsert
  public fun upsertPinnedEntry(entry: DbPinnedChatThreadEntry)

  @Query("SELECT * FROM DbPinnedChatThreadEntry WHERE threadId = :threadId")
  public fun getPinnedEntry(threadId: String): DbPinnedChatThreadEntry?

  @Query("SELECT * FROM DbPinnedChatThreadEntry ORDER BY timestamp DESC")
  public fun getPinnedEntries(): List<DbPinnedChatThreadEntry>

  /**
   * Counts all pin entries across every variant.
   */
  @Query("SELECT COUNT(*) FROM DbPinnedChatThreadEntry")
  public fun getPinnedCount(): Int

  @Query("DELETE FROM DbPinnedChatThreadEntry WHERE threadId = :threadId")
  public fun deletePinnedEntry(threadId: String): Int

  // ThreadListEntry operations

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insertOrIgnoreEntry(entity: DbChatThreadListEntry)

  @Upsert
  public fun upsertEntries(entities: List<DbChatThreadListEntry>)

  /**
   * Entries without a timestamp are skipped, so this returns null when the variant has none with a
   * timestamp; getOldestEntry below does the same in ascending order.
   */
  @Query("SELECT * FROM DbChatThreadListEntry WHERE variant = :variant AND timestamp IS NOT NULL ORDER BY timestamp DESC LIMIT 1")
  public fun getNewestEntry(variant: String): DbChatThreadListEntry?

  @Query("SELECT * FROM DbChatThreadListEntry WHERE variant = :variant AND timestamp IS NOT NULL ORDER BY timestamp ASC LIMIT 1")
  public fun getOldestEntry(variant: String): DbChatThreadListEntry?

  @Query("DELETE FROM DbChatThreadListEntry WHERE variant = :variant")
  public fun deleteEntries(variant: String)

  /**
   * Clears a variant's entries but keeps those whose thread has any pin entry.
   */
  @Query(
    """
        DELETE FROM DbChatThreadListEntry
        WHERE variant = :variant
            AND threadId NOT IN (
                SELECT threadId FROM DbPinnedChatThreadEntry
            )
    """,
  )
  public fun deleteEntriesExceptPinned(variant: String)

  /**
   * Removes only an entry without a timestamp, leaving a timestamped entry for the same thread and
   * variant in place.
   */
  @Query("DELETE FROM DbChatThreadListEntry WHERE threadId = :threadId AND variant = :variant AND timestamp IS NULL")
  public fun deleteEntryWithoutTimestamp(
    threadId: String,
    variant: String,
  ): Int

  /**
   * Matches every variant starting with variantPrefix, e.g. prefix "a" hits "a" and "ab"; SQLite's
   * LIKE ignores ASCII case and treats % or _ in the prefix as wildcards.
   */
  @Query("DELETE FROM DbChatThreadListEntry WHERE threadId = :threadId AND variant LIKE :variantPrefix || '%'")
  public fun deleteEntriesByVariantPrefix(
    threadId: String,
    variantPrefix: String,
  ): Int

  /**
   * Uses the same prefix match as above but only reports whether such an entry exists.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM DbChatThreadListEntry WHERE threadId = :threadId AND variant LIKE :variantPrefix || '%')")
  public fun existsEntryByVariantPrefix(
    threadId: String,
    variantPrefix: String,
  ): Boolean
}
