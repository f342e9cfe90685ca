package com.bellenor.sdk.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.bellenor.sdk.data.database.dao.VideoBundleDao
import com.bellenor.sdk.data.database.dao.VideoBundleDao_Impl
import com.bellenor.sdk.data.database.dao.VideoCompressDao
import com.bellenor.sdk.data.database.dao.VideoCompressDao_Impl
import com.bellenor.sdk.data.database.dao.VideoUploadDao
import com.bellenor.sdk.data.database.dao.VideoUploadDao_Impl

import javax.annotation.processing.Generated

import kotlin.Lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class RoomMediaDatabase_Impl : RoomMediaDatabase() {
  private val _videoCompressDao: Lazy<VideoCompressDao> = lazy {
    VideoCompressDao_Impl(this)
  }

  private val _videoUploadDao: Lazy<VideoUploadDao> = lazy {
    VideoUploadDao_Impl(this)
  }

  private val _videoBundleDao: Lazy<VideoBundleDao> = lazy {
    VideoBundleDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "a3264b8ea342746928981136cf1acc50", "c149b31f6df561c762c5a0a3fd2f96bc") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbVideoCompress` (`id` TEXT NOT NULL, `videoUri` TEXT NOT NULL, `videoDateModified` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `compressedFilePath` TEXT, `failed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbVideoUpload` (`uploadId` TEXT NOT NULL, `uploadUrl` TEXT NOT NULL, `localVideoUri` TEXT NOT NULL, `filename` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `bundleId` TEXT, `duration` INTEGER NOT NULL, `remoteVideoUrl` TEXT, `remoteVideoThumbnailUrl` TEXT, `processTimestamp` INTEGER, `createTimestamp` INTEGER NOT NULL, `compressedFilePath` TEXT, `state` TEXT NOT NULL, PRIMARY KEY(`uploadId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbVideoUpload_entityId_entityType` ON `DbVideoUpload` (`entityId`, `entityType`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DbVideoUpload_bundleId` ON `DbVideoUpload` (`bundleId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbVideoBundle` (`id` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DbVideoBundle_entityId_entityType` ON `DbVideoBundle` (`entityId`, `entityType`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3264b8ea342746928981136cf1acc50')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DbVideoCompress`")
        connection.execSQL("DROP TABLE IF EXISTS `DbVideoUpload`")
        connection.execSQL("DROP TABLE IF EXISTS `DbVideoBundle`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsDbVideoCompress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbVideoCompress.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoCompress.put("videoUri", TableInfo.Column("videoUri", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoCompress.put("videoDateModified", TableInfo.Column("videoDateModified",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoCompress.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoCompress.put("compressedFilePath", TableInfo.Column("compressedFilePath",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoCompress.put("failed", TableInfo.Column("failed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbVideoCompress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbVideoCompress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDbVideoCompress: TableInfo = TableInfo("DbVideoCompress", _columnsDbVideoCompress,
            _foreignKeysDbVideoCompress, _indicesDbVideoCompress)
        val _existingDbVideoCompress: TableInfo = read(connection, "DbVideoCompress")
        if (!_infoDbVideoCompress.equals(_existingDbVideoCompress)) {
          return RoomOpenDelegate.ValidationResult(false,
              "DbVideoCompress(com.bellenor.sdk.data.database.model.DbVideoCompress).\n Expected:\n" +
              _infoDbVideoCompress + "\n Found:\n" + _existingDbVideoCompress)
        }
        val _columnsDbVideoUpload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbVideoUpload.put("uploadId", TableInfo.Column("uploadId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("uploadUrl", TableInfo.Column("uploadUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("localVideoUri", TableInfo.Column("localVideoUri", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("entityId", TableInfo.Column("entityId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("entityType", TableInfo.Column("entityType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("bundleId", TableInfo.Column("bundleId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("remoteVideoUrl", TableInfo.Column("remoteVideoUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("remoteVideoThumbnailUrl",
            TableInfo.Column("remoteVideoThumbnailUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("processTimestamp", TableInfo.Column("processTimestamp", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("createTimestamp", TableInfo.Column("createTimestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("compressedFilePath", TableInfo.Column("compressedFilePath",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoUpload.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbVideoUpload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbVideoUpload: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbVideoUpload.add(TableInfo.Index("index_DbVideoUpload_entityId_entityType", false,
            listOf("entityId", "entityType"), listOf("ASC", "ASC")))
        _indicesDbVideoUpload.add(TableInfo.Index("index_DbVideoUpload_bundleId", false,
            listOf("bundleId"), listOf("ASC")))
        val _infoDbVideoUpload: TableInfo = TableInfo("DbVideoUpload", _columnsDbVideoUpload,
            _foreignKeysDbVideoUpload, _indicesDbVideoUpload)
        val _existingDbVideoUpload: TableInfo = read(connection, "DbVideoUpload")
        if (!_infoDbVideoUpload.equals(_existingDbVideoUpload)) {
          return RoomOpenDelegate.ValidationResult(false,
              "DbVideoUpload(com.bellenor.sdk.data.database.model.DbVideoUpload).\n Expected:\n" +
              _infoDbVideoUpload + "\n Found:\n" + _existingDbVideoUpload)
        }
        val _columnsDbVideoBundle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDbVideoBundle.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoBundle.put("entityId", TableInfo.Column("entityId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoBundle.put("entityType", TableInfo.Column("entityType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoBundle.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbVideoBundle.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbVideoBundle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDbVideoBundle: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDbVideoBundle.add(TableInfo.Index("index_DbVideoBundle_entityId_entityType", true,
            listOf("entityId", "entityType"), listOf("ASC", "ASC")))
        val _infoDbVideoBundle: TableInfo = TableInfo("DbVideoBundle", _columnsDbVideoBundle,
            _foreignKeysDbVideoBundle, _indicesDbVideoBundle)
        val _existingDbVideoBundle: TableInfo = read(connection, "DbVideoBundle")
        if (!_infoDbVideoBundle.equals(_existingDbVideoBundle)) {
          return RoomOpenDelegate.ValidationResult(false,
              "DbVideoBundle(com.bellenor.sdk.data.database.model.DbVideoBundle).\n Expected:\n" +
              _infoDbVideoBundle + "\n Found:\n" + _existingDbVideoBundle)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbVideoCompress",
        "DbVideoUpload", "DbVideoBundle")
  }

  public override fun clearAllTables() {
    super.performClear(false, "DbVideoCompress", "DbVideoUpload", "DbVideoBundle")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VideoCompressDao::class, VideoCompressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoUploadDao::class, VideoUploadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoBundleDao::class, VideoBundleDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun videoCompressDao(): VideoCompressDao = _videoCompressDao.value

  public override fun videoUploadDao(): VideoUploadDao = _videoUploadDao.value

  public override fun videoBundleDao(): VideoBundleDao = _videoBundleDao.value
}
