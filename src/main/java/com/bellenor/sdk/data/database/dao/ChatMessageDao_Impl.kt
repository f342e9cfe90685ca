/*
 * Maps DbChatMessage rows in SQLite to and from Kotlin objects and runs the fixed chat-message
 * queries declared by ChatMessageDao. Writes go through one upsert adapter, built in init, that
 * pairs an INSERT with an UPDATE keyed by threadId, msgNum and localNum. Every read prepares its
 * statement, binds arguments by position, steps through the rows and closes the statement in a
 * finally block. Enum columns are stored as their constant names through the private enumToString
 * and stringToEnum helpers, and reactions, mentions and content are turned into text by three
 * converter fields that all methods share. Each call runs through performBlocking, with reads
 * opened read-only outside a transaction and writes run inside one, and ranged queries order by
 * msgNum first, then localNum.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.ChatConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatMsgNum
import com.bellenor.sdk.domain.model.mention.Mention
import kotlin.reflect.KClass

/**
 * Implements ChatMessageDao against a RoomDatabase. Its fields are set once, at declaration or in
 * init, and are not reassigned by any method, so calls share only the database, the adapter and
 * the converters.
 */
@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
internal class ChatMessageDao_Impl(
  __db: RoomDatabase,
) : ChatMessageDao() {
  /**
   * Database handle that every performBlocking call uses to get a connection; it is assigned once
   * in init from the constructor argument.
   */
  private val db: RoomDatabase

  /**
   * One ReactionConverters instance serves both directions: reactionsToString when binding and
   * stringToReactions when reading, so a value written here is read back by the same converter.
   */
  private val __reactionConverters: ReactionConverters = ReactionConverters()

  /**
   * Turns mention lists into text for placeholder 11 of the insert and update, and back into lists
   * when a full row is read.
   */
  private val __mentionConverters: MentionConverters = MentionConverters()

  /**
   * Handles the content column for the upsert adapter, for updateMessageStatusAndContent and for
   * every full-row read.
   */
  private val __chatConverters: ChatConverters = ChatConverters()

  /**
   * Built in init from an insert adapter and an update adapter. An upsert tries the INSERT first
   * and, when it fails on a primary or unique key conflict, runs the UPDATE for the same entity
   * instead.
   */
  private val __upsertAdapterOfDbChatMessage: EntityUpsertAdapter<DbChatMessage>

  init {
    this.db = __db
    // The first object supplies the INSERT half of the upsert. Its 13 placeholders follow the
    // column list in order, and bind must fill them in that same order, from index 1 for threadId
    // to index 13 for localId.
    this.__upsertAdapterOfDbChatMessage = EntityUpsertAdapter<DbChatMessage>(object : EntityInsertAdapter<DbChatMessage>() {
      // This column order is the contract that bind relies on; a new column has to be added both
      // to this list and as a new bind index, or values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT INTO `DbChatMessage` (`threadId`,`msgNum`,`localNum`,`epochMillis`,`userProfileId`,`type`,`source`,`status`,`text`,`reactions`,`mentions`,`content`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into the prepared INSERT. Non-null fields are bound directly, nullable
      // ones bind SQL NULL when absent, and the three enums are stored as their constant names
      // through the private helpers at the end of the class.
      protected override fun bind(statement: SQLiteStatement, entity: DbChatMessage) {
        statement.bindText(1, entity.threadId)
        // msgNum and localNum are Int in the entity and are widened with toLong for bindLong
        // without changing the value, so -3 binds as -3.
        statement.bindLong(2, entity.msgNum.toLong())
        statement.bindLong(3, entity.localNum.toLong())
        statement.bindLong(4, entity.epochMillis)
        // A null userProfileId is stored as SQL NULL rather than as text, which lets reads detect
        // it with isNull and rebuild a Kotlin null.
        val _tmpUserProfileId: String? = entity.userProfileId
        if (_tmpUserProfileId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUserProfileId)
        }
        // Enums go in as fixed strings; getLastReactableMsgNum and markAsDeleted compare against
        // or write these same spellings directly in their SQL.
        statement.bindText(6, __ChatMessageType_enumToString(entity.type))
        statement.bindText(7, __ChatMessageSource_enumToString(entity.source))
        statement.bindText(8, __ChatMessageStatus_enumToString(entity.status))
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpText)
        }
        val _tmpReactions: Map<String, Map<String, Long>>? = entity.reactions
        // The converter's result decides between NULL and text: whatever it returns for the map,
        // including for a null map, is what ends up in column 10.
        val _tmp: String? = __reactionConverters.reactionsToString(_tmpReactions)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpMentions: List<Mention>? = entity.mentions
        val _tmp_1: String? = __mentionConverters.mentionsToString(_tmpMentions)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_1)
        }
        val _tmpContent: ChatMessageContent? = entity.content
        val _tmp_2: String? = __chatConverters.chatMessageContentToString(_tmpContent)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_2)
        }
        val _tmpLocalId: String? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbChatMessage>() {
      // The second object supplies the UPDATE half. It rewrites all 13 columns of the row whose
      // key matches, and placeholders 14 to 16 form the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `DbChatMessage` SET `threadId` = ?,`msgNum` = ?,`localNum` = ?,`epochMillis` = ?,`userProfileId` = ?,`type` = ?,`source` = ?,`status` = ?,`text` = ?,`reactions` = ?,`mentions` = ?,`content` = ?,`localId` = ? WHERE `threadId` = ? AND `msgNum` = ? AND `localNum` = ?"

      // Binds the same 13 values in the same order as the insert, then the key again for the WHERE
      // clause. Both bind bodies have to stay in step, or an upsert that falls through to UPDATE
      // would store different values than one that inserts.
      protected override fun bind(statement: SQLiteStatement, entity: DbChatMessage) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.msgNum.toLong())
        statement.bindLong(3, entity.localNum.toLong())
        statement.bindLong(4, entity.epochMillis)
        val _tmpUserProfileId: String? = entity.userProfileId
        if (_tmpUserProfileId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUserProfileId)
        }
        statement.bindText(6, __ChatMessageType_enumToString(entity.type))
        statement.bindText(7, __ChatMessageSource_enumToString(entity.source))
        statement.bindText(8, __ChatMessageStatus_enumToString(entity.status))
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpText)
        }
        val _tmpReactions: Map<String, Map<String, Long>>? = entity.reactions
        val _tmp: String? = __reactionConverters.reactionsToString(_tmpReactions)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpMentions: List<Mention>? = entity.mentions
        val _tmp_1: String? = __mentionConverters.mentionsToString(_tmpMentions)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_1)
        }
        val _tmpContent: ChatMessageContent? = entity.content
        val _tmp_2: String? = __chatConverters.chatMessageContentToString(_tmpContent)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_2)
        }
        val _tmpLocalId: String? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLocalId)
        }
        // The WHERE key comes from the entity itself, so the UPDATE always targets the row
        // carrying the entity's own threadId, msgNum and localNum. Setting those three columns to
        // the same values leaves the key unchanged; for example, an entity with key (t1, 7, 0)
        // updates only row (t1, 7, 0).
        statement.bindText(14, entity.threadId)
        statement.bindLong(15, entity.msgNum.toLong())
        statement.bindLong(16, entity.localNum.toLong())
      }
    })
  }

  /**
   * Writes one message by inserting it, or by overwriting every column of the existing row with
   * the same key. It runs as a writable call inside a transaction, since performBlocking gets
   * isReadOnly false and inTransaction true.
   */
  public override fun upsert(entity: DbChatMessage): Unit = performBlocking(db, false, true, { _connection ->
    __upsertAdapterOfDbChatMessage.upsert(_connection, entity)
  })

  /**
   * Applies the same insert-or-update to each entity in list order within one transaction, so an
   * exception part way rolls back the whole list. An empty list writes nothing, and two entries
   * with the same key leave the later one stored.
   */
  public override fun upsert(entities: List<DbChatMessage>): Unit = performBlocking(db, false, true, { _connection ->
    __upsertAdapterOfDbChatMessage.upsert(_connection, entities)
  })

  /**
   * Point lookup by the full key. It returns null when no row matches, and because step is called
   * once, only the first matching row is read.
   */
  public override fun getMessage(
    threadId: String,
    msgNum: Int,
    localNum: Int,
  ): DbChatMessage? {
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND msgNum = ? AND localNum = ?"
    // The two booleans are isReadOnly true and inTransaction false, the pair every read in this
    // class uses.
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement whether mapping succeeds or throws, for example when
      // a stored enum name is unknown.
      try {
        // Placeholders are numbered from 1, in the order they appear in the SQL text.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, localNum.toLong())
        // Columns are looked up by name once, before stepping, so SELECT * keeps working if the
        // table's column order changes; a missing column throws here before any row is read.
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: DbChatMessage?
        if (_stmt.step()) {
          val _tmpThreadId: String
          // threadId, msgNum, localNum, epochMillis, type, source and status are read without an
          // isNull check, unlike the nullable columns that follow.
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpMsgNum: Int
          // toInt keeps only the low 32 bits, so a stored value outside the Int range would not
          // come back as the same number.
          _tmpMsgNum = _stmt.getLong(_columnIndexOfMsgNum).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(_columnIndexOfLocalNum).toInt()
          val _tmpEpochMillis: Long
          // epochMillis stays a Long from bind to read, so no narrowing happens for it.
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpUserProfileId: String?
          if (_stmt.isNull(_columnIndexOfUserProfileId)) {
            _tmpUserProfileId = null
          } else {
            _tmpUserProfileId = _stmt.getText(_columnIndexOfUserProfileId)
          }
          val _tmpType: ChatMessageType
          // Decoding throws IllegalArgumentException for any stored name that the matching
          // stringToEnum helper does not list, which aborts the whole read.
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          // A NULL column reaches the converter as null, and it may return null.
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          // If the content converter throws, the exception leaves the lookup too, and the finally
          // block still closes the statement.
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          // Arguments are positional, in the same order as the insert's column list, so reordering
          // DbChatMessage's constructor parameters means changing this call.
          _result = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Pages backwards from a start position with minNum as the floor. A row qualifies when msgNum is
   * at least minNum and the pair (msgNum, localNum) is at or before (maxMsgNum, maxLocalNum),
   * inclusive. The value named offset is bound to LIMIT, so it sets how many rows come back, not
   * how many are skipped.
   */
  public override fun getMessagesDescending(
    threadId: String,
    maxMsgNum: Int,
    maxLocalNum: Int,
    offset: Int,
    minNum: Int,
  ): List<DbChatMessage> {
    // Example: maxMsgNum 10, maxLocalNum 2, minNum 5 and offset 20 return rows with msgNum 5 to 9
    // at any localNum plus msgNum 10 with localNum up to 2, newest pair first, at most 20 rows. A
    // minNum above maxMsgNum gives an empty list.
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND msgNum >= ? AND (msgNum < ? OR (msgNum = ? AND localNum <= ?)) ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, minNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, maxMsgNum.toLong())
        _argIndex = 4
        // maxMsgNum is bound twice, once for the strict comparison and once for the equality
        // branch, because each ? takes its own argument.
        _stmt.bindLong(_argIndex, maxMsgNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, maxLocalNum.toLong())
        _argIndex = 6
        // SQLite treats a negative LIMIT as no limit, and a LIMIT of 0 returns no rows.
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        // When nothing matches, the method returns an empty list, not null.
        val _result: MutableList<DbChatMessage> = mutableListOf()
        // Rows arrive already sorted by the query's ORDER BY, and the list keeps that order.
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Same inclusive upper bound as the five-argument overload but without a floor on msgNum, so it
   * also reaches rows whose msgNum is negative.
   */
  public override fun getMessagesDescending(
    threadId: String,
    maxMsgNum: Int,
    maxLocalNum: Int,
    offset: Int,
  ): List<DbChatMessage> {
    // Example: maxMsgNum 10, maxLocalNum 2 and offset 3 over pairs (9,5), (10,1), (10,2), (10,3)
    // return (10,2), (10,1), (9,5); (10,3) lies past the bound.
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND (msgNum < ? OR (msgNum = ? AND localNum <= ?)) ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxMsgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, maxMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, maxLocalNum.toLong())
        _argIndex = 5
        // offset is the LIMIT again, here at placeholder 5 because this query has no minNum.
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Newest-first page from the top of the thread that stops at msgNum minNum. With no upper bound,
   * its first row is the pair getLastMsgNum reports whenever that pair's msgNum is at least
   * minNum.
   */
  public override fun getMessagesDescending(
    threadId: String,
    offset: Int,
    minNum: Int,
  ): List<DbChatMessage> {
    // Example: minNum 0 excludes every row with a negative msgNum, and offset 50 then returns the
    // latest 50 of the remaining rows.
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND msgNum >= ? ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, minNum.toLong())
        _argIndex = 3
        // Only three placeholders here: threadId, the minNum floor and the LIMIT.
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Newest-first page over the whole thread with no position bounds. Rows with a negative msgNum
   * are included and sort after every non-negative msgNum in this descending order.
   */
  public override fun getMessagesDescending(
    threadId: String,
    offset: Int,
  ): List<DbChatMessage> {
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns only the key pairs, not full rows, of messages strictly after (fromMsgNum,
   * fromLocalNum) with msgNum at most maxNum, oldest first and capped through LIMIT by offset. The
   * start pair itself is never included.
   */
  public override fun getNewerMsgNumListInRange(
    threadId: String,
    fromMsgNum: Int,
    fromLocalNum: Int,
    offset: Int,
    maxNum: Int,
  ): List<ChatMsgNum> {
    // Example: from (10,2) with maxNum 12 the result runs (10,3), (10,4), (11,0), (12,0) and so on
    // in ascending order, but never contains (10,2) or any row with msgNum 13.
    val _sql: String = "SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? AND msgNum <= ? AND (msgNum > ? OR (msgNum = ? AND localNum > ?)) ORDER BY msgNum ASC, localNum ASC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, fromLocalNum.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, offset.toLong())
        // Only msgNum and localNum are selected, so columns are read by position, 0 for msgNum and
        // 1 for localNum, matching the SELECT list.
        val _result: MutableList<ChatMsgNum> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMsgNum
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _item = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Like the five-argument overload but without the maxNum ceiling, so it can run to the end of
   * the thread.
   */
  public override fun getNewerMsgNumListInRange(
    threadId: String,
    fromMsgNum: Int,
    fromLocalNum: Int,
    offset: Int,
  ): List<ChatMsgNum> {
    val _sql: String = "SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? AND (msgNum > ? OR (msgNum = ? AND localNum > ?)) ORDER BY msgNum ASC, localNum ASC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, fromLocalNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, offset.toLong())
        val _result: MutableList<ChatMsgNum> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMsgNum
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _item = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Key pairs strictly before (fromMsgNum, fromLocalNum) with msgNum at least minNum, newest
   * first. The start pair is excluded here, while getMessagesDescending includes its upper bound.
   */
  public override fun getOlderMsgNumListInRange(
    threadId: String,
    fromMsgNum: Int,
    fromLocalNum: Int,
    offset: Int,
    minNum: Int,
  ): List<ChatMsgNum> {
    // Example: from (10,2) with minNum 9 and a limit of 5, pairs (9,0), (9,1), (10,0), (10,1),
    // (10,2) give (10,1), (10,0), (9,1), (9,0).
    val _sql: String = "SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? AND msgNum >= ? AND (msgNum < ? OR (msgNum = ? AND localNum < ?)) ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, minNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, fromLocalNum.toLong())
        _argIndex = 6
        // offset is the LIMIT here as well, so at most that many pairs come back, those nearest
        // the start first.
        _stmt.bindLong(_argIndex, offset.toLong())
        val _result: MutableList<ChatMsgNum> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMsgNum
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _item = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Same strict descending walk without the minNum floor, so rows with a negative msgNum can be
   * reached.
   */
  public override fun getOlderMsgNumListInRange(
    threadId: String,
    fromMsgNum: Int,
    fromLocalNum: Int,
    offset: Int,
  ): List<ChatMsgNum> {
    val _sql: String = "SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? AND (msgNum < ? OR (msgNum = ? AND localNum < ?)) ORDER BY msgNum DESC, localNum DESC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, fromMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, fromLocalNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, offset.toLong())
        val _result: MutableList<ChatMsgNum> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMsgNum
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _item = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Highest (msgNum, localNum) pair in the thread, or null when the thread has no rows. Ordering
   * is by msgNum first, so (5,0) wins over (4,9).
   */
  public override fun getLastMsgNum(threadId: String): ChatMsgNum? {
    val _sql: String = "SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? ORDER BY msgNum DESC, localNum DESC LIMIT 1"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _result: ChatMsgNum?
        if (_stmt.step()) {
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _result = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Oldest-first page starting at (minMsgNum, minLocalNum) inclusive and ending at msgNum maxNum
   * inclusive, with count as the LIMIT. This overload includes the start pair, while the
   * four-argument overload excludes it.
   */
  public override fun getMessagesAscending(
    threadId: String,
    minMsgNum: Int,
    minLocalNum: Int,
    count: Int,
    maxNum: Int,
  ): List<DbChatMessage> {
    // Example: start (10,2), maxNum 11 and count 3 over (10,1), (10,2), (10,3), (11,0), (12,0)
    // return (10,2), (10,3), (11,0).
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND msgNum <= ? AND (msgNum > ? OR (msgNum = ? AND localNum >= ?)) ORDER BY msgNum ASC, localNum ASC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, minMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, minMsgNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, minLocalNum.toLong())
        _argIndex = 6
        // count sets the page size, so 0 returns an empty list.
        _stmt.bindLong(_argIndex, count.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Oldest-first page strictly after (minMsgNum, minLocalNum) with no upper bound. Passing the
   * last pair already shown returns the next count rows without repeating that pair.
   */
  public override fun getMessagesAscending(
    threadId: String,
    minMsgNum: Int,
    minLocalNum: Int,
    count: Int,
  ): List<DbChatMessage> {
    val _sql: String = "SELECT * FROM DbChatMessage WHERE threadId = ? AND (msgNum > ? OR (msgNum = ? AND localNum > ?)) ORDER BY msgNum ASC, localNum ASC LIMIT ?"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, minMsgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, minMsgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, minLocalNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, count.toLong())
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Every row of every thread. With no ORDER BY, SQLite defines no order, so callers must not rely
   * on any sequence.
   */
  public override fun getAll(): List<DbChatMessage> {
    val _sql: String = "SELECT * FROM DbChatMessage"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: MutableList<DbChatMessage> = mutableListOf()
        // Each step builds one full row and runs all three converters, so the cost grows with the
        // total number of stored messages.
        while (_stmt.step()) {
          val _item: DbChatMessage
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _item = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
          _result.add(_item)
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Finds the newest key pair in the thread that has msgNum at least minMsgNum, status SYNCED, a
   * source other than INTERNAL_USER and a type among the given types. The SQL is built on each
   * call because the IN list needs one placeholder per array element.
   */
  public override fun getLastReactableMsgNum(
    threadId: String,
    minMsgNum: Int,
    types: Array<ChatMessageType>,
  ): ChatMsgNum? {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The literals 'SYNCED' and 'INTERNAL_USER' have to stay equal to what
    // __ChatMessageStatus_enumToString and __ChatMessageSource_enumToString write; otherwise the
    // filter silently matches nothing or too much.
    _stringBuilder.append("SELECT msgNum, localNum FROM DbChatMessage WHERE threadId = ? AND msgNum >= ? AND status = 'SYNCED' AND source != 'INTERNAL_USER' AND type IN (")
    val _inputSize: Int = types.size
    // Appends one ? per type, separated by commas, so three types give type IN (?,?,?). An empty
    // array leaves IN (), which SQLite accepts and which matches no row, so the method returns
    // null.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY msgNum DESC, localNum DESC LIMIT 1")
    // The SQL text is fixed before performBlocking runs, so its placeholder count already equals
    // types.size when binding starts.
    val _sql: String = _stringBuilder.toString()
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, minMsgNum.toLong())
        // Type placeholders start at 3 because 1 and 2 hold threadId and minMsgNum. The index
        // moves on once per element, so it ends at 3 plus the array size.
        _argIndex = 3
        for (_item: ChatMessageType in types) {
          _stmt.bindText(_argIndex, __ChatMessageType_enumToString(_item))
          _argIndex++
        }
        val _result: ChatMsgNum?
        if (_stmt.step()) {
          val _tmpMsgNum: Int
          _tmpMsgNum = _stmt.getLong(0).toInt()
          val _tmpLocalNum: Int
          _tmpLocalNum = _stmt.getLong(1).toInt()
          _result = ChatMsgNum(_tmpMsgNum,_tmpLocalNum)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Oldest message across all threads with the given status, ordered by (msgNum, localNum). The
   * query has no threadId filter, so rows from different threads that share the same pair come
   * back in no defined order.
   */
  public override fun getFirstMessage(status: ChatMessageStatus): DbChatMessage? {
    val _sql: String = "SELECT * FROM DbChatMessage WHERE status = ? ORDER BY msgNum ASC, localNum ASC LIMIT 1"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The status is bound as its stored name, the same text that the upsert writes.
        _stmt.bindText(_argIndex, __ChatMessageStatus_enumToString(status))
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMsgNum: Int = getColumnIndexOrThrow(_stmt, "msgNum")
        val _columnIndexOfLocalNum: Int = getColumnIndexOrThrow(_stmt, "localNum")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfUserProfileId: Int = getColumnIndexOrThrow(_stmt, "userProfileId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _result: DbChatMessage?
        if (_stmt.step()) {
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
          val _tmpType: ChatMessageType
          _tmpType = __ChatMessageType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpSource: ChatMessageSource
          _tmpSource = __ChatMessageSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpStatus: ChatMessageStatus
          _tmpStatus = __ChatMessageStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp)
          val _tmpMentions: List<Mention>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_1)
          val _tmpContent: ChatMessageContent?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __chatConverters.stringToChatMessageContent(_tmp_2)
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          _result = DbChatMessage(_tmpThreadId,_tmpMsgNum,_tmpLocalNum,_tmpEpochMillis,_tmpUserProfileId,_tmpType,_tmpSource,_tmpStatus,_tmpText,_tmpReactions,_tmpMentions,_tmpContent,_tmpLocalId)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Largest localNum recorded for one msgNum in a thread, or null when that msgNum has no rows.
   * The isNull check also gives null if the selected localNum itself were NULL.
   */
  public override fun getLastLocalNum(threadId: String, msgNum: Int): Int? {
    val _sql: String = "SELECT localNum FROM DbChatMessage WHERE threadId = ? AND msgNum = ? ORDER BY localNum DESC LIMIT 1"
    return performBlocking(db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, msgNum.toLong())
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
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes every row of the thread whose msgNum is negative and returns how many were removed.
   * Rows with msgNum 0 or above are kept.
   */
  public override fun deletePendingMessages(threadId: String): Int {
    val _sql: String = "DELETE FROM DbChatMessage WHERE threadId = ? AND msgNum < 0"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // A DELETE produces no result rows, so step is called once only to run it.
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for the statement just run on this
        // connection, and that count becomes the block's value, so 0 means no row matched.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Removes the row with the given full key and returns the count of deleted rows, which is 0 when
   * the key did not match.
   */
  public override fun deleteMessage(
    threadId: String,
    msgNum: Int,
    localNum: Int,
  ): Int {
    val _sql: String = "DELETE FROM DbChatMessage WHERE threadId = ? AND msgNum = ? AND localNum = ?"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, localNum.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Changes only the status column of the row with the given key and leaves content, text and
   * every other column as they were. It returns the number of rows changed.
   */
  public override fun updateMessageStatus(
    threadId: String,
    msgNum: Int,
    localNum: Int,
    status: ChatMessageStatus,
  ): Int {
    val _sql: String = "UPDATE DbChatMessage SET status = ? WHERE threadId = ? AND msgNum = ? AND localNum = ?"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Status is placeholder 1 because SET comes before WHERE in the SQL text.
        _stmt.bindText(_argIndex, __ChatMessageStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, localNum.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Sets status and content in one UPDATE, so a reader never sees one of them changed without the
   * other. It returns the number of rows changed.
   */
  public override fun updateMessageStatusAndContent(
    threadId: String,
    msgNum: Int,
    localNum: Int,
    status: ChatMessageStatus,
    content: ChatMessageContent,
  ): Int {
    val _sql: String = "UPDATE DbChatMessage SET status = ?, content = ? WHERE threadId = ? AND msgNum = ? AND localNum = ?"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ChatMessageStatus_enumToString(status))
        _argIndex = 2
        // content is non-null here, but the converter's result is still checked, and NULL is
        // stored if it returns null.
        val _tmp: String? = __chatConverters.chatMessageContentToString(content)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 4
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, localNum.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Turns the row into a deletion marker instead of removing it: type becomes DELETED and text is
   * cleared, while reactions, mentions, content, status and the key stay. It returns the count of
   * rows changed.
   */
  public override fun markAsDeleted(
    threadId: String,
    msgNum: Int,
    localNum: Int,
  ): Int {
    // 'DELETED' is the spelling that __ChatMessageType_stringToEnum maps back to
    // ChatMessageType.DELETED, so the row still reads without an error.
    val _sql: String = "UPDATE DbChatMessage SET type = 'DELETED', text = null WHERE threadId = ? AND msgNum = ? AND localNum = ?"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, msgNum.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, localNum.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Moves every row in every thread from fromStatus to toStatus and returns how many changed. When
   * both statuses are the same, SQLite still counts the matched rows even though their value does
   * not change.
   */
  public override fun transformMessageStatus(fromStatus: ChatMessageStatus, toStatus: ChatMessageStatus): Int {
    val _sql: String = "UPDATE DbChatMessage SET status = ? WHERE status = ?"
    return performBlocking(db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // toStatus is bound first because the SET placeholder comes before the WHERE placeholder.
        _stmt.bindText(_argIndex, __ChatMessageStatus_enumToString(toStatus))
        _argIndex = 2
        _stmt.bindText(_argIndex, __ChatMessageStatus_enumToString(fromStatus))
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * An exhaustive when with no else, so a new ChatMessageStatus constant stops this from compiling
   * until it gets a spelling. The spelling is what is stored in the status column.
   */
  private fun __ChatMessageStatus_enumToString(_value: ChatMessageStatus): String = when (_value) {
    ChatMessageStatus.SYNCED -> "SYNCED"
    ChatMessageStatus.SENDING -> "SENDING"
    ChatMessageStatus.FAILED -> "FAILED"
  }

  /**
   * Source spellings written to the source column; 'INTERNAL_USER' is also hard-coded in the SQL
   * of getLastReactableMsgNum.
   */
  private fun __ChatMessageSource_enumToString(_value: ChatMessageSource): String = when (_value) {
    ChatMessageSource.INTERNAL_USER -> "INTERNAL_USER"
    ChatMessageSource.EXTERNAL_USER -> "EXTERNAL_USER"
    ChatMessageSource.SYSTEM -> "SYSTEM"
  }

  /**
   * Type names stored in the type column and bound into the IN list of getLastReactableMsgNum.
   * 'DELETED' is also written literally by markAsDeleted.
   */
  private fun __ChatMessageType_enumToString(_value: ChatMessageType): String = when (_value) {
    ChatMessageType.TEXT -> "TEXT"
    ChatMessageType.IMAGES -> "IMAGES"
    ChatMessageType.ATTACHMENT -> "ATTACHMENT"
    ChatMessageType.BELLENOR -> "BELLENOR"
    ChatMessageType.POST -> "POST"
    ChatMessageType.CASHBACK -> "CASHBACK"
    ChatMessageType.FJORDKRAFT -> "FJORDKRAFT"
    ChatMessageType.ADD -> "ADD"
    ChatMessageType.LEAVE -> "LEAVE"
    ChatMessageType.REMOVE -> "REMOVE"
    ChatMessageType.RENAME -> "RENAME"
    ChatMessageType.CASHBACK_PROMO -> "CASHBACK_PROMO"
    ChatMessageType.PARTNER_PROMO -> "PARTNER_PROMO"
    ChatMessageType.CLUB_MESSAGE -> "CLUB_MESSAGE"
    ChatMessageType.CAMPAIGN -> "CAMPAIGN"
    ChatMessageType.DELETED -> "DELETED"
    ChatMessageType.INTERNAL_PROMO -> "INTERNAL_PROMO"
  }

  /**
   * Inverse of __ChatMessageStatus_enumToString. Matching is exact and case-sensitive, so 'synced'
   * or any other unknown text throws IllegalArgumentException, which leaves the reading method
   * after its statement is closed.
   */
  private fun __ChatMessageStatus_stringToEnum(_value: String): ChatMessageStatus = when (_value) {
    "SYNCED" -> ChatMessageStatus.SYNCED
    "SENDING" -> ChatMessageStatus.SENDING
    "FAILED" -> ChatMessageStatus.FAILED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of the source mapping. Any text outside the three spellings throws instead of falling
   * back to a default.
   */
  private fun __ChatMessageSource_stringToEnum(_value: String): ChatMessageSource = when (_value) {
    "INTERNAL_USER" -> ChatMessageSource.INTERNAL_USER
    "EXTERNAL_USER" -> ChatMessageSource.EXTERNAL_USER
    "SYSTEM" -> ChatMessageSource.SYSTEM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of the type mapping. A stored type string not listed here makes every full-row query
   * that reaches that row throw, including getAll, while key-only queries such as getLastMsgNum do
   * not decode type and are unaffected.
   */
  private fun __ChatMessageType_stringToEnum(_value: String): ChatMessageType = when (_value) {
    "TEXT" -> ChatMessageType.TEXT
    "IMAGES" -> ChatMessageType.IMAGES
    "ATTACHMENT" -> ChatMessageType.ATTACHMENT
    "BELLENOR" -> ChatMessageType.BELLENOR
    "POST" -> ChatMessageType.POST
    "CASHBACK" -> ChatMessageType.CASHBACK
    "FJORDKRAFT" -> ChatMessageType.FJORDKRAFT
    "ADD" -> ChatMessageType.ADD
    "LEAVE" -> ChatMessageType.LEAVE
    "REMOVE" -> ChatMessageType.REMOVE
    "RENAME" -> ChatMessageType.RENAME
    "CASHBACK_PROMO" -> ChatMessageType.CASHBACK_PROMO
    "PARTNER_PROMO" -> ChatMessageType.PARTNER_PROMO
    "CLUB_MESSAGE" -> ChatMessageType.CLUB_MESSAGE
    "CAMPAIGN" -> ChatMessageType.CAMPAIGN
    "DELETED" -> ChatMessageType.DELETED
    "INTERNAL_PROMO" -> ChatMessageType.INTERNAL_PROMO
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because the three converters are created as fields of this class
     * rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
