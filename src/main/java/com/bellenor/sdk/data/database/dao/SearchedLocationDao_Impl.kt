/*
 * Implements SearchedLocationDao on SQLite connections taken from the RoomDatabase. Parameters are
 * bound by position, and result columns are mapped onto DbLocation by name. Each method runs its
 * SQL inside performBlocking with read-only or write flags, and it closes its statement in a
 * finally block. Whole-entity writes go through one upsert adapter that first tries an INSERT and
 * falls back to an UPDATE keyed by placeId when the insert hits a unique-constraint conflict. All
 * three reads share the same column-to-field conversion, in which seven columns become null when
 * the stored value is NULL.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbLocation
import kotlin.reflect.KClass

/**
 * Keeps one database reference and one upsert adapter, both fixed in init. Every query method
 * prepares a fresh statement on each call and closes it before returning.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SearchedLocationDao_Impl(
    __db: RoomDatabase,
) : SearchedLocationDao {
    /**
     * Supplies the connection for every call through performBlocking.
     */
    private val __db: RoomDatabase
    /**
     * Built once and reused by every upsert. It pairs the INSERT adapter with the UPDATE adapter
     * defined below.
     */
    private val __upsertAdapterOfDbLocation: EntityUpsertAdapter<DbLocation>
    init {
        this.__db = __db
        // The first adapter gives the INSERT that is always tried first. The second gives the
        // UPDATE that runs only when that insert fails on a unique-key conflict.
        this.__upsertAdapterOfDbLocation = EntityUpsertAdapter<DbLocation>(object : EntityInsertAdapter<DbLocation>() {
            // Eleven placeholders, one per column in this exact order. The bind method below must
            // keep the same positions, so position 4 is always latitude and position 11 is always
            // lastUsed.
            protected override fun createQuery(): String = "INSERT INTO `DbLocation` (`placeId`,`featureName`,`addressLine`,`latitude`,`longitude`,`country`,`locality`,`postalCode`,`administrativeAreaLevel1`,`administrativeAreaLevel2`,`lastUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // placeId, featureName and addressLine are bound as text with no null check, because
            // the entity hands them over as non-null strings. Each nullable field binds SQL NULL
            // when absent, so a missing latitude is stored as NULL rather than 0.0.
            protected override fun bind(statement: SQLiteStatement, entity: DbLocation) {
                statement.bindText(1, entity.placeId)
                statement.bindText(2, entity.featureName)
                statement.bindText(3, entity.addressLine)
                val _tmpLatitude: Double? = entity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, _tmpLatitude)
                }
                val _tmpLongitude: Double? = entity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, _tmpLongitude)
                }
                val _tmpCountry: String? = entity.country
                if (_tmpCountry == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCountry)
                }
                val _tmpLocality: String? = entity.locality
                if (_tmpLocality == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLocality)
                }
                val _tmpPostalCode: String? = entity.postalCode
                if (_tmpPostalCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpPostalCode)
                }
                val _tmpAdministrativeAreaLevel1: String? = entity.administrativeAreaLevel1
                if (_tmpAdministrativeAreaLevel1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpAdministrativeAreaLevel1)
                }
                val _tmpAdministrativeAreaLevel2: String? = entity.administrativeAreaLevel2
                if (_tmpAdministrativeAreaLevel2 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpAdministrativeAreaLevel2)
                }
                // lastUsed is the sort key of find and getAll, so the value written here decides
                // where the row lands in those lists.
                statement.bindLong(11, entity.lastUsed)
            }
        }, object : EntityDeleteOrUpdateAdapter<DbLocation>() {
            // Rewrites all eleven columns of the row whose placeId equals the entity's, which
            // needs twelve placeholders in total.
            protected override fun createQuery(): String = "UPDATE `DbLocation` SET `placeId` = ?,`featureName` = ?,`addressLine` = ?,`latitude` = ?,`longitude` = ?,`country` = ?,`locality` = ?,`postalCode` = ?,`administrativeAreaLevel1` = ?,`administrativeAreaLevel2` = ?,`lastUsed` = ? WHERE `placeId` = ?"

            // Positions 1 to 11 mirror the insert binding exactly; only position 12 is new.
            protected override fun bind(statement: SQLiteStatement, entity: DbLocation) {
                statement.bindText(1, entity.placeId)
                statement.bindText(2, entity.featureName)
                statement.bindText(3, entity.addressLine)
                val _tmpLatitude: Double? = entity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, _tmpLatitude)
                }
                val _tmpLongitude: Double? = entity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, _tmpLongitude)
                }
                val _tmpCountry: String? = entity.country
                if (_tmpCountry == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCountry)
                }
                val _tmpLocality: String? = entity.locality
                if (_tmpLocality == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLocality)
                }
                val _tmpPostalCode: String? = entity.postalCode
                if (_tmpPostalCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpPostalCode)
                }
                val _tmpAdministrativeAreaLevel1: String? = entity.administrativeAreaLevel1
                if (_tmpAdministrativeAreaLevel1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpAdministrativeAreaLevel1)
                }
                val _tmpAdministrativeAreaLevel2: String? = entity.administrativeAreaLevel2
                if (_tmpAdministrativeAreaLevel2 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpAdministrativeAreaLevel2)
                }
                statement.bindLong(11, entity.lastUsed)
                // This is the WHERE key. The same placeId is also written at position 1, so an
                // update never moves a row to another key. Example: an entity with placeId p1
                // binds p1 at both position 1 and position 12.
                statement.bindText(12, entity.placeId)
            }
        })
    }

    /**
     * Runs on a writable connection inside a transaction, so the insert attempt and any fallback
     * update happen together. It returns Unit, so callers cannot tell whether a row was inserted
     * or updated.
     */
    public override fun upsert(entity: DbLocation): Unit = performBlocking(__db, false, true) { _connection: SQLiteConnection ->
        __upsertAdapterOfDbLocation.upsert(_connection, entity)
    }

    public override fun find(keyword: String): List<DbLocation> {
        // Same filter and ordering as the declared query. The named keyword becomes two positional
        // placeholders, one per LIKE.
        val _sql: String = "SELECT * FROM DbLocation WHERE featureName LIKE '%' || ? || '%' COLLATE NOCASE OR addressLine LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY lastUsed DESC"
        // The first flag asks for a read-only connection. The second flag keeps the query out of a
        // transaction.
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement both when mapping succeeds and when
            // getColumnIndexOrThrow or a read throws.
            try {
                var _argIndex: Int = 1
                // Both placeholders receive the same keyword. Example: park builds the pattern
                // %park%, so a featureName of Central Park matches. An empty keyword builds %%,
                // which matches every row whose featureName or addressLine is non-null.
                _stmt.bindText(_argIndex, keyword)
                _argIndex = 2
                _stmt.bindText(_argIndex, keyword)
                // Column indices are looked up by name once per call, before the first step. This
                // keeps the mapping independent of the column order that SELECT * returns. A
                // column missing from the table throws here, before any row is read.
                val _columnIndexOfPlaceId: Int = getColumnIndexOrThrow(_stmt, "placeId")
                val _columnIndexOfFeatureName: Int = getColumnIndexOrThrow(_stmt, "featureName")
                val _columnIndexOfAddressLine: Int = getColumnIndexOrThrow(_stmt, "addressLine")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel1")
                val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel2")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
                // The list stays empty when nothing matches; the method never returns null.
                val _result: MutableList<DbLocation> = mutableListOf()
                // step moves to the next row and returns false after the last one, which ends the
                // loop.
                while (_stmt.step()) {
                    val _item: DbLocation
                    val _tmpPlaceId: String
                    _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId)
                    val _tmpFeatureName: String
                    _tmpFeatureName = _stmt.getText(_columnIndexOfFeatureName)
                    val _tmpAddressLine: String
                    _tmpAddressLine = _stmt.getText(_columnIndexOfAddressLine)
                    // Each nullable column is tested with isNull before it is read, because
                    // getDouble and getText return non-null values and cannot by themselves report
                    // a stored NULL.
                    val _tmpLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLocality: String?
                    if (_stmt.isNull(_columnIndexOfLocality)) {
                        _tmpLocality = null
                    } else {
                        _tmpLocality = _stmt.getText(_columnIndexOfLocality)
                    }
                    val _tmpPostalCode: String?
                    if (_stmt.isNull(_columnIndexOfPostalCode)) {
                        _tmpPostalCode = null
                    } else {
                        _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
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
                    // lastUsed is read with no null check, like the first three text columns.
                    val _tmpLastUsed: Long
                    _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed)
                    // Arguments are positional and must follow the DbLocation constructor's order.
                    // Swapping two values of the same type, such as country and locality, would
                    // still compile but would put each value in the wrong field.
                    _item = DbLocation(_tmpPlaceId,_tmpFeatureName,_tmpAddressLine,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpLocality,_tmpPostalCode,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLastUsed)
                    _result.add(_item)
                }
                // Rows arrive already sorted by lastUsed descending, so the list keeps that order.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAll(limit: Int): List<DbLocation> {
        // Newest rows first, capped by the bound limit.
        val _sql: String = "SELECT * FROM DbLocation ORDER BY lastUsed DESC LIMIT ?"
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Int is widened to Long for binding. A limit of 0 yields an empty list, and
                // SQLite treats a negative limit as no cap, so -1 returns every row.
                _stmt.bindLong(_argIndex, limit.toLong())
                // From here on, the conversion repeats find's column-by-column mapping, including
                // the null handling of the seven nullable columns.
                val _columnIndexOfPlaceId: Int = getColumnIndexOrThrow(_stmt, "placeId")
                val _columnIndexOfFeatureName: Int = getColumnIndexOrThrow(_stmt, "featureName")
                val _columnIndexOfAddressLine: Int = getColumnIndexOrThrow(_stmt, "addressLine")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel1")
                val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel2")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
                val _result: MutableList<DbLocation> = mutableListOf()
                // Loops until step reports no more rows, adding at most limit items.
                while (_stmt.step()) {
                    val _item: DbLocation
                    val _tmpPlaceId: String
                    _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId)
                    val _tmpFeatureName: String
                    _tmpFeatureName = _stmt.getText(_columnIndexOfFeatureName)
                    val _tmpAddressLine: String
                    _tmpAddressLine = _stmt.getText(_columnIndexOfAddressLine)
                    val _tmpLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLocality: String?
                    if (_stmt.isNull(_columnIndexOfLocality)) {
                        _tmpLocality = null
                    } else {
                        _tmpLocality = _stmt.getText(_columnIndexOfLocality)
                    }
                    val _tmpPostalCode: String?
                    if (_stmt.isNull(_columnIndexOfPostalCode)) {
                        _tmpPostalCode = null
                    } else {
                        _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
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
                    val _tmpLastUsed: Long
                    _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed)
                    // Same constructor order as in find; both methods must change together if
                    // DbLocation gains or reorders fields.
                    _item = DbLocation(_tmpPlaceId,_tmpFeatureName,_tmpAddressLine,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpLocality,_tmpPostalCode,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLastUsed)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the row whose placeId equals the argument, or null when there is none.
     */
    public override fun getByPlaceId(placeId: String): DbLocation? {
        val _sql: String = "SELECT * FROM DbLocation WHERE placeId = ?"
        // Read-only and outside a transaction, like the other lookups.
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, placeId)
                val _columnIndexOfPlaceId: Int = getColumnIndexOrThrow(_stmt, "placeId")
                val _columnIndexOfFeatureName: Int = getColumnIndexOrThrow(_stmt, "featureName")
                val _columnIndexOfAddressLine: Int = getColumnIndexOrThrow(_stmt, "addressLine")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLocality: Int = getColumnIndexOrThrow(_stmt, "locality")
                val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
                val _columnIndexOfAdministrativeAreaLevel1: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel1")
                val _columnIndexOfAdministrativeAreaLevel2: Int = getColumnIndexOrThrow(_stmt, "administrativeAreaLevel2")
                val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
                // Only the first step is examined. Any further row with the same placeId would be
                // left unread.
                val _result: DbLocation?
                if (_stmt.step()) {
                    val _tmpPlaceId: String
                    _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId)
                    val _tmpFeatureName: String
                    _tmpFeatureName = _stmt.getText(_columnIndexOfFeatureName)
                    val _tmpAddressLine: String
                    _tmpAddressLine = _stmt.getText(_columnIndexOfAddressLine)
                    val _tmpLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLocality: String?
                    if (_stmt.isNull(_columnIndexOfLocality)) {
                        _tmpLocality = null
                    } else {
                        _tmpLocality = _stmt.getText(_columnIndexOfLocality)
                    }
                    val _tmpPostalCode: String?
                    if (_stmt.isNull(_columnIndexOfPostalCode)) {
                        _tmpPostalCode = null
                    } else {
                        _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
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
                    val _tmpLastUsed: Long
                    _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed)
                    _result = DbLocation(_tmpPlaceId,_tmpFeatureName,_tmpAddressLine,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpLocality,_tmpPostalCode,_tmpAdministrativeAreaLevel1,_tmpAdministrativeAreaLevel2,_tmpLastUsed)
                } else {
                    // No matching row gives null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                // Closed in finally, so the statement is released on the null path as well as on
                // the found path.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row inside a write transaction and returns how many rows were removed, which
     * is 0 for an already empty table.
     */
    public override fun clear(): Int {
        val _sql: String = "delete from DbLocation"
        return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the DELETE to completion, because the statement produces no result
                // rows.
                _stmt.step()
                // Reads, on the same connection and before any other statement runs, how many rows
                // the DELETE just changed.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that placeId.
     */
    public override fun deleteByPlaceId(placeId: String): Int {
        val _sql: String = "delete from DbLocation where placeId = ?"
        return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // placeId is bound as text, so the match is an exact comparison with no wildcards,
                // unlike find.
                _stmt.bindText(_argIndex, placeId)
                _stmt.step()
                // The count reflects only this DELETE, because it is read right after the step on
                // the same connection.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty, because every column maps straight to text, double or long and needs no type
         * converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
