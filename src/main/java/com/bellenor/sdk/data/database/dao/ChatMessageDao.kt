/*
 * Reads and writes chat message rows in Room. Each message sits at a position (msgNum, localNum)
 * within a thread, and every range query orders by msgNum first, then localNum. Paging works from
 * an anchor position. The getMessages methods return full rows, the MsgNumList methods return only
 * positions, and the variants taking maxNum or minNum also clamp msgNum to that bound. Status and
 * content updates change rows in place, and pending rows (msgNum below zero) can be cleared per
 * thread.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatMsgNum

/**
 * Room generates the body of each abstract method from its annotation; none of them suspend, so
 * every call blocks its caller until the statement finishes.
 */
@Dao
abstract class ChatMessageDao {

    /**
     * Returns rows from every thread in no guaranteed order.
     */
    @Query("SELECT * FROM DbChatMessage")
    abstract fun getAll(): List<DbChatMessage>

    /**
     * Inserts the row, or updates the existing row when its primary key is already present.
     */
    @Upsert
    abstract fun upsert(entity: DbChatMessage)

    /**
     * Same insert-or-update applied to each entity in the list.
     */
    @Upsert
    abstract fun upsert(entities: List<DbChatMessage>)

    @Query(
        "DELETE FROM DbChatMessage WHERE threadId = :threadId AND msgNum = :msgNum AND localNum = :localNum"
    )
    /**
     * Returns the number of rows deleted, so 0 means nothing sat at that exact position.
     */
    abstract fun deleteMessage(threadId: String, msgNum: Int, localNum: Int): Int

    /**
     * Null when no row matches all three values.
     */
    @Query("SELECT * FROM DbChatMessage WHERE threadId = :threadId AND msgNum = :msgNum AND localNum = :localNum")
    abstract fun getMessage(threadId: String, msgNum: Int, localNum: Int): DbChatMessage?

    @Query(
        """
        SELECT * FROM DbChatMessage 
        WHERE threadId = :threadId AND (msgNum > :minMsgNum OR (msgNum = :minMsgNum AND localNum > :minLocalNum))
        ORDER BY msgNum ASC, localNum ASC 
        LIMIT :count
    """
    )
    /**
     * Returns up to count rows strictly after the anchor, oldest first: with anchor (5,2), rows
     * (5,3) and (6,0) qualify, while (5,2) itself and (4,9) do not.
     */
    abstract fun getMessagesAscending(
        threadId: String, minMsgNum: Int, minLocalNum: Int, count: Int
    ): List<DbChatMessage>

    /**
     * The offset value is used as the LIMIT, so it caps how many rows come back rather than
     * skipping any.
     */
    @Query(
        """
        SELECT * FROM DbChatMessage
        WHERE threadId = :threadId
        ORDER BY msgNum DESC, localNum DESC
        LIMIT :offset
    """
    )
    /**
     * Returns the newest offset rows of the thread, newest first.
     */
    abstract fun getMessagesDescending(threadId: String, offset: Int): List<DbChatMessage>

    /**
     * Unlike the strictly-after ascending query, the anchor row itself is included (localNum <=),
     * so anchor (7,1) yields (7,1), (7,0), (6,4) and so on, newest first.
     */
    @Query(
        """
        SELECT * FROM DbChatMessage 
        WHERE threadId = :threadId AND (msgNum < :maxMsgNum OR (msgNum = :maxMsgNum AND localNum <= :maxLocalNum))
        ORDER BY msgNum DESC, localNum DESC 
        LIMIT :offset
    """
    )
    abstract fun getMessagesDescending(
        threadId: String, maxMsgNum: Int, maxLocalNum: Int, offset: Int
    ): List<DbChatMessage>

    /**
     * The anchor is included here (localNum >=), and msgNum is capped at maxNum; with anchor (5,2)
     * and maxNum 6, rows (5,2) through (6,x) qualify but (7,0) does not.
     */
    @Query(
        """
        SELECT * FROM DbChatMessage 
        WHERE threadId = :threadId AND msgNum <= :maxNum AND (msgNum > :minMsgNum OR (msgNum = :minMsgNum AND localNum >= :minLocalNum))
        ORDER BY msgNum ASC, localNum ASC 
        LIMIT :count
    """
    )
    abstract fun getMessagesAscending(
        threadId: String, minMsgNum: Int, minLocalNum: Int, count: Int, maxNum: Int
    ): List<DbChatMessage>

    /**
     * Returns the number of rows changed; 0 when no row sits at that position.
     */
    @Query("UPDATE DbChatMessage SET status = :status WHERE threadId = :threadId AND msgNum = :msgNum AND localNum = :localNum")
    abstract fun updateMessageStatus(
        threadId: String, msgNum: Int, localNum: Int, status: ChatMessageStatus
    ): Int

    /**
     * Newest position in the thread, or null when the thread has no rows.
     */
    @Query("SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = :threadId ORDER BY msgNum DESC, localNum DESC LIMIT 1")
    abstract fun getLastMsgNum(threadId: String): ChatMsgNum?

    @Query("SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = :threadId AND msgNum >= :minMsgNum AND status = 'SYNCED' AND source != 'INTERNAL_USER' AND type IN (:types) ORDER BY msgNum DESC, localNum DESC LIMIT 1")
    abstract fun getLastReactableMsgNum(
        threadId: String,
        minMsgNum: Int,
        types: Array<ChatMessageType> = arrayOf(
            ChatMessageType.TEXT,
            ChatMessageType.IMAGES,
            ChatMessageType.ATTACHMENT,
            ChatMessageType.BELLENOR,
            ChatMessageType.POST,
            ChatMessageType.CAMPAIGN,
            ChatMessageType.CASHBACK,
            ChatMessageType.FJORDKRAFT,
        )
    ): ChatMsgNum?

