/*
 * Reads and writes chat thread data in a Room database: thread rows, pinned-thread entries,
 * per-variant list entries, and overview rows that join a thread with its flattened last message.
 * Writes go through performBlocking with a writable connection inside a transaction, either by
 * hand-bound SQL or through the insert and upsert adapters built once in init. Reads use a
 * read-only connection and decode columns by name, mapping enum columns through the private string
 * converters and the reaction, mention and content columns through the three converter objects.
 * The two paging sources keep their SQL and bindings and re-run them through convertRows for every
 * page. The database handle, the adapters and the converters are shared by all methods, and none
 * of the public methods needs another one called first.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.ChatConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbChatMessage
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.database.model.DbChatThreadOverview
import com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.mention.Mention
import kotlin.reflect.KClass

/**
 * Implements ChatThreadDao against the RoomDatabase passed to the constructor, and all of its
 * queries run on that database. Each public method takes its own connection through
 * performBlocking or performSuspending, so a call holds no statement or cursor after it returns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ChatThreadDao_Impl(
  __db: RoomDatabase,
) : ChatThreadDao {
  /**
   * The single database handle behind every blocking call, every suspending page load and both
   * paging sources, which also watch it for table changes.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertOrIgnoreEntry. Because its SQL is INSERT OR IGNORE, a row that conflicts
   * with an existing one is skipped, so an entry already stored keeps its old timestamp.
   */
  private val __insertAdapterOfDbChatThreadListEntry: EntityInsertAdapter<DbChatThreadListEntry>

  /**
   * Pairs an INSERT with an UPDATE keyed on id. Room's upsert tries the insert first and runs the
   * update when the insert hits a unique constraint, so writing a thread that already exists
   * replaces all of its columns.
   */
  private val __upsertAdapterOfDbChatThread: EntityUpsertAdapter<DbChatThread>

  /**
   * One instance of each converter is created with the DAO and reused on every read. They are
   * called only when a last message is rebuilt from the lastMsg_ columns of an overview row.
   */
  private val __reactionConverters: ReactionConverters = ReactionConverters()

  private val __mentionConverters: MentionConverters = MentionConverters()

  private val __chatConverters: ChatConverters = ChatConverters()

  /**
   * Upsert adapter for pinned entries, which are keyed on threadId. Pinning a thread again with a
   * new timestamp overwrites the old timestamp instead of adding a second row.
   */
  private val __upsertAdapterOfDbPinnedChatThreadEntry:
      EntityUpsertAdapter<DbPinnedChatThreadEntry>

  /**
   * Unlike the insert-or-ignore adapter above, this adapter overwrites the timestamp of an
   * existing (threadId, variant) entry. That is the difference between upsertEntries and
   * insertOrIgnoreEntry.
   */
  private val __upsertAdapterOfDbChatThreadListEntry: EntityUpsertAdapter<DbChatThreadListEntry>
  init {
    this.__db = __db
    // Parameter indexes in bind must follow the column order in createQuery: 1 is threadId, 2 is
    // variant and 3 is timestamp. A null timestamp is written as SQL NULL, which getNewestEntry
    // and getOldestEntry later filter out and deleteEntryWithoutTimestamp targets.
    this.__insertAdapterOfDbChatThreadListEntry = object : EntityInsertAdapter<DbChatThreadListEntry>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DbChatThreadListEntry` (`threadId`,`variant`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatThreadListEntry) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.variant)
        val _tmpTimestamp: Long? = entity.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTimestamp)
        }
      }
    }
    // The nullable community is flattened into the community_type and community_id columns. A null
    // community writes NULL to both, and a community with a null id writes only the type. The
    // readers treat a row as having no community only when both columns are NULL.
    this.__upsertAdapterOfDbChatThread = EntityUpsertAdapter<DbChatThread>(object : EntityInsertAdapter<DbChatThread>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatThread` (`id`,`name`,`type`,`isMuted`,`isArchived`,`newestTimestamp`,`lastMsgNum`,`community_type`,`community_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatThread) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        // The thread type is stored as its constant name, and chatThreadTypeFromString must accept
        // the same text when the row is read back.
        statement.bindText(3, chatThreadTypeToString(entity.type))
        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isMuted) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.newestTimestamp)
        // A null lastMsgNum is stored as NULL rather than 0, and updateLastMessage relies on that
        // when it checks lastMsgNum IS NULL.
        val _tmpLastMsgNum: Int? = entity.lastMsgNum
        if (_tmpLastMsgNum == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLastMsgNum.toLong())
        }
        val _tmpCommunity: Community? = entity.community
        if (_tmpCommunity != null) {
          statement.bindText(8, communityTypeToString(_tmpCommunity.type))
          val _tmpId: String? = _tmpCommunity.id
          if (_tmpId == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpId)
          }
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbChatThread>() {
      // The update rewrites every column, id included, but its WHERE clause binds the same
      // entity.id, so the key is set to the value it already has. The bind code must keep exactly
      // ten parameters in this order.
      protected override fun createQuery(): String = "UPDATE `DbChatThread` SET `id` = ?,`name` = ?,`type` = ?,`isMuted` = ?,`isArchived` = ?,`newestTimestamp` = ?,`lastMsgNum` = ?,`community_type` = ?,`community_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatThread) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindText(3, chatThreadTypeToString(entity.type))
        val _tmp: Int = if (entity.isMuted) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.newestTimestamp)
        val _tmpLastMsgNum: Int? = entity.lastMsgNum
        if (_tmpLastMsgNum == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLastMsgNum.toLong())
        }
        val _tmpCommunity: Community? = entity.community
        if (_tmpCommunity != null) {
          statement.bindText(8, communityTypeToString(_tmpCommunity.type))
          val _tmpId: String? = _tmpCommunity.id
          if (_tmpId == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpId)
          }
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
        }
        // The tenth parameter is the WHERE id. It must stay last because it matches the final
        // placeholder of the UPDATE.
        statement.bindText(10, entity.id)
      }
    })
    // The pinned-entry upsert writes threadId and timestamp. The update binds threadId a third
    // time as its WHERE key, so only the timestamp can actually change.
    this.__upsertAdapterOfDbPinnedChatThreadEntry = EntityUpsertAdapter<DbPinnedChatThreadEntry>(object : EntityInsertAdapter<DbPinnedChatThreadEntry>() {
      protected override fun createQuery(): String = "INSERT INTO `DbPinnedChatThreadEntry` (`threadId`,`timestamp`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPinnedChatThreadEntry) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.timestamp)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbPinnedChatThreadEntry>() {
      protected override fun createQuery(): String = "UPDATE `DbPinnedChatThreadEntry` SET `threadId` = ?,`timestamp` = ? WHERE `threadId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPinnedChatThreadEntry) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.timestamp)
        statement.bindText(3, entity.threadId)
      }
    })
    // Upsert adapter for list entries. The same thread may have one row per variant, and each
    // (threadId, variant) pair is inserted or updated on its own.
    this.__upsertAdapterOfDbChatThreadListEntry = EntityUpsertAdapter<DbChatThreadListEntry>(object : EntityInsertAdapter<DbChatThreadListEntry>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatThreadListEntry` (`threadId`,`variant`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatThreadListEntry) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.variant)
        val _tmpTimestamp: Long? = entity.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTimestamp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbChatThreadListEntry>() {
      // The update matches on both threadId and variant, so upserting an entry for variant B never
      // touches that thread's entry for variant A. Parameters 4 and 5 repeat the first two as the
      // key.
      protected override fun createQuery(): String = "UPDATE `DbChatThreadListEntry` SET `threadId` = ?,`variant` = ?,`timestamp` = ? WHERE `threadId` = ? AND `variant` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatThreadListEntry) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.variant)
        val _tmpTimestamp: Long? = entity.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTimestamp)
        }
        statement.bindText(4, entity.threadId)
        statement.bindText(5, entity.variant)
      }
    })
  }

  /**
   * Decodes a stored source name by exact, case-sensitive comparison. Any other text throws
   * IllegalArgumentException, which aborts the read of the whole row and, inside a paging source,
   * the whole page.
   */
  private fun chatMessageSourceFromString(value: String): ChatMessageSource {
    return when (value) {
      "INTERNAL_USER" -> ChatMessageSource.INTERNAL_USER
      "EXTERNAL_USER" -> ChatMessageSource.EXTERNAL_USER
      "SYSTEM" -> ChatMessageSource.SYSTEM
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Same rule for message status: only the three stored names are accepted, and anything else
   * throws instead of falling back to a default.
   */
  private fun chatMessageStatusFromString(value: String): ChatMessageStatus {
    return when (value) {
      "SYNCED" -> ChatMessageStatus.SYNCED
      "SENDING" -> ChatMessageStatus.SENDING
      "FAILED" -> ChatMessageStatus.FAILED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Maps every stored message type name to its constant. A type name written by some other part of
   * the program that is missing here would make every overview read that reaches that last message
   * throw.
   */
  private fun chatMessageTypeFromString(value: String): ChatMessageType {
    return when (value) {
      "TEXT" -> ChatMessageType.TEXT
      "IMAGES" -> ChatMessageType.IMAGES
      "ATTACHMENT" -> ChatMessageType.ATTACHMENT
      "DELETED" -> ChatMessageType.DELETED
      "ADD" -> ChatMessageType.ADD
      "LEAVE" -> ChatMessageType.LEAVE
      "REMOVE" -> ChatMessageType.REMOVE
      "RENAME" -> ChatMessageType.RENAME
      "POST" -> ChatMessageType.POST
      "CLUB_MESSAGE" -> ChatMessageType.CLUB_MESSAGE
      "INTERNAL_PROMO" -> ChatMessageType.INTERNAL_PROMO
      "CASHBACK_PROMO" -> ChatMessageType.CASHBACK_PROMO
      "CASHBACK" -> ChatMessageType.CASHBACK
      "FJORDKRAFT" -> ChatMessageType.FJORDKRAFT
      "CAMPAIGN" -> ChatMessageType.CAMPAIGN
      "PARTNER_PROMO" -> ChatMessageType.PARTNER_PROMO
      "BELLENOR" -> ChatMessageType.BELLENOR
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Encodes the thread type for the adapters. The when covers every constant and each branch
   * returns, so a new ChatThreadType constant needs a branch here and a matching branch in
   * chatThreadTypeFromString, or rows written with it cannot be read back.
   */
  private fun chatThreadTypeToString(_value: ChatThreadType): String {
    when (_value) {
      ChatThreadType.DIRECT -> return "DIRECT"
      ChatThreadType.GROUP -> return "GROUP"
      ChatThreadType.CLUB -> return "CLUB"
      ChatThreadType.CAMPAIGN -> return "CAMPAIGN"
      ChatThreadType.EXTERNAL_PROMO -> return "EXTERNAL_PROMO"
      ChatThreadType.INTERNAL_PROMO -> return "INTERNAL_PROMO"
    }
  }

  /**
   * The inverse of chatThreadTypeToString, used by getThread and all overview reads. Unknown text
   * throws IllegalArgumentException.
   */
  private fun chatThreadTypeFromString(value: String): ChatThreadType {
    return when (value) {
      "DIRECT" -> ChatThreadType.DIRECT
      "GROUP" -> ChatThreadType.GROUP
      "CLUB" -> ChatThreadType.CLUB
      "CAMPAIGN" -> ChatThreadType.CAMPAIGN
      "EXTERNAL_PROMO" -> ChatThreadType.EXTERNAL_PROMO
      "INTERNAL_PROMO" -> ChatThreadType.INTERNAL_PROMO
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Encodes only the community type. The community id is bound separately by the adapters and may
   * be null on its own.
   */
  private fun communityTypeToString(_value: CommunityType): String {
    when (_value) {
      CommunityType.NONE -> return "NONE"
      CommunityType.GROUP -> return "GROUP"
      CommunityType.COACHES_CORNER -> return "COACHES_CORNER"
    }
  }

  /**
   * Decodes community_type. It is reached only when at least one of the two community columns is
   * non-null.
   */
  private fun communityTypeFromString(value: String): CommunityType {
    return when (value) {
      "NONE" -> CommunityType.NONE
      "GROUP" -> CommunityType.GROUP
      "COACHES_CORNER" -> CommunityType.COACHES_CORNER
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * The second and third arguments of performBlocking ask for a writable connection (not
   * read-only) and a transaction, so the insert-then-update of the upsert commits as one unit.
   */
  public override fun upsert(entity: DbChatThread): Unit = performBlocking(__db, false, true, ) { _connection ->
    __upsertAdapterOfDbChatThread.upsert(_connection, entity)
  }

  /**
   * The whole list is written in one transaction, one entry after another. If any entry throws,
   * the transaction does not commit, and an empty list writes nothing.
   */
  public override fun upsertEntries(entities: List<DbChatThreadListEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbChatThreadListEntry.upsert(_connection, entities)
  }

  /**
   * Returns the thread row with this id, or null when there is none. It runs on a read-only
   * connection without a transaction and rebuilds DbChatThread column by column.
   */
  public override fun getThread(threadId: String): DbChatThread? {
    val _sql: String = "SELECT * FROM DbChatThread WHERE id = ?"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Column indexes are found by name, so the SELECT * column order does not matter. A column
        // missing from the result makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfNewestTimestamp: Int = getColumnIndexOrThrow(_stmt, "newestTimestamp")
        val _columnIndexOfLastMsgNum: Int = getColumnIndexOrThrow(_stmt, "lastMsgNum")
        val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "community_type")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "community_id")
        val _result: DbChatThread?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpType: ChatThreadType
          _tmpType = chatThreadTypeFromString(_stmt.getText(_columnIndexOfType))
          val _tmpIsMuted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          // Reads the stored 1/0 back as a Boolean. For example, 1 gives true and 0 gives false.
          _tmpIsMuted = _tmp != 0
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpNewestTimestamp: Long
          _tmpNewestTimestamp = _stmt.getLong(_columnIndexOfNewestTimestamp)
          val _tmpLastMsgNum: Int?
          if (_stmt.isNull(_columnIndexOfLastMsgNum)) {
            _tmpLastMsgNum = null
          } else {
            _tmpLastMsgNum = _stmt.getLong(_columnIndexOfLastMsgNum).toInt()
          }
          val _tmpCommunity: Community?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfType_1)) {
            _tmpCommunity = null
          } else {
            val _tmpId_1: String?
            if (_stmt.isNull(_columnIndexOfId_1)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            }
            val _tmpType_1: CommunityType
            _tmpType_1 = communityTypeFromString(_stmt.getText(_columnIndexOfType_1))
            _tmpCommunity = Community(_tmpType_1, _tmpId_1)
          }
          // The constructor's argument order (id, community, name, type, ...) differs from the
          // column order in the INSERT, so a change to either side must be checked against the
          // named locals here.
          _result = DbChatThread(_tmpId, _tmpCommunity, _tmpName, _tmpType, _tmpIsMuted,
              _tmpIsArchived, _tmpNewestTimestamp, _tmpLastMsgNum)
        } else {
          _result = null
        }
        // The block's last expression is its result. The finally clause closes the statement even
        // when decoding throws, for example on an unknown type string.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one overview row for the thread, or null. It decodes the thread columns, the optional
   * community, the optional pinned timestamp and the optional last message stored in the lastMsg_
   * columns.
   */
  public override fun getThreadOverview(threadId: String): DbChatThreadOverview? {
    val _sql: String = "SELECT * FROM DbChatThreadOverview WHERE id = ?"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // The local names are misleading: _columnIndexOfName and _columnIndexOfType hold
        // community_id and community_type, while the thread's own name and type use
        // _columnIndexOfName_1 and _columnIndexOfType_1. Any edit here must follow the string
        // argument, not the variable name.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "community_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "community_type")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfNewestTimestamp: Int = getColumnIndexOrThrow(_stmt, "newestTimestamp")
        val _columnIndexOfPinnedTimestamp: Int = getColumnIndexOrThrow(_stmt, "pinnedTimestamp")
        // The thirteen lastMsg_ columns carry one DbChatMessage flattened into the overview row.
        // The null check further down inspects all of them.
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "lastMsg_epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_userProfileId")
        val _columnIndexOfType_2: Int = getColumnIndexOrThrow(_stmt, "lastMsg_type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "lastMsg_source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "lastMsg_status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "lastMsg_text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "lastMsg_content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localId")
        val _result: DbChatThreadOverview?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName_1)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName_1)
          }
          val _tmpType: ChatThreadType
          _tmpType = chatThreadTypeFromString(_stmt.getText(_columnIndexOfType_1))
          val _tmpIsUnread: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
          _tmpIsUnread = _tmp != 0
          val _tmpIsMuted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_1 != 0
          val _tmpIsArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_2 != 0
          val _tmpNewestTimestamp: Long
          _tmpNewestTimestamp = _stmt.getLong(_columnIndexOfNewestTimestamp)
          // pinnedTimestamp is kept nullable, and a NULL column gives null rather than 0. The
          // pinned paging query applies COALESCE(..., 0) only for sorting.
          val _tmpPinnedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPinnedTimestamp)) {
            _tmpPinnedTimestamp = null
          } else {
            _tmpPinnedTimestamp = _stmt.getLong(_columnIndexOfPinnedTimestamp)
          }
          val _tmpCommunity: Community?
          if (_stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfType)) {
            _tmpCommunity = null
          } else {
            val _tmpId_1: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfName)
            }
            val _tmpType_1: CommunityType
            _tmpType_1 = communityTypeFromString(_stmt.getText(_columnIndexOfType))
            _tmpCommunity = Community(_tmpType_1, _tmpId_1)
          }
          // The last message is absent only when every one of its lastMsg_ columns is null
          val _tmpLastMessage: DbChatMessage?
          if (_stmt.isNull(_columnIndexOfThreadId) && _stmt.isNull(_columnIndexOfMsgNum) &&
              _stmt.isNull(_columnIndexOfLocalNum) && _stmt.isNull(_columnIndexOfEpochMillis) &&
              _stmt.isNull(_columnIndexOfUserProfileId) && _stmt.isNull(_columnIndexOfType_2) &&
              _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfStatus) &&
              _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfReactions) &&
              _stmt.isNull(_columnIndexOfMentions) && _stmt.isNull(_columnIndexOfContent) &&
              _stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLastMessage = null
          } else {
            // Once any lastMsg_ column is non-null, threadId, msgNum, localNum, epochMillis, type,
            // source and status are read without null checks, unlike userProfileId, text and
            // localId.
            val _tmpThreadId: String
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
            val _tmpMsgNum: Int
            // msgNum and localNum are read as Long and narrowed with toInt(), which keeps only the
            // low 32 bits, while epochMillis stays a Long.
            _tmpMsgNum = _stmt.getLong(_columnIndexOfMsgNum).toInt()
            val _tmpLocalNum: Int
            _tmpLocalNum = _stmt.getLong(_columnIndexOfLocalNum).toInt()
            val _tmpEpochMillis: Long
            _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
            val _tmpUserProfileId: String?
            if (_stmt.isNull(_columnIndexOfUserProfileId)) {
              _tmpUserProfileId = null
            } else {
              _tmpUserProfileId = _stmt.getText(_columnIndexOfUserProfileId)
            }
            val _tmpType_2: ChatMessageType
            _tmpType_2 = chatMessageTypeFromString(_stmt.getText(_columnIndexOfType_2))
            val _tmpSource: ChatMessageSource
            _tmpSource = chatMessageSourceFromString(_stmt.getText(_columnIndexOfSource))
            val _tmpStatus: ChatMessageStatus
            _tmpStatus = chatMessageStatusFromString(_stmt.getText(_columnIndexOfStatus))
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfReactions)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfReactions)
            }
            val _tmpReactions: Map<String, Map<String, Long>?>?
            _tmpReactions = __reactionConverters.stringToReactions(_tmp_3)
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfMentions)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfMentions)
            }
            // The mentions and content converters also receive null for a null column, and they
            // may return null.
            val _tmpMentions: List<Mention>?
            _tmpMentions = __mentionConverters.stringToMentions(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfContent)
            }
            val _tmpContent: ChatMessageContent?
            _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_5)
            val _tmpLocalId: String?
            if (_stmt.isNull(_columnIndexOfLocalId)) {
              _tmpLocalId = null
            } else {
              _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
            }
            _tmpLastMessage = DbChatMessage(_tmpThreadId, _tmpMsgNum, _tmpLocalNum,
                _tmpEpochMillis, _tmpUserProfileId, _tmpType_2, _tmpSource, _tmpStatus, _tmpText,
                _tmpReactions, _tmpMentions, _tmpContent, _tmpLocalId)
          }
          // A missing last message or community does not drop the row. The overview is still
          // built, with null in those fields.
          _result = DbChatThreadOverview(_tmpId, _tmpCommunity, _tmpName, _tmpType, _tmpIsUnread,
              _tmpIsMuted, _tmpIsArchived, _tmpNewestTimestamp, _tmpPinnedTimestamp, _tmpLastMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages the overviews whose thread has a list entry for the given variant and is not archived,
   * newest first. When unreadOnly is false, 0 is bound, (0 = 0 OR t.isUnread) is true and every
   * row passes. When it is true, 1 is bound and only rows with a nonzero isUnread pass.
   */
  public override fun getThreadPagingSource(variant: String, unreadOnly: Boolean):
      PagingSource<Int, DbChatThreadOverview> {
    val _sql: String =
        "\n        SELECT t.* FROM DbChatThreadOverview AS t\n        JOIN DbChatThreadListEntry AS e ON t.id = e.threadId\n        WHERE e.variant = ?\n            AND (? = 0 OR t.isUnread)\n            AND t.isArchived = 0\n        ORDER BY t.newestTimestamp DESC\n    "
    // The binding lambda is stored with the query so it can be replayed for each page. Parameter 1
    // is the variant and parameter 2 is the unread flag as 1 or 0.
    val _statement: RoomRawQuery = RoomRawQuery(_sql, onBindStatement = { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, variant)
      _argIndex = 2
      val _tmp: Int = if (unreadOnly) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
    })
    // Paging source that is invalidated whenever either table changes
    return object : LimitOffsetPagingSource<DbChatThreadOverview>(_statement, __db, "DbChatThreadOverview", "DbChatThreadListEntry") {
      // Called by the paging source for each page load. limitOffsetQuery carries the paged SQL,
      // and its binding function replays the variant and flag bound above. The page is read on a
      // read-only connection in a suspending call.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbChatThreadOverview> = performSuspending(__db, true, false, ) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The arguments are bound right after prepare and before the first step, and the statement
        // is closed in finally on every path.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "community_id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "community_type")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
          val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
          val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
          val _columnIndexOfNewestTimestamp: Int = getColumnIndexOrThrow(_stmt, "newestTimestamp")
          val _columnIndexOfPinnedTimestamp: Int = getColumnIndexOrThrow(_stmt, "pinnedTimestamp")
          val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_threadId")
          val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_msgNum")
          val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localNum")
          val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "lastMsg_epochMillis")
          val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_userProfileId")
          val _columnIndexOfType_2: Int = getColumnIndexOrThrow(_stmt, "lastMsg_type")
          val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "lastMsg_source")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "lastMsg_status")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "lastMsg_text")
          val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_reactions")
          val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_mentions")
          val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "lastMsg_content")
          val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localId")
          // Rows are added in the order the query returns them, so the page keeps the ORDER BY
          // t.newestTimestamp DESC order.
          val _result: MutableList<DbChatThreadOverview> = mutableListOf()
          // Each step produces one overview, decoded exactly as in getThreadOverview, including
          // the community and last-message null rules.
          while (_stmt.step()) {
            val _item: DbChatThreadOverview
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName_1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName_1)
            }
            val _tmpType: ChatThreadType
            _tmpType = chatThreadTypeFromString(_stmt.getText(_columnIndexOfType_1))
            val _tmpIsUnread: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
            _tmpIsUnread = _tmp != 0
            val _tmpIsMuted: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
            _tmpIsMuted = _tmp_1 != 0
            val _tmpIsArchived: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
            _tmpIsArchived = _tmp_2 != 0
            val _tmpNewestTimestamp: Long
            _tmpNewestTimestamp = _stmt.getLong(_columnIndexOfNewestTimestamp)
            val _tmpPinnedTimestamp: Long?
            if (_stmt.isNull(_columnIndexOfPinnedTimestamp)) {
              _tmpPinnedTimestamp = null
            } else {
              _tmpPinnedTimestamp = _stmt.getLong(_columnIndexOfPinnedTimestamp)
            }
            val _tmpCommunity: Community?
            if (_stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfType)) {
              _tmpCommunity = null
            } else {
              val _tmpId_1: String?
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpId_1 = null
              } else {
                _tmpId_1 = _stmt.getText(_columnIndexOfName)
              }
              val _tmpType_1: CommunityType
              _tmpType_1 = communityTypeFromString(_stmt.getText(_columnIndexOfType))
              _tmpCommunity = Community(_tmpType_1, _tmpId_1)
            }
            val _tmpLastMessage: DbChatMessage?
            if (_stmt.isNull(_columnIndexOfThreadId) && _stmt.isNull(_columnIndexOfMsgNum) &&
                _stmt.isNull(_columnIndexOfLocalNum) && _stmt.isNull(_columnIndexOfEpochMillis) &&
                _stmt.isNull(_columnIndexOfUserProfileId) && _stmt.isNull(_columnIndexOfType_2) &&
                _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfStatus) &&
                _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfReactions) &&
                _stmt.isNull(_columnIndexOfMentions) && _stmt.isNull(_columnIndexOfContent) &&
                _stmt.isNull(_columnIndexOfLocalId)) {
              _tmpLastMessage = null
            } else {
              val _tmpThreadId: String
              _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
              val _tmpMsgNum: Int
              _tmpMsgNum = _stmt.getLong(_columnIndexOfMsgNum).toInt()
              val _tmpLocalNum: Int
              _tmpLocalNum = _stmt.getLong(_columnIndexOfLocalNum).toInt()
              val _tmpEpochMillis: Long
              _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
              val _tmpUserProfileId: String?
              if (_stmt.isNull(_columnIndexOfUserProfileId)) {
                _tmpUserProfileId = null
              } else {
                _tmpUserProfileId = _stmt.getText(_columnIndexOfUserProfileId)
              }
              val _tmpType_2: ChatMessageType
              _tmpType_2 = chatMessageTypeFromString(_stmt.getText(_columnIndexOfType_2))
              val _tmpSource: ChatMessageSource
              _tmpSource = chatMessageSourceFromString(_stmt.getText(_columnIndexOfSource))
              val _tmpStatus: ChatMessageStatus
              _tmpStatus = chatMessageStatusFromString(_stmt.getText(_columnIndexOfStatus))
              val _tmpText: String?
              if (_stmt.isNull(_columnIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _stmt.getText(_columnIndexOfText)
              }
              val _tmp_3: String?
              if (_stmt.isNull(_columnIndexOfReactions)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfReactions)
              }
              val _tmpReactions: Map<String, Map<String, Long>?>?
              _tmpReactions = __reactionConverters.stringToReactions(_tmp_3)
              val _tmp_4: String?
              if (_stmt.isNull(_columnIndexOfMentions)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfMentions)
              }
              val _tmpMentions: List<Mention>?
              _tmpMentions = __mentionConverters.stringToMentions(_tmp_4)
              val _tmp_5: String?
              if (_stmt.isNull(_columnIndexOfContent)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfContent)
              }
              val _tmpContent: ChatMessageContent?
              _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_5)
              val _tmpLocalId: String?
              if (_stmt.isNull(_columnIndexOfLocalId)) {
                _tmpLocalId = null
              } else {
                _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
              }
              _tmpLastMessage = DbChatMessage(_tmpThreadId, _tmpMsgNum, _tmpLocalNum,
                  _tmpEpochMillis, _tmpUserProfileId, _tmpType_2, _tmpSource, _tmpStatus, _tmpText,
                  _tmpReactions, _tmpMentions, _tmpContent, _tmpLocalId)
            }
            _item = DbChatThreadOverview(_tmpId, _tmpCommunity, _tmpName, _tmpType, _tmpIsUnread,
                _tmpIsMuted, _tmpIsArchived, _tmpNewestTimestamp, _tmpPinnedTimestamp, _tmpLastMessage)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Sets isArchived only when it differs from the stored value and returns the number of rows
   * changed. For example, if the thread is already archived, calling with true matches no row and
   * returns 0, while calling with false returns 1. An unknown id returns 0.
   */
  public override fun markAsArchived(threadId: String, isArchived: Boolean): Int {
    val _sql: String = "UPDATE DbChatThread SET isArchived = ? WHERE id = ? AND isArchived != ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isArchived) 1 else 0
        // The same flag is bound twice: once as the new value and once in the isArchived != ?
        // guard.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 3
        val _tmp_1: Int = if (isArchived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _stmt.step()
        // Reports the rows changed by the UPDATE just run on this connection, so callers can tell
        // a real change from a no-op.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like markAsArchived but for isMuted. For example, muting a thread that is already muted
   * returns 0, and unmuting it returns 1.
   */
  public override fun markAsMuted(threadId: String, isMuted: Boolean): Int {
    val _sql: String = "UPDATE DbChatThread SET isMuted = ? WHERE id = ? AND isMuted != ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isMuted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 3
        val _tmp_1: Int = if (isMuted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has no guard on the current value. An existing id returns 1 even when the name is unchanged,
   * because SQLite counts every row the UPDATE matched, and an unknown id returns 0.
   */
  public override fun updateName(threadId: String, name: String): Int {
    val _sql: String = "UPDATE DbChatThread SET name = ? WHERE id = ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only from DbChatThread and returns 0 or 1. This method issues no delete for pinned or
   * list entries of the thread.
   */
  public override fun delete(threadId: String): Int {
    val _sql: String = "DELETE FROM DbChatThread WHERE id = ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pins a thread or refreshes its pin timestamp in one transaction through the pinned-entry
   * upsert adapter.
   */
  public override fun upsertPinnedEntry(entry: DbPinnedChatThreadEntry): Unit = performBlocking(__db, false, true, ) { _connection ->
    __upsertAdapterOfDbPinnedChatThreadEntry.upsert(_connection, entry)
  }

  /**
   * Removes the pin and returns 1 when the thread was pinned, or 0 when there was nothing to
   * remove.
   */
  public override fun deletePinnedEntry(threadId: String): Int {
    val _sql: String = "DELETE FROM DbPinnedChatThreadEntry WHERE threadId = ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the pin entry for the thread, or null when it is not pinned, reading only the first
   * matching row.
   */
  public override fun getPinnedEntry(threadId: String): DbPinnedChatThreadEntry? {
    val _sql: String = "SELECT * FROM DbPinnedChatThreadEntry WHERE threadId = ?"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbPinnedChatThreadEntry?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = DbPinnedChatThreadEntry(_tmpThreadId, _tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists all pins, most recent timestamp first. An empty table gives an empty list, never null.
   */
  public override fun getPinnedEntries(): List<DbPinnedChatThreadEntry> {
    val _sql: String = "SELECT * FROM DbPinnedChatThreadEntry ORDER BY timestamp DESC"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<DbPinnedChatThreadEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPinnedChatThreadEntry
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = DbPinnedChatThreadEntry(_tmpThreadId, _tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the pin rows. COUNT(*) always returns one row, so the 0 fallback is used only if step()
   * reports no row.
   */
  public override fun getPinnedCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM DbPinnedChatThreadEntry"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the single COUNT value, narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages the non-archived overviews in this variant with pinned threads first. For example, pins
   * at 500 and 300 come in that order, and unpinned threads sort as 0 after them, ordered by
   * newestTimestamp descending. Only the variant is bound.
   */
  public override fun getPinnedThreadPagingSource(variant: String):
      PagingSource<Int, DbChatThreadOverview> {
    val _sql: String =
        "\n        SELECT t.* FROM DbChatThreadOverview AS t\n        JOIN DbChatThreadListEntry AS e ON t.id = e.threadId\n        WHERE e.variant = ? AND t.isArchived = 0\n        ORDER BY\n            COALESCE(t.pinnedTimestamp, 0) DESC,\n            t.newestTimestamp DESC\n    "
    val _statement: RoomRawQuery = RoomRawQuery(_sql, onBindStatement = { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, variant)
    })
    // Invalidated when DbChatThreadOverview or DbChatThreadListEntry changes, which makes the
    // pager reload.
    return object : LimitOffsetPagingSource<DbChatThreadOverview>(_statement, __db, "DbChatThreadOverview", "DbChatThreadListEntry") {
      // Decodes each page exactly like getThreadPagingSource. Only the SQL and bindings differ, so
      // a change to the row mapping must be made in both places and in getThreadOverview.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbChatThreadOverview> = performSuspending(__db, true, false, ) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "community_id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "community_type")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
          val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
          val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
          val _columnIndexOfNewestTimestamp: Int = getColumnIndexOrThrow(_stmt, "newestTimestamp")
          val _columnIndexOfPinnedTimestamp: Int = getColumnIndexOrThrow(_stmt, "pinnedTimestamp")
          val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_threadId")
          val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_msgNum")
          val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localNum")
          val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "lastMsg_epochMillis")
          val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_userProfileId")
          val _columnIndexOfType_2: Int = getColumnIndexOrThrow(_stmt, "lastMsg_type")
          val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "lastMsg_source")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "lastMsg_status")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "lastMsg_text")
          val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_reactions")
          val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "lastMsg_mentions")
          val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "lastMsg_content")
          val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "lastMsg_localId")
          val _result: MutableList<DbChatThreadOverview> = mutableListOf()
          while (_stmt.step()) {
            val _item: DbChatThreadOverview
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName_1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName_1)
            }
            val _tmpType: ChatThreadType
            _tmpType = chatThreadTypeFromString(_stmt.getText(_columnIndexOfType_1))
            val _tmpIsUnread: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
            _tmpIsUnread = _tmp != 0
            val _tmpIsMuted: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
            _tmpIsMuted = _tmp_1 != 0
            val _tmpIsArchived: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
            _tmpIsArchived = _tmp_2 != 0
            val _tmpNewestTimestamp: Long
            _tmpNewestTimestamp = _stmt.getLong(_columnIndexOfNewestTimestamp)
            val _tmpPinnedTimestamp: Long?
            if (_stmt.isNull(_columnIndexOfPinnedTimestamp)) {
              _tmpPinnedTimestamp = null
            } else {
              _tmpPinnedTimestamp = _stmt.getLong(_columnIndexOfPinnedTimestamp)
            }
            val _tmpCommunity: Community?
            if (_stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfType)) {
              _tmpCommunity = null
            } else {
              val _tmpId_1: String?
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpId_1 = null
              } else {
                _tmpId_1 = _stmt.getText(_columnIndexOfName)
              }
              val _tmpType_1: CommunityType
              _tmpType_1 = communityTypeFromString(_stmt.getText(_columnIndexOfType))
              _tmpCommunity = Community(_tmpType_1, _tmpId_1)
            }
            val _tmpLastMessage: DbChatMessage?
            if (_stmt.isNull(_columnIndexOfThreadId) && _stmt.isNull(_columnIndexOfMsgNum) &&
                _stmt.isNull(_columnIndexOfLocalNum) && _stmt.isNull(_columnIndexOfEpochMillis) &&
                _stmt.isNull(_columnIndexOfUserProfileId) && _stmt.isNull(_columnIndexOfType_2) &&
                _stmt.isNull(_columnIndexOfSource) && _stmt.isNull(_columnIndexOfStatus) &&
                _stmt.isNull(_columnIndexOfText) && _stmt.isNull(_columnIndexOfReactions) &&
                _stmt.isNull(_columnIndexOfMentions) && _stmt.isNull(_columnIndexOfContent) &&
                _stmt.isNull(_columnIndexOfLocalId)) {
              _tmpLastMessage = null
            } else {
              val _tmpThreadId: String
              _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
              val _tmpMsgNum: Int
              _tmpMsgNum = _stmt.getLong(_columnIndexOfMsgNum).toInt()
              val _tmpLocalNum: Int
              _tmpLocalNum = _stmt.getLong(_columnIndexOfLocalNum).toInt()
              val _tmpEpochMillis: Long
              _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
              val _tmpUserProfileId: String?
              if (_stmt.isNull(_columnIndexOfUserProfileId)) {
                _tmpUserProfileId = null
              } else {
                _tmpUserProfileId = _stmt.getText(_columnIndexOfUserProfileId)
              }
              val _tmpType_2: ChatMessageType
              _tmpType_2 = chatMessageTypeFromString(_stmt.getText(_columnIndexOfType_2))
              val _tmpSource: ChatMessageSource
              _tmpSource = chatMessageSourceFromString(_stmt.getText(_columnIndexOfSource))
              val _tmpStatus: ChatMessageStatus
              _tmpStatus = chatMessageStatusFromString(_stmt.getText(_columnIndexOfStatus))
              val _tmpText: String?
              if (_stmt.isNull(_columnIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _stmt.getText(_columnIndexOfText)
              }
              val _tmp_3: String?
              if (_stmt.isNull(_columnIndexOfReactions)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt.getText(_columnIndexOfReactions)
              }
              val _tmpReactions: Map<String, Map<String, Long>?>?
              _tmpReactions = __reactionConverters.stringToReactions(_tmp_3)
              val _tmp_4: String?
              if (_stmt.isNull(_columnIndexOfMentions)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _stmt.getText(_columnIndexOfMentions)
              }
              val _tmpMentions: List<Mention>?
              _tmpMentions = __mentionConverters.stringToMentions(_tmp_4)
              val _tmp_5: String?
              if (_stmt.isNull(_columnIndexOfContent)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _stmt.getText(_columnIndexOfContent)
              }
              val _tmpContent: ChatMessageContent?
              _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_5)
              val _tmpLocalId: String?
              if (_stmt.isNull(_columnIndexOfLocalId)) {
                _tmpLocalId = null
              } else {
                _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
              }
              _tmpLastMessage = DbChatMessage(_tmpThreadId, _tmpMsgNum, _tmpLocalNum,
                  _tmpEpochMillis, _tmpUserProfileId, _tmpType_2, _tmpSource, _tmpStatus, _tmpText,
                  _tmpReactions, _tmpMentions, _tmpContent, _tmpLocalId)
            }
            _item = DbChatThreadOverview(_tmpId, _tmpCommunity, _tmpName, _tmpType, _tmpIsUnread,
                _tmpIsMuted, _tmpIsArchived, _tmpNewestTimestamp, _tmpPinnedTimestamp, _tmpLastMessage)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Adds the entry only when no conflicting row exists. For example, an existing ("t1", "v", 900)
   * is kept when ("t1", "v", null) is inserted, whereas upsertEntries would overwrite it with the
   * null timestamp.
   */
  public override fun insertOrIgnoreEntry(entity: DbChatThreadListEntry): Unit = performBlocking(__db, false, true, ) { _connection ->
    __insertAdapterOfDbChatThreadListEntry.insert(_connection, entity)
  }

  /**
   * Returns the entry in the variant with the largest timestamp. Entries with a NULL timestamp are
   * skipped, so a variant with only such entries returns null.
   */
  public override fun getNewestEntry(variant: String): DbChatThreadListEntry? {
    val _sql: String = "SELECT * FROM DbChatThreadListEntry WHERE variant = ? AND timestamp IS NOT NULL ORDER BY timestamp DESC LIMIT 1"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, variant)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbChatThreadListEntry?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpVariant: String
          _tmpVariant = _stmt.getText(_columnIndexOfVariant)
          val _tmpTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          _result = DbChatThreadListEntry(_tmpThreadId, _tmpVariant, _tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The mirror of getNewestEntry: it returns the smallest non-null timestamp in the variant, or
   * null when there is none.
   */
  public override fun getOldestEntry(variant: String): DbChatThreadListEntry? {
    val _sql: String = "SELECT * FROM DbChatThreadListEntry WHERE variant = ? AND timestamp IS NOT NULL ORDER BY timestamp ASC LIMIT 1"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, variant)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: DbChatThreadListEntry?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpVariant: String
          _tmpVariant = _stmt.getText(_columnIndexOfVariant)
          val _tmpTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          _result = DbChatThreadListEntry(_tmpThreadId, _tmpVariant, _tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every list entry in the variant in one transaction. It returns Unit, so callers do not
   * learn how many rows went.
   */
  public override fun deleteEntries(variant: String) {
    val _sql: String = "DELETE FROM DbChatThreadListEntry WHERE variant = ?"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, variant)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the variant but keeps entries for any thread that has a pin row. For example, with pins
   * on t1 only, entries t1 and t2 in variant v become just t1. The NOT IN subquery looks at all
   * pins, whatever their variant.
   */
  public override fun deleteEntriesExceptPinned(variant: String) {
    val _sql: String =
        "\n        DELETE FROM DbChatThreadListEntry\n        WHERE variant = ?\n            AND threadId NOT IN (\n                SELECT threadId FROM DbPinnedChatThreadEntry\n            )\n    "
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, variant)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the entry for the pair only when its timestamp is NULL and returns 0 or 1. An entry
   * that already has a timestamp is left in place and 0 is returned.
   */
  public override fun deleteEntryWithoutTimestamp(threadId: String, variant: String): Int {
    val _sql: String = "DELETE FROM DbChatThreadListEntry WHERE threadId = ? AND variant = ? AND timestamp IS NULL"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindText(_argIndex, variant)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the thread's entries whose variant starts with the prefix, built as LIKE prefix ||
   * '%'. For example, the prefix "inbox" matches "inbox" and "inbox:2". SQLite's LIKE ignores
   * ASCII case by default, and % or _ inside the prefix act as wildcards. Returns the number of
   * rows removed.
   */
  public override fun deleteEntriesByVariantPrefix(threadId: String, variantPrefix: String): Int {
    val _sql: String = "DELETE FROM DbChatThreadListEntry WHERE threadId = ? AND variant LIKE ? || '%'"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindText(_argIndex, variantPrefix)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same prefix match as deleteEntriesByVariantPrefix, but only tests whether any row
   * exists.
   */
  public override fun existsEntryByVariantPrefix(threadId: String, variantPrefix: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM DbChatThreadListEntry WHERE threadId = ? AND variant LIKE ? || '%')"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindText(_argIndex, variantPrefix)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // EXISTS yields 0 or 1 in column 0, and 1 is read back as true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the thread's lastMsgNum. null is returned both when the thread does not exist and when
   * its lastMsgNum column is NULL, so callers cannot tell the two apart.
   */
  public override fun getLastMsgNum(threadId: String): Int? {
    val _sql: String = "SELECT lastMsgNum FROM DbChatThread WHERE id = ?"
    return performBlocking(__db, true, false, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves the thread's last message number and newestTimestamp forward together, and only when
   * msgNum is higher or nothing is stored. For example, with stored 7, msgNum 5 changes nothing
   * and returns 0, while msgNum 9 writes 9 and the new timestamp and returns 1. The timestamp
   * itself is never compared.
   */
  public override fun updateLastMessage(
    threadId: String,
    msgNum: Int,
    timestamp: Long,
  ): Int {
    val _sql: String = "UPDATE DbChatThread SET lastMsgNum = ?, newestTimestamp = ? WHERE id = ? AND (lastMsgNum IS NULL OR lastMsgNum < ?)"
    return performBlocking(__db, false, true, ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 4
        // msgNum is bound a second time for the lastMsgNum < ? guard, as parameter 4.
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports that no converter instances need to be supplied from outside. The three converters
   * this DAO uses are constructed directly as fields.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
