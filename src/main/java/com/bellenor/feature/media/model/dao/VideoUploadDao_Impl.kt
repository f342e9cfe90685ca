/*
 * Keeps VideoUpload records in the SQLite table VideoUpload through a RoomDatabase, with one
 * blocking database call per method. Whole-entity writes go through two adapters held in fields:
 * one updates a row matched by uploadId, the other pairs an insert with an update to form an
 * upsert. Both bind the fourteen columns in one fixed order. Queries look up columns by name, step
 * through rows and rebuild each VideoUpload, turning the attachedType and state text back into
 * enums with the private converters at the end of the class. Every write runs in a transaction on
 * a writable connection, and every read runs on a read-only connection without one.
 */
package com.bellenor.feature.media.model.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.feature.media.model.VideoAttachedType
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.entities.VideoUpload
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "KotlinRedundantDiagnosticSuppress")
public class VideoUploadDao_Impl(
    private val db: RoomDatabase,
) : VideoUploadDao {
    /**
     * Backs update(). It binds all fourteen columns plus the key, so the whole stored row is
     * replaced by the entity's values, not only the fields that changed.
     */
    private val updateAdapterOfVideoUpload: EntityDeleteOrUpdateAdapter<VideoUpload> =
        object : EntityDeleteOrUpdateAdapter<VideoUpload>() {
            // OR ABORT makes SQLite abort just this statement on a constraint conflict and throw.
            // A row whose uploadId is absent is not an error; it simply changes zero rows.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `VideoUpload` SET `uploadId` = ?,`uploadUrl` = ?,`localVideoUri` = ?,`filename` = ?,`attachedId` = ?,`attachedType` = ?,`bundleId` = ?,`duration` = ?,`remoteVideoUrl` = ?,`remoteVideoThumbnailUrl` = ?,`processTimestamp` = ?,`createTimestamp` = ?,`compressedFilePath` = ?,`state` = ? WHERE `uploadId` = ?"

            // Parameter indices 1 to 14 follow the SET list in createQuery and index 15 fills the
            // WHERE clause. Reordering either side without the other writes values into the wrong
            // columns.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: VideoUpload,
            ) {
                // The key is written back into the SET list as well. Since the WHERE uses the same
                // entity.uploadId, the key value itself never changes through this adapter.
                statement.bindText(1, entity.uploadId)
                statement.bindText(2, entity.uploadUrl)
                statement.bindText(3, entity.localVideoUri)
                statement.bindText(4, entity.filename)
                // Nullable fields are copied to a local so the null check and the bind see the
                // same value. Null becomes SQL NULL rather than empty text.
                val _tmpAttachedId: String? = entity.attachedId
                if (_tmpAttachedId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpAttachedId)
                }
                val _tmpAttachedType: VideoAttachedType? = entity.attachedType
                if (_tmpAttachedType == null) {
                    statement.bindNull(6)
                } else {
                    // The enum is stored as its constant name through the private converter, for
                    // example EVENT is stored as the text EVENT, and is read back with the
                    // matching FromString converter.
                    statement.bindText(6, videoAttachedTypeToString(_tmpAttachedType))
                }
                val _tmpBundleId: String? = entity.bundleId
                if (_tmpBundleId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpBundleId)
                }
                // Duration is a non-null Long, so it is bound directly with no null branch.
                // createTimestamp at index 12 works the same way.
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
                // processTimestamp is a nullable Long: a missing value is stored as NULL, not as
                // zero, so readers can tell it apart from a timestamp of 0.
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
                // State is non-null, so it always goes through the converter. Its stored text must
                // keep matching what videoUploadStateFromString accepts, or later reads of this
                // row will throw.
                statement.bindText(14, videoUploadStateToString(entity.state))
                // The WHERE parameter selects the target row; the same uploadId is bound at index
                // 1 as well.
                statement.bindText(15, entity.uploadId)
            }
        }

    /**
     * Backs upsert(). The insert half runs first; when it fails on a uniqueness conflict, the
     * adapter runs the update half for the same entity instead, so an existing uploadId is
     * overwritten rather than duplicated.
     */
    private val upsertAdapterOfVideoUpload: EntityUpsertAdapter<VideoUpload> =
        EntityUpsertAdapter<VideoUpload>(
            object : EntityInsertAdapter<VideoUpload>() {
                // Plain INSERT with no conflict clause, so a clash raises an exception. The upsert
                // adapter relies on that exception to switch over to the update half.
                protected override fun createQuery(): String =
                    "INSERT INTO `VideoUpload` (`uploadId`,`uploadUrl`,`localVideoUri`,`filename`,`attachedId`,`attachedType`,`bundleId`,`duration`,`remoteVideoUrl`,`remoteVideoThumbnailUrl`,`processTimestamp`,`createTimestamp`,`compressedFilePath`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Same binding order as the update adapter, but it stops at index 14 because an
                // INSERT has no WHERE parameter.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: VideoUpload,
                ) {
                    statement.bindText(1, entity.uploadId)
                    statement.bindText(2, entity.uploadUrl)
                    statement.bindText(3, entity.localVideoUri)
                    statement.bindText(4, entity.filename)
                    val _tmpAttachedId: String? = entity.attachedId
                    if (_tmpAttachedId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType? = entity.attachedType
                    if (_tmpAttachedType == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, videoAttachedTypeToString(_tmpAttachedType))
                    }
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
                    // This is the last parameter of the VALUES list; binding a 15th would fail
                    // because the insert has only fourteen placeholders.
                    statement.bindText(14, videoUploadStateToString(entity.state))
                }
            },
            object : EntityDeleteOrUpdateAdapter<VideoUpload>() {
                // Used only as the fallback of the upsert. The SET order and the key at index 15
                // mirror the standalone update adapter.
                protected override fun createQuery(): String =
                    "UPDATE `VideoUpload` SET `uploadId` = ?,`uploadUrl` = ?,`localVideoUri` = ?,`filename` = ?,`attachedId` = ?,`attachedType` = ?,`bundleId` = ?,`duration` = ?,`remoteVideoUrl` = ?,`remoteVideoThumbnailUrl` = ?,`processTimestamp` = ?,`createTimestamp` = ?,`compressedFilePath` = ?,`state` = ? WHERE `uploadId` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: VideoUpload,
                ) {
                    statement.bindText(1, entity.uploadId)
                    statement.bindText(2, entity.uploadUrl)
                    statement.bindText(3, entity.localVideoUri)
                    statement.bindText(4, entity.filename)
                    val _tmpAttachedId: String? = entity.attachedId
                    if (_tmpAttachedId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType? = entity.attachedType
                    if (_tmpAttachedType == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, videoAttachedTypeToString(_tmpAttachedType))
                    }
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
                    statement.bindText(14, videoUploadStateToString(entity.state))
                    // Matches the existing row by the entity's uploadId, which is the value that
                    // collided during the insert.
                    statement.bindText(15, entity.uploadId)
                }
            },
        )

    /**
     * Writes the entity whether or not a row with its uploadId already exists. Nothing is
     * returned, so the caller cannot tell whether an insert or an update happened.
     */
    public override fun upsert(entity: VideoUpload) {
        // The flags ask Room for a writable connection (isReadOnly false) inside a transaction
        // (inTransaction true). A failure in the update fallback then rolls back as a unit.
        performBlocking(db, false, true) { _connection ->
            upsertAdapterOfVideoUpload.upsert(_connection, entity)
        }
    }

    /**
     * Overwrites the row that has the entity's uploadId. handle returns the changed-row count, but
     * this method drops it, so an absent row passes silently.
     */
    public override fun update(entity: VideoUpload) {
        performBlocking(db, false, true) { _connection ->
            updateAdapterOfVideoUpload.handle(_connection, entity)
        }
    }

    /**
     * Looks up one record by uploadId. It returns null when no row matches, and throws if the
     * stored enum text cannot be converted.
     */
    public override fun get(uploadId: String): VideoUpload? {
        // Selects all columns so that every field the constructor needs is present. Column
        // positions are then found by name, not assumed.
        val _sql: String = "select * from VideoUpload where uploadId = ?"
        // Read-only connection with no transaction, since a single SELECT needs no rollback.
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound as a parameter rather than pasted into the SQL, so quotes or
                // other special characters in the id cannot change the query.
                _stmt.bindText(_argIndex, uploadId)
                // Each lookup throws if the result lacks that column, so a table missing a column
                // fails here, before any row is read.
                val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
                val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
                val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
                val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
                val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
                val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
                val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
                val _columnIndexOfRemoteVideoThumbnailUrl: Int =
                    getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
                val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                // Assigned exactly once in either branch below; it stays null when the query
                // returns no row.
                val _result: VideoUpload?
                if (_stmt.step()) {
                    // The first row, if any, is decoded; further rows are not read. Non-null
                    // fields are taken straight with getText or getLong.
                    val _tmpUploadId: String
                    _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
                    val _tmpUploadUrl: String
                    _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
                    val _tmpLocalVideoUri: String
                    _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getText(_columnIndexOfFilename)
                    // Each nullable column is checked with isNull first, so SQL NULL becomes
                    // Kotlin null rather than a converted default value.
                    val _tmpAttachedId: String?
                    if (_stmt.isNull(_columnIndexOfAttachedId)) {
                        _tmpAttachedId = null
                    } else {
                        _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType?
                    if (_stmt.isNull(_columnIndexOfAttachedType)) {
                        _tmpAttachedType = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAttachedType)
                        // Unknown text, including a different letter case, makes the converter
                        // throw IllegalArgumentException. That exception escapes get after the
                        // finally block closes the statement.
                        _tmpAttachedType = videoAttachedTypeFromString(_tmp)
                    }
                    val _tmpBundleId: String?
                    if (_stmt.isNull(_columnIndexOfBundleId)) {
                        _tmpBundleId = null
                    } else {
                        _tmpBundleId = _stmt.getText(_columnIndexOfBundleId)
                    }
                    val _tmpDuration: Long
                    // Read as a 64-bit integer to match the bindLong used when writing.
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
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfState)
                    // State is not checked for null before conversion, because writes always store
                    // a state text.
                    _tmpState = videoUploadStateFromString(_tmp_1)
                    // Arguments are positional, so their order must match the VideoUpload
                    // constructor; swapping two String fields would compile but mix up the values.
                    _result =
                        VideoUpload(
                            _tmpUploadId,
                            _tmpUploadUrl,
                            _tmpLocalVideoUri,
                            _tmpFilename,
                            _tmpAttachedId,
                            _tmpAttachedType,
                            _tmpBundleId,
                            _tmpDuration,
                            _tmpRemoteVideoUrl,
                            _tmpRemoteVideoThumbnailUrl,
                            _tmpProcessTimestamp,
                            _tmpCreateTimestamp,
                            _tmpCompressedFilePath,
                            _tmpState,
                        )
                } else {
                    // No matching row leaves the result null instead of throwing.
                    _result = null
                }
                _result
            } finally {
                // Closing in finally frees the prepared statement even when a column lookup or an
                // enum conversion throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns every stored record; an empty table gives an empty list. With no ORDER BY, SQLite
     * does not guarantee any row order.
     */
    public override fun getAll(): List<VideoUpload> {
        val _sql: String = "select * from VideoUpload"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indices are resolved once before the loop and reused for every row.
                val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
                val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
                val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
                val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
                val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
                val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
                val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
                val _columnIndexOfRemoteVideoThumbnailUrl: Int =
                    getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
                val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _result: MutableList<VideoUpload> = mutableListOf()
                // step returns false after the last row, which ends the loop. Each pass builds one
                // fresh VideoUpload from the current row.
                while (_stmt.step()) {
                    val _item: VideoUpload
                    val _tmpUploadId: String
                    _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
                    val _tmpUploadUrl: String
                    _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
                    val _tmpLocalVideoUri: String
                    _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getText(_columnIndexOfFilename)
                    val _tmpAttachedId: String?
                    if (_stmt.isNull(_columnIndexOfAttachedId)) {
                        _tmpAttachedId = null
                    } else {
                        _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType?
                    if (_stmt.isNull(_columnIndexOfAttachedType)) {
                        _tmpAttachedType = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAttachedType)
                        _tmpAttachedType = videoAttachedTypeFromString(_tmp)
                    }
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
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfState)
                    _tmpState = videoUploadStateFromString(_tmp_1)
                    _item =
                        VideoUpload(
                            _tmpUploadId,
                            _tmpUploadUrl,
                            _tmpLocalVideoUri,
                            _tmpFilename,
                            _tmpAttachedId,
                            _tmpAttachedType,
                            _tmpBundleId,
                            _tmpDuration,
                            _tmpRemoteVideoUrl,
                            _tmpRemoteVideoThumbnailUrl,
                            _tmpProcessTimestamp,
                            _tmpCreateTimestamp,
                            _tmpCompressedFilePath,
                            _tmpState,
                        )
                    _result.add(_item)
                }
                // The list is returned as built; a row that fails conversion aborts the whole call
                // instead of being skipped.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the records that belong to no bundle, meaning those whose bundleId is NULL.
     */
    public override fun getAllStandalone(): List<VideoUpload> {
        // Uses is null, because a comparison such as bundleId = NULL evaluates to NULL in SQL and
        // would match no row.
        val _sql: String = "select * from VideoUpload where bundleId is null"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Row decoding below is the same as in getAll; only the WHERE clause differs.
                val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
                val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
                val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
                val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
                val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
                val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
                val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
                val _columnIndexOfRemoteVideoThumbnailUrl: Int =
                    getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
                val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _result: MutableList<VideoUpload> = mutableListOf()
                while (_stmt.step()) {
                    val _item: VideoUpload
                    val _tmpUploadId: String
                    _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
                    val _tmpUploadUrl: String
                    _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
                    val _tmpLocalVideoUri: String
                    _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getText(_columnIndexOfFilename)
                    val _tmpAttachedId: String?
                    if (_stmt.isNull(_columnIndexOfAttachedId)) {
                        _tmpAttachedId = null
                    } else {
                        _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType?
                    if (_stmt.isNull(_columnIndexOfAttachedType)) {
                        _tmpAttachedType = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAttachedType)
                        _tmpAttachedType = videoAttachedTypeFromString(_tmp)
                    }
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
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfState)
                    _tmpState = videoUploadStateFromString(_tmp_1)
                    _item =
                        VideoUpload(
                            _tmpUploadId,
                            _tmpUploadUrl,
                            _tmpLocalVideoUri,
                            _tmpFilename,
                            _tmpAttachedId,
                            _tmpAttachedType,
                            _tmpBundleId,
                            _tmpDuration,
                            _tmpRemoteVideoUrl,
                            _tmpRemoteVideoThumbnailUrl,
                            _tmpProcessTimestamp,
                            _tmpCreateTimestamp,
                            _tmpCompressedFilePath,
                            _tmpState,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every record tagged with the given bundleId, in no guaranteed order. An unknown id
     * gives an empty list.
     */
    public override fun getBundle(bundleId: String): List<VideoUpload> {
        // Equality never matches a NULL bundleId, so standalone records are excluded here;
        // getAllStandalone covers those.
        val _sql: String = "select * from VideoUpload where bundleId = ?"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single placeholder is at index 1, since this query has no other parameters.
                _stmt.bindText(_argIndex, bundleId)
                val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
                val _columnIndexOfUploadUrl: Int = getColumnIndexOrThrow(_stmt, "uploadUrl")
                val _columnIndexOfLocalVideoUri: Int = getColumnIndexOrThrow(_stmt, "localVideoUri")
                val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
                val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
                val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
                val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_stmt, "bundleId")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfRemoteVideoUrl: Int = getColumnIndexOrThrow(_stmt, "remoteVideoUrl")
                val _columnIndexOfRemoteVideoThumbnailUrl: Int =
                    getColumnIndexOrThrow(_stmt, "remoteVideoThumbnailUrl")
                val _columnIndexOfProcessTimestamp: Int = getColumnIndexOrThrow(_stmt, "processTimestamp")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompressedFilePath: Int = getColumnIndexOrThrow(_stmt, "compressedFilePath")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _result: MutableList<VideoUpload> = mutableListOf()
                while (_stmt.step()) {
                    val _item: VideoUpload
                    val _tmpUploadId: String
                    _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
                    val _tmpUploadUrl: String
                    _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl)
                    val _tmpLocalVideoUri: String
                    _tmpLocalVideoUri = _stmt.getText(_columnIndexOfLocalVideoUri)
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getText(_columnIndexOfFilename)
                    val _tmpAttachedId: String?
                    if (_stmt.isNull(_columnIndexOfAttachedId)) {
                        _tmpAttachedId = null
                    } else {
                        _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
                    }
                    val _tmpAttachedType: VideoAttachedType?
                    if (_stmt.isNull(_columnIndexOfAttachedType)) {
                        _tmpAttachedType = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfAttachedType)
                        _tmpAttachedType = videoAttachedTypeFromString(_tmp)
                    }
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
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfState)
                    _tmpState = videoUploadStateFromString(_tmp_1)
                    _item =
                        VideoUpload(
                            _tmpUploadId,
                            _tmpUploadUrl,
                            _tmpLocalVideoUri,
                            _tmpFilename,
                            _tmpAttachedId,
                            _tmpAttachedType,
                            _tmpBundleId,
                            _tmpDuration,
                            _tmpRemoteVideoUrl,
                            _tmpRemoteVideoThumbnailUrl,
                            _tmpProcessTimestamp,
                            _tmpCreateTimestamp,
                            _tmpCompressedFilePath,
                            _tmpState,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every record of one bundle and returns how many rows were deleted. The result is 0
     * when the id matches nothing.
     */
    public override fun deleteBundle(bundleId: String): Int {
        val _sql: String = "delete from VideoUpload where bundleId = ?"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bundleId)
                // A DELETE produces no result rows, so a single step runs it to completion.
                _stmt.step()
                // Reads SQLite's count of rows changed by the last statement on this connection.
                // It must run right after step and on the same connection to report this delete.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only the state column of one record; the other columns are left as they are. A
     * missing uploadId changes nothing and raises no error.
     */
    public override fun updateState(uploadId: String, state: VideoUploadState) {
        val _sql: String = "update VideoUpload set state = ? where uploadId = ?"
        performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // State goes to index 1 and the id to index 2, matching the order of the
                // placeholders in the SQL text.
                _stmt.bindText(_argIndex,
                    videoUploadStateToString(state))
                _argIndex = 2
                _stmt.bindText(_argIndex, uploadId)
                // Runs the update in the same transaction that performBlocking opened; no
                // changed-row count is read afterwards.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Moves every standalone record whose current state is one of sourceStates to targetState, and
     * returns the number of rows changed.
     */
    public override fun updateAllStandaloneStateInStates(
        targetState: VideoUploadState,
        sourceStates: List<VideoUploadState>,
    ): Int {
        // The SQL is built before the connection is taken, because its shape depends only on how
        // many source states there are, not on their values.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("update VideoUpload set state = ")
        _stringBuilder.append("?")
        // Bundled records are left alone; only rows with a NULL bundleId can change.
        _stringBuilder.append(" where bundleId is null and state in (")
        val _inputSize: Int = sourceStates.size
        // Adds one placeholder per source state. For example, two states give "update VideoUpload
        // set state = ? where bundleId is null and state in (?,?)". An empty list leaves the
        // parentheses empty, which SQLite accepts as a list that matches nothing.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Runs as a write inside a transaction, so the bulk change is applied all at once or not
        // at all.
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Index 1 is the target state in the SET clause; the IN list starts at index 2.
                _stmt.bindText(_argIndex, videoUploadStateToString(targetState))
                _argIndex = 2
                // Source states are bound in list order. With sourceStates [PENDING,
                // UPLOAD_FAILED], PENDING goes to index 2 and UPLOAD_FAILED to index 3. A
                // duplicate just repeats a value inside the IN list.
                for (_item in sourceStates) {
                    _stmt.bindText(_argIndex, videoUploadStateToString(_item))
                    _argIndex++
                }
                _stmt.step()
                // Rows that already held targetState and are listed in sourceStates still count as
                // changed.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes one record by uploadId and returns the number of rows deleted, 0 when none matched.
     */
    public override fun delete(uploadId: String): Int {
        val _sql: String = "delete from VideoUpload where uploadId = ?"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uploadId)
                _stmt.step()
                // Must follow step on the same connection, or the count would reflect some other
                // statement.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties the table and returns how many rows were removed; an empty table gives 0.
     */
    public override fun deleteAll(): Int {
        val _sql: String = "delete from VideoUpload"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every record created before the given time and returns the number deleted.
     */
    public override fun deleteAllBefore(timestamp: Long): Int {
        // The comparison is strict. With timestamp 1000, a row with createTimestamp 999 is deleted
        // but one with exactly 1000 is kept.
        val _sql: String = "delete from VideoUpload where createTimestamp < ?"
        return performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Bound as a Long, so it must use the same unit and epoch as the createTimestamp
                // values stored by the writers.
                _stmt.bindLong(_argIndex, timestamp)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps each constant to the text stored in attachedType. The when has no else branch, so
     * adding a constant to VideoAttachedType stops this from compiling until a branch is added.
     */
    private fun videoAttachedTypeToString(_value: VideoAttachedType): String {
        when (_value) {
            VideoAttachedType.POST -> return "POST"
            VideoAttachedType.EVENT -> return "EVENT"
        }
    }

    /**
     * Reverse of videoAttachedTypeToString. The match is exact and case-sensitive; any other text
     * throws IllegalArgumentException with the offending value in the message.
     */
    private fun videoAttachedTypeFromString(_value: String): VideoAttachedType {
        when (_value) {
            "POST" -> return VideoAttachedType.POST
            "EVENT" -> return VideoAttachedType.EVENT
            else ->
                throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                    + _value)
        }
    }

    /**
     * Text for the state column. Existing rows hold these exact strings, so renaming an output
     * here makes videoUploadStateFromString throw on rows written earlier.
     */
    private fun videoUploadStateToString(_value: VideoUploadState): String {
        when (_value) {
            VideoUploadState.PENDING -> return "PENDING"
            VideoUploadState.UPLOADED -> return "UPLOADED"
            VideoUploadState.FINISHED -> return "FINISHED"
            VideoUploadState.COMPRESS_IGNORED -> return "COMPRESS_IGNORED"
            VideoUploadState.UPLOAD_FAILED -> return "UPLOAD_FAILED"
            VideoUploadState.PROCESS_FAILED -> return "PROCESS_FAILED"
            VideoUploadState.ERROR -> return "ERROR"
        }
    }

    /**
     * Reverse of videoUploadStateToString. Its set of strings must stay in step with that
     * function, because any text outside it throws IllegalArgumentException and aborts the whole
     * read.
     */
    private fun videoUploadStateFromString(_value: String): VideoUploadState {
        when (_value) {
            "PENDING" -> return VideoUploadState.PENDING
            "UPLOADED" -> return VideoUploadState.UPLOADED
            "FINISHED" -> return VideoUploadState.FINISHED
            "COMPRESS_IGNORED" -> return VideoUploadState.COMPRESS_IGNORED
            "UPLOAD_FAILED" -> return VideoUploadState.UPLOAD_FAILED
            "PROCESS_FAILED" -> return VideoUploadState.PROCESS_FAILED
            "ERROR" -> return VideoUploadState.ERROR
            else ->
                throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                    + _value)
        }
    }

    /**
     * Lets callers ask which type converters this DAO needs.
     */
    public companion object {
        /**
         * The list is empty because the two enums are converted by the private functions above,
         * not by registered converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