    @Query("SELECT localNum FROM DbChatMessage WHERE threadId = :threadId AND msgNum = :msgNum ORDER BY localNum DESC LIMIT 1")
    abstract fun getLastLocalNum(threadId: String, msgNum: Int): Int?

    @Query("DELETE FROM DbChatMessage WHERE threadId = :threadId AND msgNum < 0")
    abstract fun deletePendingMessages(threadId: String): Int

    /**
     * Searches across all threads and returns the lowest position with this status, or null when
     * none has it.
     */
    @Query("SELECT * FROM DbChatMessage WHERE status = :status ORDER BY msgNum ASC, localNum ASC LIMIT 1")
    abstract fun getFirstMessage(status: ChatMessageStatus): DbChatMessage?

    @Query("UPDATE DbChatMessage SET type = 'DELETED', text = null WHERE threadId = :threadId AND msgNum = :msgNum AND localNum = :localNum")
    abstract fun markAsDeleted(
        threadId: String, msgNum: Int, localNum: Int
    ): Int

    /**
     * Replaces status and content together in one statement; returns the number of rows changed.
     */
    @Query("UPDATE DbChatMessage SET status = :status, content = :content WHERE threadId = :threadId AND msgNum = :msgNum AND localNum = :localNum")
    abstract fun updateMessageStatusAndContent(
        threadId: String,
        msgNum: Int,
        localNum: Int,
        status: ChatMessageStatus,
        content: ChatMessageContent
    ): Int

    /**
     * Returns only positions, not full rows, strictly newer than the anchor and oldest first;
     * offset caps the count.
     */
    @Query(
        """
        SELECT msgNum, localNum FROM DbChatMessage 
        WHERE threadId = :threadId 
          AND (msgNum > :fromMsgNum OR (msgNum = :fromMsgNum AND localNum > :fromLocalNum))
        ORDER BY msgNum ASC, localNum ASC 
        LIMIT :offset
        """
    )
    abstract fun getNewerMsgNumListInRange(
        threadId: String,
        fromMsgNum: Int,
        fromLocalNum: Int,
        offset: Int
    ): List<ChatMsgNum>

    /**
     * Same as the overload above, but positions with msgNum above maxNum are excluded.
     */
    @Query(
        """
        SELECT msgNum, localNum FROM DbChatMessage 
        WHERE threadId = :threadId 
          AND msgNum <= :maxNum
          AND (msgNum > :fromMsgNum OR (msgNum = :fromMsgNum AND localNum > :fromLocalNum))
        ORDER BY msgNum ASC, localNum ASC 
        LIMIT :offset
        """
    )
    abstract fun getNewerMsgNumListInRange(
        threadId: String,
        fromMsgNum: Int,
        fromLocalNum: Int,
        offset: Int,
        maxNum: Int
    ): List<ChatMsgNum>

    // --- Paging Older ---
    @Query(
        """
        SELECT msgNum, localNum FROM DbChatMessage 
        WHERE threadId = :threadId 
          AND (msgNum < :fromMsgNum OR (msgNum = :fromMsgNum AND localNum < :fromLocalNum))
        ORDER BY msgNum DESC, localNum DESC 
        LIMIT :offset
        """
    )
    /**
     * Returns positions strictly older than the anchor, newest first: anchor (5,2) gives (5,1),
     * (5,0), (4,x) and so on.
     */
    abstract fun getOlderMsgNumListInRange(
        threadId: String,
        fromMsgNum: Int,
        fromLocalNum: Int,
        offset: Int,
    ): List<ChatMsgNum>

    /**
     * Same as the overload above, with msgNum held at or above minNum as a floor.
     */
    @Query(
        """
        SELECT msgNum, localNum FROM DbChatMessage 
        WHERE threadId = :threadId 
          AND msgNum >= :minNum
          AND (msgNum < :fromMsgNum OR (msgNum = :fromMsgNum AND localNum < :fromLocalNum))
        ORDER BY msgNum DESC, localNum DESC 
        LIMIT :offset
        """
    )
    abstract fun getOlderMsgNumListInRange(
        threadId: String,
        fromMsgNum: Int,
        fromLocalNum: Int,
        offset: Int,
        minNum: Int
    ): List<ChatMsgNum>

    /**
     * Newest offset rows whose msgNum is at least minNum.
     */
    @Query(
        """
        SELECT * FROM DbChatMessage 
        WHERE threadId = :threadId AND msgNum >= :minNum 
        ORDER BY msgNum DESC, localNum DESC 
        LIMIT :offset
        """
    )
    abstract fun getMessagesDescending(threadId: String, offset: Int, minNum: Int): List<DbChatMessage>

    /**
     * Anchor-inclusive descending page, further limited to msgNum at or above minNum.
     */
    @Query(
        """
        SELECT * FROM DbChatMessage 
        WHERE threadId = :threadId 
          AND msgNum >= :minNum 
          AND (msgNum < :maxMsgNum OR (msgNum = :maxMsgNum AND localNum <= :maxLocalNum))
        ORDER BY msgNum DESC, localNum DESC 
        LIMIT :offset
        """
    )
    abstract fun getMessagesDescending(
        threadId: String,
        maxMsgNum: Int,
        maxLocalNum: Int,
        offset: Int,
        minNum: Int
    ): List<DbChatMessage>

    /**
     * Rewrites the status of every row in every thread that has fromStatus; returns how many rows
     * changed.
     */
    @Query("UPDATE DbChatMessage SET status = :toStatus WHERE status = :fromStatus")
    abstract fun transformMessageStatus(
        fromStatus: ChatMessageStatus,
        toStatus: ChatMessageStatus
    ): Int

}
