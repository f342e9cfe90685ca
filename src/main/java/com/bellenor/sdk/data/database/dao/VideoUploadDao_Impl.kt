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
import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoUploadState
import javax.annotation.processing.Generated
import kotlin.IllegalArgumentException
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class VideoUploadDao_Impl(
  __db: RoomDatabase,
) : VideoUploadDao {
  private val __db: RoomDatabase

  private val __updateAdapterOfDbVideoUpload: EntityDeleteOrUpdateAdapter<DbVideoUpload>

  private val __upsertAdapterOfDbVideoUpload: EntityUpsertAdapter<DbVideoUpload>
  init {
    this.__db = __db
    this.__updateAdapterOfDbVideoUpload = object : EntityDeleteOrUpdateAdapter<DbVideoUpload>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DbVideoUpload` SET `uploadId` = ?,`uploadUrl` = ?,`localVideoUri` = ?,`filename` = ?,`entityId` = ?,`entityType` = ?,`bundleId` = ?,`duration` = ?,`remoteVideoUrl` = ?,`remoteVideoThumbnailUrl` = ?,`processTimestamp` = ?,`createTimestamp` = ?,`compressedFilePath` = ?,`state` = ? WHERE `uploadId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbVideoUpload) {
        statement.bindText(1, entity.uploadId)
        statement.bindText(2, entity.uploadUrl)
        statement.bindText(3, entity.localVideoUri)
        statement.bindText(4, entity.filename)
        statement.bindText(5, entity.entityId)
        statement.bindText(6, __VideoEntityType_enumToString(entity.entityType))
        val _tmpBundleId: String? = entity.bundleId
        if (_tmpBundleId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBundleId)
        }
        statement.bindLong(8, entity.duration)
        val _tmpRemoteVideoUrl: String? = entity.remoteVideoUrl
        if (_tmpRemoteVideoUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteVideoUrl)
        }
        val _tmpRemoteVideoThumbnailUrl: String? = entity.remoteVideoThumbnailUrl
        if (_tmpRemoteVideoThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRemoteVideoThumbnailUrl)
        }
        val _tmpProcessTimestamp: Long? = entity.processTimestamp
        if (_tmpProcessTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpProcessTimestamp)
        }
        statement.bindLong(12, entity.createTimestamp)
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCompressedFilePath)
        }
        statement.bindText(14, __VideoUploadState_enumToString(entity.state))
        statement.bindText(15, entity.uploadId)
      }
    }
    this.__upsertAdapterOfDbVideoUpload = EntityUpsertAdapter<DbVideoUpload>(object : EntityInsertAdapter<DbVideoUpload>() {
      protected override fun createQuery(): String = "INSERT INTO `DbVideoUpload` (`uploadId`,`uploadUrl`,`localVideoUri`,`filename`,`entityId`,`entityType`,`bundleId`,`duration`,`remoteVideoUrl`,`remoteVideoThumbnailUrl`,`processTimestamp`,`createTimestamp`,`compressedFilePath`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbVideoUpload) {
        statement.bindText(1, entity.uploadId)
        statement.bindText(2, entity.uploadUrl)
        statement.bindText(3, entity.localVideoUri)
        statement.bindText(4, entity.filename)
        statement.bindText(5, entity.entityId)
        statement.bindText(6, __VideoEntityType_enumToString(entity.entityType))
        val _tmpBundleId: String? = entity.bundleId
        if (_tmpBundleId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBundleId)
        }
        statement.bindLong(8, entity.duration)
        val _tmpRemoteVideoUrl: String? = entity.remoteVideoUrl
        if (_tmpRemoteVideoUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteVideoUrl)
        }
        val _tmpRemoteVideoThumbnailUrl: String? = entity.remoteVideoThumbnailUrl
        if (_tmpRemoteVideoThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRemoteVideoThumbnailUrl)
        }
        val _tmpProcessTimestamp: Long? = entity.processTimestamp
        if (_tmpProcessTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpProcessTimestamp)
        }
        statement.bindLong(12, entity.createTimestamp)
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCompressedFilePath)
        }
        statement.bindText(14, __VideoUploadState_enumToString(entity.state))
      }
    }, object : EntityDeleteOrUpdateAdapter<DbVideoUpload>() {
      protected override fun createQuery(): String = "UPDATE `DbVideoUpload` SET `uploadId` = ?,`uploadUrl` = ?,`localVideoUri` = ?,`filename` = ?,`entityId` = ?,`entityType` = ?,`bundleId` = ?,`duration` = ?,`remoteVideoUrl` = ?,`remoteVideoThumbnailUrl` = ?,`processTimestamp` = ?,`createTimestamp` = ?,`compressedFilePath` = ?,`state` = ? WHERE `uploadId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbVideoUpload) {
        statement.bindText(1, entity.uploadId)
        statement.bindText(2, entity.uploadUrl)
        statement.bindText(3, entity.localVideoUri)
        statement.bindText(4, entity.filename)
        statement.bindText(5, entity.entityId)
        statement.bindText(6, __VideoEntityType_enumToString(entity.entityType))
        val _tmpBundleId: String? = entity.bundleId
        if (_tmpBundleId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBundleId)
        }
        statement.bindLong(8, entity.duration)
        val _tmpRemoteVideoUrl: String? = entity.remoteVideoUrl
        if (_tmpRemoteVideoUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRemoteVideoUrl)
        }
        val _tmpRemoteVideoThumbnailUrl: String? = entity.remoteVideoThumbnailUrl
        if (_tmpRemoteVideoThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRemoteVideoThumbnailUrl)
        }
        val _tmpProcessTimestamp: Long? = entity.processTimestamp
        if (_tmpProcessTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpProcessTimestamp)
        }
        statement.bindLong(12, entity.createTimestamp)
        val _tmpCompressedFilePath: String? = entity.compressedFilePath
        if (_tmpCompressedFilePath == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCompressedFilePath)
        }
        statement.bindText(14, __VideoUploadState_enumToString(entity.state))
        statement.bindText(15, entity.uploadId)
      }
    })
  }

  public override fun update(entity: DbVideoUpload): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDbVideoUpload.handle(_connection, entity)
  }

  public override fun upsert(entity: DbVideoUpload): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbVideoUpload.upsert(_connection, entity)
  }

  public override fun `get`(uploadId: String): DbVideoUpload? {
    val _sql: String = "select * from DbVideoUpload where uploadId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uploadId)
        val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
        val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
        val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
        val _columnIndexOfRemoteVideoThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
        val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: DbVideoUpload?
        if (_stmt.step()) {
          val _tmpUploadId: String
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
          val _tmpUploadUrl: String
          _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
          val _tmpLocalVideoUri: String
          _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpBundleId: String?
          if (_stmt.isNull(_columnIndexOfBundleId)) {
            _tmpBundleId = null
          } else {
            _tmpBundleId = _stmt.getText(_columnIndexOfBundleId)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpRemoteVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoUrl)) {
            _tmpRemoteVideoUrl = null
          } else {
            _tmpRemoteVideoUrl = _stmt.getText(_columnIndexOfRemoteVideoUrl)
          }
          val _tmpRemoteVideoThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoThumbnailUrl)) {
            _tmpRemoteVideoThumbnailUrl = null
          } else {
            _tmpRemoteVideoThumbnailUrl = _stmt.getText(_columnIndexOfRemoteVideoThumbnailUrl)
          }
          val _tmpProcessTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfProcessTimestamp)) {
            _tmpProcessTimestamp = null
          } else {
            _tmpProcessTimestamp = _stmt.getLong(_columnIndexOfProcessTimestamp)
          }
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpState: VideoUploadState
          _tmpState = __VideoUploadState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _result = DbVideoUpload(_tmpUploadId,_tmpUploadUrl,_tmpLocalVideoUri,_tmpFilename,_tmpEntityId,_tmpEntityType,_tmpBundleId,_tmpDuration,_tmpRemoteVideoUrl,_tmpRemoteVideoThumbnailUrl,_tmpProcessTimestamp,_tmpCreateTimestamp,_tmpCompressedFilePath,_tmpState)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<DbVideoUpload> {
    val _sql: String = "select * from DbVideoUpload"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
        val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
        val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
        val _columnIndexOfRemoteVideoThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
        val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<DbVideoUpload> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbVideoUpload
          val _tmpUploadId: String
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
          val _tmpUploadUrl: String
          _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
          val _tmpLocalVideoUri: String
          _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpBundleId: String?
          if (_stmt.isNull(_columnIndexOfBundleId)) {
            _tmpBundleId = null
          } else {
            _tmpBundleId = _stmt.getText(_columnIndexOfBundleId)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpRemoteVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoUrl)) {
            _tmpRemoteVideoUrl = null
          } else {
            _tmpRemoteVideoUrl = _stmt.getText(_columnIndexOfRemoteVideoUrl)
          }
          val _tmpRemoteVideoThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoThumbnailUrl)) {
            _tmpRemoteVideoThumbnailUrl = null
          } else {
            _tmpRemoteVideoThumbnailUrl = _stmt.getText(_columnIndexOfRemoteVideoThumbnailUrl)
          }
          val _tmpProcessTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfProcessTimestamp)) {
            _tmpProcessTimestamp = null
          } else {
            _tmpProcessTimestamp = _stmt.getLong(_columnIndexOfProcessTimestamp)
          }
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpState: VideoUploadState
          _tmpState = __VideoUploadState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _item = DbVideoUpload(_tmpUploadId,_tmpUploadUrl,_tmpLocalVideoUri,_tmpFilename,_tmpEntityId,_tmpEntityType,_tmpBundleId,_tmpDuration,_tmpRemoteVideoUrl,_tmpRemoteVideoThumbnailUrl,_tmpProcessTimestamp,_tmpCreateTimestamp,_tmpCompressedFilePath,_tmpState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllStandalone(): List<DbVideoUpload> {
    val _sql: String = "select * from DbVideoUpload where bundleId is null"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
        val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
        val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
        val _columnIndexOfRemoteVideoThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
        val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<DbVideoUpload> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbVideoUpload
          val _tmpUploadId: String
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
          val _tmpUploadUrl: String
          _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
          val _tmpLocalVideoUri: String
          _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpBundleId: String?
          if (_stmt.isNull(_columnIndexOfBundleId)) {
            _tmpBundleId = null
          } else {
            _tmpBundleId = _stmt.getText(_columnIndexOfBundleId)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpRemoteVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoUrl)) {
            _tmpRemoteVideoUrl = null
          } else {
            _tmpRemoteVideoUrl = _stmt.getText(_columnIndexOfRemoteVideoUrl)
          }
          val _tmpRemoteVideoThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoThumbnailUrl)) {
            _tmpRemoteVideoThumbnailUrl = null
          } else {
            _tmpRemoteVideoThumbnailUrl = _stmt.getText(_columnIndexOfRemoteVideoThumbnailUrl)
          }
          val _tmpProcessTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfProcessTimestamp)) {
            _tmpProcessTimestamp = null
          } else {
            _tmpProcessTimestamp = _stmt.getLong(_columnIndexOfProcessTimestamp)
          }
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpState: VideoUploadState
          _tmpState = __VideoUploadState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _item = DbVideoUpload(_tmpUploadId,_tmpUploadUrl,_tmpLocalVideoUri,_tmpFilename,_tmpEntityId,_tmpEntityType,_tmpBundleId,_tmpDuration,_tmpRemoteVideoUrl,_tmpRemoteVideoThumbnailUrl,_tmpProcessTimestamp,_tmpCreateTimestamp,_tmpCompressedFilePath,_tmpState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getBundle(bundleId: String): List<DbVideoUpload> {
    val _sql: String = "select * from DbVideoUpload where bundleId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bundleId)
        val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
        val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
        val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
        val _columnIndexOfRemoteVideoThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
        val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<DbVideoUpload> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbVideoUpload
          val _tmpUploadId: String
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
          val _tmpUploadUrl: String
          _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
          val _tmpLocalVideoUri: String
          _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpBundleId: String?
          if (_stmt.isNull(_columnIndexOfBundleId)) {
            _tmpBundleId = null
          } else {
            _tmpBundleId = _stmt.getText(_columnIndexOfBundleId)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpRemoteVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoUrl)) {
            _tmpRemoteVideoUrl = null
          } else {
            _tmpRemoteVideoUrl = _stmt.getText(_columnIndexOfRemoteVideoUrl)
          }
          val _tmpRemoteVideoThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteVideoThumbnailUrl)) {
            _tmpRemoteVideoThumbnailUrl = null
          } else {
            _tmpRemoteVideoThumbnailUrl = _stmt.getText(_columnIndexOfRemoteVideoThumbnailUrl)
          }
          val _tmpProcessTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfProcessTimestamp)) {
            _tmpProcessTimestamp = null
          } else {
            _tmpProcessTimestamp = _stmt.getLong(_columnIndexOfProcessTimestamp)
          }
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpCompressedFilePath: String?
          if (_stmt.isNull(_columnIndexOfCompressedFilePath)) {
            _tmpCompressedFilePath = null
          } else {
            _tmpCompressedFilePath = _stmt.getText(_columnIndexOfCompressedFilePath)
          }
          val _tmpState: VideoUploadState
          _tmpState = __VideoUploadState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _item = DbVideoUpload(_tmpUploadId,_tmpUploadUrl,_tmpLocalVideoUri,_tmpFilename,_tmpEntityId,_tmpEntityType,_tmpBundleId,_tmpDuration,_tmpRemoteVideoUrl,_tmpRemoteVideoThumbnailUrl,_tmpProcessTimestamp,_tmpCreateTimestamp,_tmpCompressedFilePath,_tmpState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete(uploadId: String): Int {
    val _sql: String = "delete from DbVideoUpload where uploadId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uploadId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteBundle(bundleId: String): Int {
    val _sql: String = "delete from DbVideoUpload where bundleId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bundleId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Int {
    val _sql: String = "delete from DbVideoUpload"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllBefore(timestamp: Long): Int {
    val _sql: String = "delete from DbVideoUpload where createTimestamp < ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateState(uploadId: String, state: VideoUploadState) {
    val _sql: String = "update DbVideoUpload set state = ? where uploadId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __VideoUploadState_enumToString(state))
        _argIndex = 2
        _stmt.bindText(_argIndex, uploadId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateAllStandaloneStateInStates(targetState: VideoUploadState, sourceStates: List<VideoUploadState>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("update DbVideoUpload set state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" where bundleId is null and state in (")
    val _inputSize: Int = sourceStates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __VideoUploadState_enumToString(targetState))
        _argIndex = 2
        for (_item: VideoUploadState in sourceStates) {
          _stmt.bindText(_argIndex, __VideoUploadState_enumToString(_item))
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __VideoEntityType_enumToString(_value: VideoEntityType): String = when (_value) {
    VideoEntityType.POST -> "POST"
    VideoEntityType.EVENT -> "EVENT"
  }

  private fun __VideoUploadState_enumToString(_value: VideoUploadState): String = when (_value) {
    VideoUploadState.PENDING -> "PENDING"
    VideoUploadState.UPLOADED -> "UPLOADED"
    VideoUploadState.FINISHED -> "FINISHED"
    VideoUploadState.COMPRESS_IGNORED -> "COMPRESS_IGNORED"
    VideoUploadState.UPLOAD_FAILED -> "UPLOAD_FAILED"
    VideoUploadState.PROCESS_FAILED -> "PROCESS_FAILED"
    VideoUploadState.ERROR -> "ERROR"
  }

  private fun __VideoEntityType_stringToEnum(_value: String): VideoEntityType = when (_value) {
    "POST" -> VideoEntityType.POST
    "EVENT" -> VideoEntityType.EVENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __VideoUploadState_stringToEnum(_value: String): VideoUploadState = when (_value) {
    "PENDING" -> VideoUploadState.PENDING
    "UPLOADED" -> VideoUploadState.UPLOADED
    "FINISHED" -> VideoUploadState.FINISHED
    "COMPRESS_IGNORED" -> VideoUploadState.COMPRESS_IGNORED
    "UPLOAD_FAILED" -> VideoUploadState.UPLOAD_FAILED
    "PROCESS_FAILED" -> VideoUploadState.PROCESS_FAILED
    "ERROR" -> VideoUploadState.ERROR
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
