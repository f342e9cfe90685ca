/*
 * Implements CoachesCornerDao for the DbCoachesCorner table. One EntityUpsertAdapter, built once
 * in init, pairs an insert statement with an update statement that share the same binding order,
 * and CoachesCornerConverters turns the two group lists into JSON text. Writes run through
 * performBlocking inside a read-write transaction, and the by-id lookup runs blocking and
 * read-only. The three observe methods return Flows from createFlow that re-run their query
 * whenever the DbCoachesCorner table is invalidated. Every query closes its prepared statement in
 * a finally block, so a failing bind or read still releases it.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.CoachesCornerConverters
import com.bellenor.sdk.data.database.model.DbCcIdAndName
import com.bellenor.sdk.data.database.model.DbCoachesCorner
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
/**
 * Takes the database whose connections every method uses; init copies the constructor parameter
 * into the field of the same name.
 */
public class CoachesCornerDao_Impl(
    __db: RoomDatabase,
) : CoachesCornerDao {
    private val __db: RoomDatabase

    /**
     * One instance serves both binders and all three row readers; the converter class has no
     * fields.
     */
    private val __coachesCornerConverters: CoachesCornerConverters = CoachesCornerConverters()

    /**
     * Built once in init and reused by both upsert overloads.
     */
    private val __upsertAdapterOfDbCoachesCorner: EntityUpsertAdapter<DbCoachesCorner>

    init {
        this.__db = __db
        // The first adapter inserts and the second updates by id. Upsert tries the insert first
        // and, on a uniqueness conflict, runs the update for that entity instead, so an existing
        // id keeps its row but has every column overwritten.
        this.__upsertAdapterOfDbCoachesCorner = EntityUpsertAdapter<DbCoachesCorner>(object :
                EntityInsertAdapter<DbCoachesCorner>() {
                protected override fun createQuery(): String =
                    "INSERT INTO `DbCoachesCorner` (`id`,`name`,`isCreated`,`isJoined`,`imageUrl`,`myGroups`,`otherGroups`) VALUES (?,?,?,?,?,?,?)"

                // Binds parameters 1 to 7 in the column order of the INSERT; parameter indexes
                // start at 1, and the update binder below must keep the same order.
                protected override fun bind(statement: SQLiteStatement, entity: DbCoachesCorner) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    // SQLite has no boolean type, so flags are stored as 1 or 0; readers turn any
                    // nonzero value back into true.
                    val _tmp: Int = if (entity.isCreated) 1 else 0
                    statement.bindLong(3, _tmp.toLong())
                    val _tmp_1: Int = if (entity.isJoined) 1 else 0
                    statement.bindLong(4, _tmp_1.toLong())
                    // imageUrl is the only nullable column, so an absent value is bound with
                    // bindNull instead of text.
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpImageUrl)
                    }
                    // Lists are stored as JSON text; an empty list is stored as an empty string,
                    // which the reader maps back to an empty list.
                    val _tmpMyGroups: String = __coachesCornerConverters.groupListToString(entity.myGroups)
                    statement.bindText(6, _tmpMyGroups)
                    val _tmpOtherGroups: String = __coachesCornerConverters.groupListToString(entity.otherGroups)
                    statement.bindText(7, _tmpOtherGroups)
                }
            }, object : EntityDeleteOrUpdateAdapter<DbCoachesCorner>() {
                // Sets every column, id included, on the row matched by id, so the key is
                // rewritten with its own value.
                protected override fun createQuery(): String =
                    "UPDATE `DbCoachesCorner` SET `id` = ?,`name` = ?,`isCreated` = ?,`isJoined` = ?,`imageUrl` = ?,`myGroups` = ?,`otherGroups` = ? WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DbCoachesCorner) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    val _tmp: Int = if (entity.isCreated) 1 else 0
                    statement.bindLong(3, _tmp.toLong())
                    val _tmp_1: Int = if (entity.isJoined) 1 else 0
                    statement.bindLong(4, _tmp_1.toLong())
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpImageUrl)
                    }
                    val _tmpMyGroups: String = __coachesCornerConverters.groupListToString(entity.myGroups)
                    statement.bindText(6, _tmpMyGroups)
                    val _tmpOtherGroups: String = __coachesCornerConverters.groupListToString(entity.otherGroups)
                    statement.bindText(7, _tmpOtherGroups)
                    // Parameter 8 is the WHERE key and repeats entity.id, so the update targets
                    // only the row with the same id.
                    statement.bindText(8, entity.id)
                }
            })
    }

    /**
     * The whole list is written in one transaction (third argument true), so an exception part way
     * through rolls back the entities already written.
     */
    public override fun upsert(entities: List<DbCoachesCorner>): Unit {
        performBlocking(__db, false, true, { _connection ->
            __upsertAdapterOfDbCoachesCorner.upsert(_connection, entities)
        })
    }

    /**
     * Same path as the list overload, for a single entity.
     */
    public override fun upsert(entity: DbCoachesCorner): Unit {
        performBlocking(__db, false, true, { _connection ->
            __upsertAdapterOfDbCoachesCorner.upsert(_connection, entity)
        })
    }

    /**
     * Stepping once runs the DELETE. Because it writes DbCoachesCorner, the Flows below re-query,
     * and observeAll then emits an empty list.
     */
    public override fun deleteAll(): Unit {
        performBlocking(__db, false, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DbCoachesCorner")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Each emission is a fresh list built from all rows, in whatever order SQLite returns them,
     * since the query has no ORDER BY.
     */
    public override fun observeAll(): Flow<List<DbCoachesCorner>> {
        val _sql: String = "SELECT * FROM DbCoachesCorner"
        // The table-name array ties this Flow to invalidation: any write to DbCoachesCorner makes
        // the block run again.
        return createFlow(__db, false, arrayOf("DbCoachesCorner"), { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are found by name because of SELECT *, so a change in the table's column
                // order does not shift the reads, and a missing column throws instead of reading
                // the wrong one.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsCreated: Int = getColumnIndexOrThrow(_stmt, "isCreated")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfMyGroups: Int = getColumnIndexOrThrow(_stmt, "myGroups")
                val _columnIndexOfOtherGroups: Int = getColumnIndexOrThrow(_stmt, "otherGroups")
                val _result: MutableList<DbCoachesCorner> = mutableListOf<DbCoachesCorner>()
                // step returns false after the last row, so an empty table yields an empty list,
                // not null.
                while (_stmt.step()) {
                    val _item: DbCoachesCorner
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsCreated: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCreated).toInt()
                    _tmpIsCreated = _tmp != 0
                    val _tmpIsJoined: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsJoined).toInt()
                    _tmpIsJoined = _tmp_1 != 0
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpMyGroups: List<CcGroup>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfMyGroups)
                    // A stored empty string decodes to an empty list. Any other text is parsed as
                    // a JSON array of CcGroup, and malformed text throws, with the exception
                    // reaching the Flow's collector.
                    _tmpMyGroups = __coachesCornerConverters.stringToGroupList(_tmp_2)
                    val _tmpOtherGroups: List<CcGroup>
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfOtherGroups)
                    _tmpOtherGroups = __coachesCornerConverters.stringToGroupList(_tmp_3)
                    // The constructor arguments are positional, so their order must match the
                    // parameter order of DbCoachesCorner.
                    _item = DbCoachesCorner(_tmpId, _tmpName, _tmpIsCreated, _tmpIsJoined, _tmpImageUrl,
                        _tmpMyGroups, _tmpOtherGroups)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Emits the row with this id, or null when there is none. It emits again on any change to the
     * table, including changes to other ids, so collectors can see the same value repeated.
     */
    public override fun observeById(id: String): Flow<DbCoachesCorner?> {
        val _sql: String = "SELECT * FROM DbCoachesCorner WHERE id = ?"
        return createFlow(__db, false, arrayOf("DbCoachesCorner"), { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single placeholder is bound at index 1 before reading, and the binding is
                // redone on every re-run because the whole block runs again.
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsCreated: Int = getColumnIndexOrThrow(_stmt, "isCreated")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfMyGroups: Int = getColumnIndexOrThrow(_stmt, "myGroups")
                val _columnIndexOfOtherGroups: Int = getColumnIndexOrThrow(_stmt, "otherGroups")
                val _result: DbCoachesCorner?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsCreated: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCreated).toInt()
                    _tmpIsCreated = _tmp != 0
                    val _tmpIsJoined: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsJoined).toInt()
                    _tmpIsJoined = _tmp_1 != 0
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpMyGroups: List<CcGroup>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfMyGroups)
                    _tmpMyGroups = __coachesCornerConverters.stringToGroupList(_tmp_2)
                    val _tmpOtherGroups: List<CcGroup>
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfOtherGroups)
                    _tmpOtherGroups = __coachesCornerConverters.stringToGroupList(_tmp_3)
                    _result = DbCoachesCorner(_tmpId, _tmpName, _tmpIsCreated, _tmpIsJoined, _tmpImageUrl,
                        _tmpMyGroups, _tmpOtherGroups)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public override fun observeAllIdAndNames(): Flow<List<DbCcIdAndName>> {
        val _sql: String = "SELECT id, name FROM DbCoachesCorner"
        return createFlow(__db, false, arrayOf("DbCoachesCorner"), { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<DbCcIdAndName> = mutableListOf<DbCcIdAndName>()
                while (_stmt.step()) {
                    val _item: DbCcIdAndName
                    val _tmpId: String
                    // The fixed indexes 0 and 1 hold only because the SELECT names id and then
                    // name; reordering that column list would swap the two fields.
                    _tmpId = _stmt.getText(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    _item = DbCcIdAndName(_tmpId, _tmpName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * A one-shot blocking read: the second argument makes it read-only and the third skips a
     * transaction, so it returns the current row or null and never sees later changes.
     */
    public override fun getById(id: String): DbCoachesCorner? {
        val _sql: String = "SELECT * FROM DbCoachesCorner WHERE id = ?"
        return performBlocking(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsCreated: Int = getColumnIndexOrThrow(_stmt, "isCreated")
                val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfMyGroups: Int = getColumnIndexOrThrow(_stmt, "myGroups")
                val _columnIndexOfOtherGroups: Int = getColumnIndexOrThrow(_stmt, "otherGroups")
                val _result: DbCoachesCorner?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsCreated: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCreated).toInt()
                    _tmpIsCreated = _tmp != 0
                    val _tmpIsJoined: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsJoined).toInt()
                    _tmpIsJoined = _tmp_1 != 0
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpMyGroups: List<CcGroup>
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfMyGroups)
                    _tmpMyGroups = __coachesCornerConverters.stringToGroupList(_tmp_2)
                    val _tmpOtherGroups: List<CcGroup>
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfOtherGroups)
                    _tmpOtherGroups = __coachesCornerConverters.stringToGroupList(_tmp_3)
                    _result = DbCoachesCorner(_tmpId, _tmpName, _tmpIsCreated, _tmpIsJoined, _tmpImageUrl,
                        _tmpMyGroups, _tmpOtherGroups)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public companion object {
        /**
         * Empty because the only converter used is constructed inside this class, so nothing has
         * to be supplied from outside.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
