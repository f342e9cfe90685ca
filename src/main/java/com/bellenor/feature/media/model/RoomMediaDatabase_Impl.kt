/*
 * Implements the Room database behind three tables, VideoCompress, VideoUpload and VideoBundle,
 * and hands out one DAO for each. Room calls createOpenDelegate to get an object that does three
 * jobs: it builds the schema on a fresh file, checks the tables on disk against the expected
 * layout, and starts change tracking whenever a connection opens. The invalidation tracker and
 * clearAllTables both work from the same three table names. Those names also appear in the create,
 * drop and validate code, so adding or renaming an entity means editing every one of these places
 * together.
 */
package com.bellenor.feature.media.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bellenor.feature.media.model.dao.VideoBundleDao
import com.bellenor.feature.media.model.dao.VideoBundleDao_Impl
import com.bellenor.feature.media.model.dao.VideoCompressDao
import com.bellenor.feature.media.model.dao.VideoCompressDao_Impl
import com.bellenor.feature.media.model.dao.VideoUploadDao
import com.bellenor.feature.media.model.dao.VideoUploadDao_Impl
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal class RoomMediaDatabase_Impl : RoomMediaDatabase() {

  /**
   * Each DAO is built at most once per database object. SYNCHRONIZED makes concurrent first calls
   * from different threads share a single instance. The DAO receives this database so that its
   * queries run through this object.
   */
  private val _videoCompressDao: Lazy<VideoCompressDao> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      VideoCompressDao_Impl(this)
    }
  private val _videoUploadDao: Lazy<VideoUploadDao> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      VideoUploadDao_Impl(this)
    }
  private val _videoBundleDao: Lazy<VideoBundleDao> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      VideoBundleDao_Impl(this)
    }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares version 2 with the version stored in the file to decide whether migrations
    // must run. The first hash must match the value that createAllTables writes into
    // room_master_table, or a later open sees a schema mismatch.
    val _openDelegate = object : RoomOpenDelegate(2, "8ee0aa332262ea51df0b716726f58377", "5ee2e1f6b1a28c97f0df06be26da264b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes this a no-op for a table that already exists. In VideoCompress,
        // compressedFilePath is the only column that may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoCompress` (`id` TEXT NOT NULL, `videoUri` TEXT NOT NULL, `videoDateModified` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `compressedFilePath` TEXT, `failed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoUpload` (`uploadId` TEXT NOT NULL, `uploadUrl` TEXT NOT NULL, `localVideoUri` TEXT NOT NULL, `filename` TEXT NOT NULL, `attachedId` TEXT, `attachedType` TEXT, `bundleId` TEXT, `duration` INTEGER NOT NULL, `remoteVideoUrl` TEXT, `remoteVideoThumbnailUrl` TEXT, `processTimestamp` INTEGER, `createTimestamp` INTEGER NOT NULL, `compressedFilePath` TEXT, `state` TEXT NOT NULL, PRIMARY KEY(`uploadId`))")
        // These indexes are not unique, so several uploads can share one attachment pair or one
        // bundleId. The indexes only speed up lookups on those columns.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoUpload_attachedId_attachedType` ON `VideoUpload` (`attachedId`, `attachedType`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoUpload_bundleId` ON `VideoUpload` (`bundleId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoBundle` (`id` TEXT NOT NULL, `attachedId` TEXT NOT NULL, `attachedType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // UNIQUE allows at most one bundle per (attachedId, attachedType) pair. Inserting a second
        // row with a pair that is already present violates this constraint.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VideoBundle_attachedId_attachedType` ON `VideoBundle` (`attachedId`, `attachedType`)")
        // The identity hash is stored under the fixed key 42. INSERT OR REPLACE keeps that to a
        // single row even if this runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ee0aa332262ea51df0b716726f58377')")
      }

      // Only the three entity tables are dropped; their indexes go with them in SQLite, and
      // room_master_table is kept. Room calls this before createAllTables when it rebuilds the
      // schema destructively.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `VideoCompress`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoUpload`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoBundle`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker on the opened connection, using the table list from
        // createInvalidationTracker. Observers of the three tables are notified of writes only
        // after this has run.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers before migrations run. None of the tables here is an
        // FTS table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, this builds the expected TableInfo and reads the actual one from
      // the connection. It returns a failure at the first table that differs, so later tables are
      // not checked. Room treats a false result as a failed open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsVideoCompress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are column name, type, not-null flag, position in the primary key (1 for
        // the only key column, 0 otherwise), default value (null means none) and the source of
        // that default. For example, id is TEXT, NOT NULL and the first key column.
        _columnsVideoCompress.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoCompress.put("videoUri", TableInfo.Column("videoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoCompress.put("videoDateModified", TableInfo.Column("videoDateModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoCompress.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoCompress.put("compressedFilePath", TableInfo.Column("compressedFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoCompress.put("failed", TableInfo.Column("failed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected, so a table on disk that declared any would fail the
        // comparison.
        val _foreignKeysVideoCompress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoCompress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoCompress: TableInfo = TableInfo("VideoCompress", _columnsVideoCompress, _foreignKeysVideoCompress, _indicesVideoCompress)
        val _existingVideoCompress: TableInfo = read(connection, "VideoCompress")
        // The comparison covers columns, foreign keys and indices. For example, if
        // compressedFilePath were NOT NULL on disk, its nullability would differ and the open
        // would fail.
        if (!_infoVideoCompress.equals(_existingVideoCompress)) {
          // The message names the entity class and prints both the expected and the found layout.
          // This shows exactly which column or index a migration left different.
          return RoomOpenDelegate.ValidationResult(false, "VideoCompress(com.bellenor.feature.media.model.entities.VideoCompress).\n Expected:\n" + _infoVideoCompress + "\n Found:\n" + _existingVideoCompress)
        }
        val _columnsVideoUpload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoUpload.put("uploadId", TableInfo.Column("uploadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("uploadUrl", TableInfo.Column("uploadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("localVideoUri", TableInfo.Column("localVideoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Unlike in VideoBundle, attachedId and attachedType may be NULL here, so an upload row
        // can exist without an attachment.
        _columnsVideoUpload.put("attachedId", TableInfo.Column("attachedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("attachedType", TableInfo.Column("attachedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("bundleId", TableInfo.Column("bundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("remoteVideoUrl", TableInfo.Column("remoteVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("remoteVideoThumbnailUrl", TableInfo.Column("remoteVideoThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("processTimestamp", TableInfo.Column("processTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("createTimestamp", TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("compressedFilePath", TableInfo.Column("compressedFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUpload.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoUpload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoUpload: MutableSet<TableInfo.Index> = mutableSetOf()
        // Each entry must match its CREATE INDEX statement in name, uniqueness, column order and
        // sort order. If one is renamed without the other, validation fails.
        _indicesVideoUpload.add(TableInfo.Index("index_VideoUpload_attachedId_attachedType", false, listOf("attachedId", "attachedType"), listOf("ASC", "ASC")))
        _indicesVideoUpload.add(TableInfo.Index("index_VideoUpload_bundleId", false, listOf("bundleId"), listOf("ASC")))
        val _infoVideoUpload: TableInfo = TableInfo("VideoUpload", _columnsVideoUpload, _foreignKeysVideoUpload, _indicesVideoUpload)
        val _existingVideoUpload: TableInfo = read(connection, "VideoUpload")
        if (!_infoVideoUpload.equals(_existingVideoUpload)) {
          return RoomOpenDelegate.ValidationResult(false, "VideoUpload(com.bellenor.feature.media.model.entities.VideoUpload).\n Expected:\n" + _infoVideoUpload + "\n Found:\n" + _existingVideoUpload)
        }
        val _columnsVideoBundle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoBundle.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBundle.put("attachedId", TableInfo.Column("attachedId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBundle.put("attachedType", TableInfo.Column("attachedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBundle.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBundle.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoBundle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoBundle: MutableSet<TableInfo.Index> = mutableSetOf()
        // true here mirrors the UNIQUE in the CREATE statement for this index.
        _indicesVideoBundle.add(TableInfo.Index("index_VideoBundle_attachedId_attachedType", true, listOf("attachedId", "attachedType"), listOf("ASC", "ASC")))
        val _infoVideoBundle: TableInfo = TableInfo("VideoBundle", _columnsVideoBundle, _foreignKeysVideoBundle, _indicesVideoBundle)
        val _existingVideoBundle: TableInfo = read(connection, "VideoBundle")
        if (!_infoVideoBundle.equals(_existingVideoBundle)) {
          return RoomOpenDelegate.ValidationResult(false, "VideoBundle(com.bellenor.feature.media.model.entities.VideoBundle).\n Expected:\n" + _infoVideoBundle + "\n Found:\n" + _existingVideoBundle)
        }
        // Reached only when all three tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The schema has no FTS shadow tables or views, so both maps are empty. Only the three named
   * tables are watched for changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoCompress", "VideoUpload", "VideoBundle")
  }

  public override fun clearAllTables() {
    // Deletes every row from the three tables but keeps the tables themselves. false tells Room
    // that none of these tables declares foreign keys, so no foreign-key handling is needed.
    super.performClear(false, "VideoCompress", "VideoUpload", "VideoBundle")
  }

  /**
   * Maps each DAO interface to the type converter classes that its implementation reports as
   * required. Room uses this map to check that those converters are available.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VideoCompressDao::class, VideoCompressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoUploadDao::class, VideoUploadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoBundleDao::class, VideoBundleDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty because no auto-migrations are declared. Any version upgrade therefore
   * depends on migrations supplied when the database is built.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call constructs the DAO; later calls return that same instance.
   */
  public override fun videoCompressDao(): VideoCompressDao = _videoCompressDao.value

  public override fun videoUploadDao(): VideoUploadDao = _videoUploadDao.value

  public override fun videoBundleDao(): VideoBundleDao = _videoBundleDao.value
}
