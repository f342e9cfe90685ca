/*
 * Stores and reads group favorites in the DbGroupFavorite table, where each row is addressed by
 * the pair of groupId and subgroupId and carries an epochMillis value. Each public method passes a
 * lambda to performBlocking or createFlow, which supplies a SQLiteConnection. The lambda calls one
 * private companion helper that prepares, binds, steps and closes its own statement. Writes run on
 * a writable connection inside a transaction, while one-shot reads use a read-only connection
 * without one. The two observe methods return Flows that re-run their query after the
 * DbGroupFavorite table changes, and the upsert adapter built in init is the only state shared
 * between calls.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:no-consecutive-comments")
class GroupFavoriteDao_Impl(db: RoomDatabase) : GroupFavoriteDao {
    private val db: RoomDatabase

    /**
     * Pairs an INSERT with an UPDATE keyed on groupId and subgroupId; Room's upsert tries the
     * insert first and runs the update only when the insert fails on a unique-constraint conflict.
     */
    private val upsertAdapter: EntityUpsertAdapter<DbGroupFavorite>

    init {
        this.db = db
        this.upsertAdapter =
            EntityUpsertAdapter(
                object : EntityInsertAdapter<DbGroupFavorite>() {
                    // The three placeholders follow the column list, so bind must fill positions 1
                    // to 3 in exactly this order.
                    protected override fun createQuery(): String = "INSERT INTO `DbGroupFavorite` (`groupId`,`subgroupId`,`epochMillis`) VALUES (?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: DbGroupFavorite,
                    ) {
                        statement.bindText(1, entity.groupId)
                        statement.bindText(2, entity.subgroupId)
                        statement.bindLong(3, entity.epochMillis)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<DbGroupFavorite>() {
                    // Example: with a row ("g1", "s1", 100) stored, upserting ("g1", "s1", 250)
                    // makes the insert conflict, and this update then changes epochMillis to 250
                    // on that same row.
                    protected override fun createQuery(): String = "UPDATE `DbGroupFavorite` SET `groupId` = ?,`subgroupId` = ?,`epochMillis` = ? WHERE `groupId` = ? AND `subgroupId` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: DbGroupFavorite,
                    ) {
                        statement.bindText(1, entity.groupId)
                        statement.bindText(2, entity.subgroupId)
                        statement.bindLong(3, entity.epochMillis)
                        // Positions 4 and 5 fill the WHERE clause from the same entity as
                        // positions 1 and 2, so the key columns are written back unchanged and
                        // only epochMillis can differ.
                        statement.bindText(4, entity.groupId)
                        statement.bindText(5, entity.subgroupId)
                    }
                },
            )
    }

    /**
     * Arguments false and true request a writable connection and a transaction, so the
     * insert-or-update pair commits as one step.
     */
    override fun upsert(
        favorite: DbGroupFavorite,
    ) {
        performBlocking(this.db, false, true, object : Function1<SQLiteConnection, Unit> {
            override fun invoke(_connection: SQLiteConnection): Unit =
                Companion.upsertOne(
                    this@GroupFavoriteDao_Impl,
                    favorite,
                    _connection,
                )
        })
    }

    /**
     * The whole list shares one transaction, so an exception on any item propagates out and none
     * of the batch is committed.
     */
    override fun upsert(
        favorites: List<DbGroupFavorite>,
    ) {
        performBlocking(this.db, false, true, object : Function1<SQLiteConnection, Unit> {
            override fun invoke(_connection: SQLiteConnection): Unit =
                Companion.upsertMany(
                    this@GroupFavoriteDao_Impl,
                    favorites,
                    _connection,
                )
        })
    }

    /**
     * Deleting a key that has no row changes nothing and raises no error.
     */
    override fun delete(
        groupId: String,
        subgroupId: String,
    ) {
        performBlocking(
            this.db,
            false,
            true,
        ) { _connection -> deleteStatement(groupId, subgroupId, _connection) }
    }

    /**
     * Read-only and without a transaction; returns null when no row matches the pair.
     */
    override fun getForGroup(
        groupId: String,
        subgroupId: String,
    ): DbGroupFavorite? {
        return performBlocking(
            this.db,
            true,
            false,
        ) { _connection -> readForGroup(groupId, subgroupId, _connection) }
    }

    /**
     * The query has no ORDER BY, so callers must not rely on the order of the list; an empty table
     * gives an empty list.
     */
    override fun getAll(): List<DbGroupFavorite> {
        return performBlocking(this.db, true, false) { _connection -> readAll(_connection) }
    }

    /**
     * The Flow watches the whole table, so a change to any other group's row also re-runs this
     * query and can emit an equal value again.
     */
    override fun observeGroup(
        groupId: String,
        subgroupId: String,
    ): Flow<DbGroupFavorite?> {
        return createFlow(
            this.db,
            false,
            arrayOf<String>("DbGroupFavorite"),
        ) { _connection -> readGroupObserved(groupId, subgroupId, _connection) }
    }

    /**
     * Emits the full table again after any change to DbGroupFavorite; like getAll, the order of
     * the list is not fixed.
     */
    override fun observeAll(): Flow<List<DbGroupFavorite>> {
        return createFlow(this.db, false, arrayOf<String>("DbGroupFavorite")) { _connection -> readAllObserved(_connection) }
    }

    override fun deleteAll() {
        performBlocking(this.db, false, true) { _connection -> deleteAllStatement(_connection) }
    }

    companion object {
        /**
         * Every column maps directly to a text or integer binding, so no type converter classes
         * are needed.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }

        /**
         * The companion cannot reach instance fields, so the DAO is passed in to get at its upsert
         * adapter.
         */
        private fun upsertOne(
            `__dao`: GroupFavoriteDao_Impl,
            favorite: DbGroupFavorite,
            _connection: SQLiteConnection,
        ) {
            `__dao`.upsertAdapter.upsert(_connection, favorite)
        }

        private fun upsertMany(
            `__dao`: GroupFavoriteDao_Impl,
            favorites: List<DbGroupFavorite>,
            _connection: SQLiteConnection,
        ) {
            `__dao`.upsertAdapter.upsert(_connection, favorites)
        }

        private fun deleteStatement(
            groupId: String,
            subgroupId: String,
            _connection: SQLiteConnection,
        ) {
            val _sql = "DELETE FROM DbGroupFavorite WHERE groupId = ? AND subgroupId = ?"
            val _stmt = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or stepping throws, so no
            // prepared statement outlives the call.
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, subgroupId)
                // A DELETE produces no result rows, so one step runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun readForGroup(
            groupId: String,
            subgroupId: String,
            _connection: SQLiteConnection,
        ): DbGroupFavorite? {
            val _sql = "SELECT * FROM DbGroupFavorite WHERE groupId = ? AND subgroupId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, subgroupId)
                // Column positions are looked up by name on the prepared SELECT *, so they stay
                // correct if the table's column order changes; a missing column throws instead of
                // reading the wrong field.
                val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfEpochMillis = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _result: DbGroupFavorite?
                if (_stmt.step()) {
                    val _tmpGroupId: String
                    // Read into a non-null String, so the column is expected never to hold NULL.
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    _result =
                        DbGroupFavorite(
                            _tmpGroupId,
                            _tmpSubgroupId,
                            _tmpEpochMillis,
                        )
                } else {
                    // No matching row gives null rather than an exception.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun readAll(_connection: SQLiteConnection): List<DbGroupFavorite> {
            val _sql = "SELECT * FROM DbGroupFavorite"
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfEpochMillis = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _result: MutableList<DbGroupFavorite> = ArrayList<DbGroupFavorite>()
                // Each step moves to the next row and returns false once rows run out, ending the
                // loop; zero rows leave the list empty.
                while (_stmt.step()) {
                    val _item: DbGroupFavorite
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    _item =
                        DbGroupFavorite(
                            _tmpGroupId,
                            _tmpSubgroupId,
                            _tmpEpochMillis,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same query and mapping as readForGroup, but called by the Flow from observeGroup once
         * for every emission.
         */
        private fun readGroupObserved(
            groupId: String,
            subgroupId: String,
            _connection: SQLiteConnection,
        ): DbGroupFavorite? {
            val _sql = "SELECT * FROM DbGroupFavorite WHERE groupId = ? AND subgroupId = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 2
                _stmt.bindText(_argIndex, subgroupId)
                val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfEpochMillis = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _result: DbGroupFavorite?
                if (_stmt.step()) {
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    _result =
                        DbGroupFavorite(
                            _tmpGroupId,
                            _tmpSubgroupId,
                            _tmpEpochMillis,
                        )
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same as readAll, but called by the Flow from observeAll once for every emission.
         */
        private fun readAllObserved(_connection: SQLiteConnection): List<DbGroupFavorite> {
            val _sql = "SELECT * FROM DbGroupFavorite"
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfEpochMillis = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _result: MutableList<DbGroupFavorite> = ArrayList<DbGroupFavorite>()
                while (_stmt.step()) {
                    val _item: DbGroupFavorite
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    _item =
                        DbGroupFavorite(
                            _tmpGroupId,
                            _tmpSubgroupId,
                            _tmpEpochMillis,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes every row in one statement; on an empty table it does nothing.
         */
        private fun deleteAllStatement(_connection: SQLiteConnection) {
            val _sql = "DELETE FROM DbGroupFavorite"
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
