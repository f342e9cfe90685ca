package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType

/**
 * Local names begin with underscores, which the LocalVariableName suppression allows.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BellenorDao_Impl : BellenorDao {
  /**
   * One converter instance serves every call on this DAO, so its conversion methods must not
   * depend on per-call state.
   */
  private val __reactionConverters: ReactionConverters = ReactionConverters()

  private val __mentionConverters: MentionConverters = MentionConverters()

  public override suspend fun getBellenorCommentThread(
    bellenorId: String,
    commentId: String,
  ): List<DbBellenorComment> {
    val _sql: String = "\n".trimIndent()
    // This runs as a read-only call outside a transaction, so it must not be used for writes.
    // Several of these reads are not seen atomically together.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        _argIndex = 2
        _stmt.bindText(_argIndex, commentId)
        // The second and third placeholders both take commentId, so the statement must keep
        // exactly three parameters in this order, with bellenorId first.
        _argIndex = 3
        _stmt.bindText(_argIndex, commentId)
        // Column positions are resolved once, before any row is stepped. A missing column throws
        // here even when the query would return no rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfFromProfileId: Int = getColumnIndexOrThrow(_stmt, "fromProfileId")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImageWidth: Int = getColumnIndexOrThrow(_stmt, "imageWidth")
        val _columnIndexOfImageHeight: Int = getColumnIndexOrThrow(_stmt, "imageHeight")
        val _columnIndexOfEdited: Int = getColumnIndexOrThrow(_stmt, "edited")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        // Rows are kept in the order the statement returns them. No matching rows gives an empty
        // list, not null.
        val _result: MutableList<DbBellenorComment> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorComment
          val _tmpId: String
          // Non-null fields are read without an isNull check, so the id, bellenorId and fromProfileId
          // columns are expected never to hold NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpFromProfileId: String
          _tmpFromProfileId = _stmt.getText(_columnIndexOfFromProfileId)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageWidth: Int
          // toInt() keeps only the low 32 bits. Stored widths and heights must fit in Int, or a
          // value like 4294967297 comes back as 1.
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          // The column is narrowed to Int before the zero test, so any nonzero value such as 1 or
          // 2 reads as true. A value like 4294967296, whose low 32 bits are zero, would read as
          // false.
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
          _tmpEdited = _tmp != 0
          val _tmpReactions: Map<String, Map<String, Long>>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions)
          }
          // A NULL reactions column reaches the converter as null. The converter alone decides
          // what an absent value becomes.
          _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
          val _tmpMentions: List<Mention>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          // As with reactions, a NULL mentions column is handed to the converter as null rather
          // than skipped.
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          // Arguments are positional. id, bellenorId and fromProfileId are all String, so reordering
          // the DbBellenorComment constructor would silently swap them rather than fail to compile.
          _item = DbBellenorComment(_tmpId,_tmpBellenorId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on every path, including when a read or a converter throws
        // partway through a row.
        _stmt.close()
      }
    }
  }

  public override suspend fun getBellenorComments(bellenorId: String): List<DbBellenorComment> {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfFromProfileId: Int = getColumnIndexOrThrow(_stmt, "fromProfileId")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImageWidth: Int = getColumnIndexOrThrow(_stmt, "imageWidth")
        val _columnIndexOfImageHeight: Int = getColumnIndexOrThrow(_stmt, "imageHeight")
        val _columnIndexOfEdited: Int = getColumnIndexOrThrow(_stmt, "edited")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _result: MutableList<DbBellenorComment> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorComment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // The column reads below mirror getBellenorCommentThread and must stay in step with it if
          // DbBellenorComment changes.
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpFromProfileId: String
          _tmpFromProfileId = _stmt.getText(_columnIndexOfFromProfileId)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageWidth: Int
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
          _tmpEdited = _tmp != 0
          val _tmpReactions: Map<String, Map<String, Long>>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
          val _tmpMentions: List<Mention>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          _item = DbBellenorComment(_tmpId,_tmpBellenorId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBellenorComment(commentId: String): DbBellenorComment? {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, commentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfFromProfileId: Int = getColumnIndexOrThrow(_stmt, "fromProfileId")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImageWidth: Int = getColumnIndexOrThrow(_stmt, "imageWidth")
        val _columnIndexOfImageHeight: Int = getColumnIndexOrThrow(_stmt, "imageHeight")
        val _columnIndexOfEdited: Int = getColumnIndexOrThrow(_stmt, "edited")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _result: DbBellenorComment?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpFromProfileId: String
          _tmpFromProfileId = _stmt.getText(_columnIndexOfFromProfileId)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageWidth: Int
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
          _tmpEdited = _tmp != 0
          val _tmpReactions: Map<String, Map<String, Long>>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions)
          }
          _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
          val _tmpMentions: List<Mention>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          _result = DbBellenorComment(_tmpId,_tmpBellenorId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBellenorCountCreatedBy(createdBy: String): Int {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, createdBy)
        val _result: Int
        // The count is taken from column 0 of the first row. If no row comes back, the result is 0
        // rather than an error.
        if (_stmt.step()) {
          val _tmp: Int
          // Counts above Int.MAX_VALUE would wrap when narrowed from Long.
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

  public override suspend fun getBellenorGroupId(bellenorId: String): String? {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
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

  public override suspend fun getBellenorHosts(bellenorId: String): List<DbBellenorHost> {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // Hosts keep the statement's row order. orderIndex is read as a value and is not used to
        // sort here.
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfAnswerType: Int = getColumnIndexOrThrow(_stmt, "answerType")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _result: MutableList<DbBellenorHost> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbBellenorHost
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpAnswerType: BellenorHostAnswerType
          val _tmp: String
          // answerType is read without a null check, so the column must always hold text for the
          // enum conversion.
          _tmp = _stmt.getText(_columnIndexOfAnswerType)
          _tmpAnswerType = __BellenorHostAnswerType_stringToEnum(_tmp)
          val _tmpOrderIndex: Int
          // orderIndex is narrowed from Long with toInt(), so stored values must fit in Int.
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          _item = DbBellenorHost(_tmpBellenorId,_tmpProfileId,_tmpAnswerType,_tmpOrderIndex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBellenorLocation(bellenorId: String): DbBellenorLocation? {
    val _sql: String = "\n".trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // Columns are looked up by name, so their order in the result set does not matter. The
        // constructor call below still depends on parameter order.
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt,
            "administrativeAreaLevel1")
        val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt,
            "administrativeAreaLevel2")
        val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _result: DbBellenorLocation?
        if (_stmt.step()) {
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFeature: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature = null
          } else {
            _tmpFeature = _stmt.getText(_columnIndexOfFeature)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPostalCode: String?
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
          }
          val _tmpCountry: String?
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          }
          val _tmpAdministrativeAreaLevel1: String?
          if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel1)) {
            _tmpAdministrativeAreaLevel1 = null
          } else {
            _tmpAdministrativeAreaLevel1 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel1)
          }
          val _tmpAdministrativeAreaLevel2: String?
          if (_stmt.isNull(_columnIndexOfAdministrativeAreaLevel2)) {
            _tmpAdministrativeAreaLevel2 = null
          } else {
            _tmpAdministrativeAreaLevel2 = _stmt.getText(_columnIndexOfAdministrativeAreaLevel2)
          }
          val _tmpLocality: String?
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null
          } else {
            _tmpLocality = _stmt.getText(_columnIndexOfLocality)
          }
          // Longitude and latitude are checked for NULL separately, so a location can carry one
          // coordinate without the other. Callers should check both.
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          // bellenorId comes before id in this constructor. Both are String, so swapping them would
          // compile and silently mix the fields.
          _result = DbBellenorLocation(_tmpBellenorId,_tmpId,_tmpFeature,_tmpAddress,_tmpPostalCode,_tmpCountry,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLocality,_tmpLongitude,_tmpLatitude)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
