/*
 * Holds a process-wide SQLite database behind a lazily opened SupportSQLiteOpenHelper and offers
 * two ways to use it: plain table operations taking ContentValues and where clauses, and a typed
 * DSL routed through the ktsql adapter. The first access through openedDatabaseHelper calls open()
 * with defaults, and close() resets the helper so the next access reopens it. Writes that change
 * rows report their tables to invalidationTracker, which drives the Flow and LiveData factories.
 * Inside a transaction, tables are only marked invalid, and observers are notified when the
 * outermost transaction ends. Most public operations catch every Throwable, log it, and return 0
 * or null instead of throwing.
 */
package com.bellenor.model.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bellenor.app.CrashReport
import com.bellenor.db.schema.SchemaUtils
import com.bellenor.ktsql.ConflictStrategy
import com.bellenor.ktsql.SqlArgument
import com.bellenor.ktsql.dsl.AssignmentsBuilder
import com.bellenor.ktsql.dsl.QuerySource
import com.bellenor.ktsql.dsl.UpdateStatementBuilder
import com.bellenor.ktsql.dsl.delete
import com.bellenor.ktsql.dsl.deleteAll
import com.bellenor.ktsql.dsl.insert
import com.bellenor.ktsql.dsl.update
import com.bellenor.ktsql.expression.SqlExpression
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.ktsql.schema.Table
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.Logger
import java.io.Closeable
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

object CoreDatabase : Closeable {

    /**
     * Null until open() runs and again after close(). It is volatile because open() reads it
     * outside the lock as a fast path.
     */
    @Volatile
    private var databaseHelper: SupportSQLiteOpenHelper? = null
    /**
     * Adapter that lets the DSL library reach SQLite through this object. DSL statements therefore
     * use the same database, conversions and error handling as the plain API.
     */
    private val ktsql = object : KtsqlDatabase() {
        override fun insertSQLite(
            table: String,
            values: ContentValues,
            onConflict: ConflictStrategy,
        ): Long {
            // One-to-one mapping onto ConflictAlgorithm. The reverse mapping is in insert(table:
            // T, ...). A non-null algorithm is always passed on, so a DSL insert never picks up
            // the per-table default from insertConflictAlgorithmMap.
            val androidConflictAlgorithm = when (onConflict) {
                ConflictStrategy.NONE -> ConflictAlgorithm.NONE
                ConflictStrategy.REPLACE -> ConflictAlgorithm.REPLACE
                ConflictStrategy.ROLLBACK -> ConflictAlgorithm.ROLLBACK
                ConflictStrategy.ABORT -> ConflictAlgorithm.ABORT
                ConflictStrategy.FAIL -> ConflictAlgorithm.FAIL
                ConflictStrategy.IGNORE -> ConflictAlgorithm.IGNORE
            }
            // A null result means the insert threw and was logged. It becomes -1, the same value
            // SQLite returns when no row was written, so DSL callers see one failure value.
            return insert(table, values, androidConflictAlgorithm) ?: -1
        }

        override fun updateSQLite(
            table: String,
            values: ContentValues,
            whereClause: String?,
            whereArgs: Array<Any?>?,
        ): Int {
            return update(table, values, whereClause, whereArgs)
        }

        override fun deleteSQLite(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int {
            return delete(table, whereClause, whereArgs)
        }

        // Unlike query(SupportSQLiteQuery), this path does not catch exceptions, so a failing DSL
        // query throws to its caller.
        override fun querySQLite(sqliteQuery: SupportSQLiteQuery): Cursor {
            return readableDatabase.query(sqliteQuery)
        }
    }
    private const val TAG = "core-db"

    /**
     * Handle returned by beginTransaction(). Call setSuccessful() before end() to commit; without
     * it, end() rolls back. end() must run exactly once per handle, normally in a finally block.
     */
    interface Transaction {
        fun setSuccessful()

        fun end()

        fun interface Callback<T> {
            fun call(): T
        }
    }

    /**
     * Each value is passed as the conflictAlgorithm argument of
     * SupportSQLiteDatabase.insert/update. The numbers match the CONFLICT_* constants of
     * android.database.sqlite.SQLiteDatabase.
     */
    enum class ConflictAlgorithm(val value: Int) {
        ROLLBACK(1),
        ABORT(2),
        FAIL(3),
        IGNORE(4),
        REPLACE(5),
        NONE(0),
    }

    private const val DATABASE_NAME = "bellenor.db"

    /**
     * Maps table names to conflict algorithms.
     * When a conflict algorithm is passed explicitly, it takes precedence, overriding any
     * table-specific conflict algorithm.
     */
    private val insertConflictAlgorithmMap: Map<String, ConflictAlgorithm> = mapOf("dirty_entities" to ConflictAlgorithm.REPLACE)

    // Private methods.

    private fun containsUnsupportedTypes(values: Array<out Any?>): Boolean {
        // Stops at the first value isSupportedType rejects. An empty array yields false, so
        // transformWhereArgs returns it as is.
        for (value in values) {
            if (!isSupportedType(value)) {
                return true
            }
        }
        return false
    }

    /**
     * Runs SELECT COUNT(*) with the given filters and reads column 0 of the first row. With
     * groupBy, each group gives one row, so only the first group's count is returned. Any failure
     * returns 0, which looks the same as an empty result.
     */
    @JvmStatic
    @JvmOverloads
    fun count(
        table: String,
        whereClause: String?,
        whereArgs: Array<out Any?>? = null,
        orderBy: String? = null,
        groupBy: String? = null,
        limit: String? = null,
    ): Int {
        return try {
            val countQueryBuilder = SupportSQLiteQueryBuilder.builder(table).apply {
                columns(arrayOf("COUNT(*)"))
                selection(whereClause, transformWhereArgs(whereArgs))
                orderBy(orderBy)
                groupBy(groupBy)
                limit?.let { limit(it) }
            }
            val cursor = readableDatabase.query(countQueryBuilder.create())
            cursor.use {
                // moveToFirst() fails only when there are no rows, for example when groupBy finds
                // no groups. That case gives 0.
                if (it.moveToFirst()) {
                    it.getInt(0)
                } else {
                    0
                }
            }
        } catch (e: Throwable) {
            CrashReport.log(e)
            Logger.loge(TAG, "$table: ${whereClause ?: ""} (${(whereArgs ?: emptyArray()).joinToString()})", e)
            0
        }
    }

    /**
     * Opens the database with the default context and name the first time anything touches it.
     */
    private val openedDatabaseHelper: SupportSQLiteOpenHelper
        get() {
            if (databaseHelper == null) {
                open()
            }
            return databaseHelper!!
        }

    private val readableDatabase: SupportSQLiteDatabase
        get() = openedDatabaseHelper.readableDatabase

    private val writableDatabase: SupportSQLiteDatabase
        get() = openedDatabaseHelper.writableDatabase

    @JvmStatic
    val instance: CoreDatabase
        get() = this

    /**
     * Uses the writable database, so calling this opens the database if it is not open yet.
     */
    @JvmStatic
    fun inTransaction(): Boolean = writableDatabase.inTransaction()

    /**
     * The conflict algorithm is chosen in order: the explicit argument, then the per-table map,
     * then NONE. For example, insert("dirty_entities", v) uses REPLACE, while
     * insert("dirty_entities", v, IGNORE) uses IGNORE. The result is the row id, or -1 when SQLite
     * wrote nothing, or null when an exception was caught.
     */
    @JvmStatic
    @JvmOverloads
    fun insert(
        table: String,
        values: ContentValues,
        conflictAlgorithm: ConflictAlgorithm? = null,
    ): Long? {
        try {
            var finalConflictAlgorithm = conflictAlgorithm
            if (finalConflictAlgorithm == null) {
                finalConflictAlgorithm = insertConflictAlgorithmMap[table]
                if (finalConflictAlgorithm == null) {
                    finalConflictAlgorithm = ConflictAlgorithm.NONE
                }
            }
            val database = writableDatabase
            val rowId = database.insert(table, finalConflictAlgorithm.value, values)
            // An ignored conflict returns -1 and writes nothing, so observers are not notified.
            if (rowId != -1L) {
                notifyTableChanged(database, table)
            }
            return rowId
        } catch (e: Throwable) {
            Logger.loge(TAG, "$table: $values", e)
        }
        return null
    }

    @JvmStatic
    fun insertOrIgnore(table: String, values: ContentValues): Long? =
        insert(table, values, ConflictAlgorithm.IGNORE)

    @JvmStatic
    fun insertOrReplace(table: String, values: ContentValues): Long? =
        insert(table, values, ConflictAlgorithm.REPLACE)

    /**
     * Only these types are passed to the SQLite binding unchanged. Any other value is converted
     * first by transformWhereArgs.
     */
    private fun isSupportedType(value: Any?): Boolean {
        return value == null || value is String || value is Long || value is Int ||
            value is Double || value is Float || value is ByteArray || value is Short ||
            value is Byte
    }

    /**
     * Inside a transaction the tables are only marked invalid. Observers are told later, when
     * transaction() or Transaction.end() calls notifyObservers() after the outermost transaction
     * ends. Outside a transaction they are notified at once.
     */
    private fun notifyTableChanged(
        database: SupportSQLiteDatabase,
        vararg tables: String,
    ) {
        if (database.inTransaction()) {
            invalidationTracker.invalidate(*tables)
        } else {
            invalidationTracker.notifyObservers(tables)
        }
    }

    /**
     * Builds the query from its parts and hands it to query(SupportSQLiteQuery), so a failure
     * returns null. A returned cursor belongs to the caller, who must close it.
     */
    @JvmStatic
    @JvmOverloads
    fun query(
        table: String,
        columns: Array<String>?,
        whereClause: String?,
        whereArgs: Array<out Any?>? = null,
        orderBy: String? = null,
        groupBy: String? = null,
        limit: String? = null,
    ): Cursor? {
        val queryBuilder = SupportSQLiteQueryBuilder.builder(table).apply {
            columns(columns)
            selection(whereClause, transformWhereArgs(whereArgs))
            orderBy(orderBy)
            groupBy(groupBy)
            if (limit != null) {
                limit(limit)
            }
        }
        return query(queryBuilder.create())
    }

    /**
     * The selection comes entirely from SchemaUtils.selectionOfTableId(id), and no where arguments
     * are passed.
     */
    @JvmStatic
    fun query(table: String, columns: Array<String>?, id: Long): Cursor? =
        query(table, columns, SchemaUtils.selectionOfTableId(id))

    @JvmStatic
    fun query(sqliteQuery: SupportSQLiteQuery): Cursor? =
        try {
            readableDatabase.query(sqliteQuery)
        } catch (e: Throwable) {
            CrashReport.log(e)
            Logger.loge(TAG, sqliteQuery.sql, e)
            null
        }

    /**
     * Run a block of code in a transaction, and return the value returned by the block.
     * If the block is marked as [readonly], observers are not notified when the transaction ends.
     */
    @JvmStatic
    fun <T> transaction(readonly: Boolean, block: () -> T): T {
        // setTransactionSuccessful() is called only when the block returns normally. If the block
        // throws, endTransaction() rolls back and the exception reaches the caller. Nested calls
        // share SQLite's transaction nesting, so only the outermost call commits.
        val database = writableDatabase
        database.beginTransaction()
        try {
            return block().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
            // After an inner transaction ends, inTransaction() is still true, so only the
            // outermost end notifies observers. Passing readonly skips this notification.
            if (!readonly && !database.inTransaction()) {
                invalidationTracker.notifyObservers()
            }
        }
    }

    /**
     * Returns the caller's array when it is null or needs no conversion. Otherwise it builds a new
     * array: a Boolean becomes 1 or 0, Time, Timestamp and Date become epoch milliseconds, an enum
     * becomes its name, and anything else becomes toString(). For example, [true, RED (an enum
     * constant), 5L] becomes [1, "RED", 5L]. The !! cannot fail, because null counts as a
     * supported type.
     */
    private fun transformWhereArgs(whereArgs: Array<out Any?>?): Array<out Any?>? {
        if (whereArgs == null || !containsUnsupportedTypes(whereArgs)) {
            return whereArgs
        }
        val count = whereArgs.size
        val transformedWhereArgs = arrayOfNulls<Any>(count)
        for (i in 0 until count) {
            val contentValue = whereArgs[i]
            if (!isSupportedType(contentValue)) {
                transformedWhereArgs[i] = when (contentValue) {
                    is Boolean -> if (contentValue) 1 else 0
                    is Time -> contentValue.time
                    is Timestamp -> contentValue.time
                    is Date -> contentValue.time
                    else -> if (contentValue!!::class.java.isEnum) (contentValue as Enum<*>).name else contentValue.toString()
                }
            } else {
                transformedWhereArgs[i] = contentValue
            }
        }
        return transformedWhereArgs
    }

    /**
     * The default conflict algorithm is ABORT, while insert defaults to NONE. Returns the number
     * of changed rows and notifies observers only when it is above 0. An exception returns 0, the
     * same as when nothing matched.
     */
    @JvmStatic
    @JvmOverloads
    fun update(
        table: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out Any?>? = null,
        conflictAlgorithm: ConflictAlgorithm? = null,
    ): Int {
        return try {
            val database = writableDatabase
            val updateCount = database.update(
                table,
                (conflictAlgorithm ?: ConflictAlgorithm.ABORT).value,
                values,
                whereClause,
                transformWhereArgs(whereArgs),
            )
            if (updateCount > 0) {
                notifyTableChanged(database, table)
            }
            updateCount
        } catch (e: Throwable) {
            CrashReport.log(e)
            Logger.loge(TAG, "${table}: ${whereClause ?: ""} (${(whereArgs ?: emptyArray()).joinToString()})", e)
            0
        }
    }

    @JvmStatic
    @JvmOverloads
    fun update(
        table: String,
        values: ContentValues,
        id: Long,
        conflictAlgorithm: ConflictAlgorithm? = null,
    ): Int {
        // The id overload passes no where arguments, only the selection built for the id.
        return update(table, values, SchemaUtils.selectionOfTableId(id), conflictAlgorithm = conflictAlgorithm)
    }

    /**
     * Runs DatabaseValidator against the writable database, opening it if needed.
     */
    @JvmStatic
    fun validateDatabase(): Boolean = DatabaseValidator.validate(writableDatabase)

    /**
     * Manual form of transaction(). It has no readonly option, so the outermost end() always
     * notifies observers. The caller must call end() even when an error occurs.
     */
    @JvmStatic
    fun beginTransaction(): Transaction {
        val database = writableDatabase
        database.beginTransaction()
        return object : Transaction {
            override fun setSuccessful() {
                database.setTransactionSuccessful()
            }

            override fun end() {
                database.endTransaction()
                if (!database.inTransaction()) {
                    invalidationTracker.notifyObservers()
                }
            }
        }
    }

    @JvmStatic
    fun <T> transaction(block: () -> T): T = transaction(false, block)

    // Visible methods.
    override fun close() {
        // Uses the same lock as open(), so closing and creating the helper cannot interleave.
        // Later accesses reopen the database lazily.
        synchronized(CoreDatabase::class.java) {
            databaseHelper?.close()
            databaseHelper = null
        }
    }

    // Listener methods.
    val invalidationTracker: DatabaseInvalidationTracker by lazy {
        // Created on first use and given every table that SchemaUtils.getAllTables() returns.
        DatabaseInvalidationTracker(emptyMap(), SchemaUtils.getAllTables())
    }

    /**
     * Delegates to the tracker and runs the callable on Dispatchers.IO.
     */
    fun <R> createFlow(
        tableNames: Array<String>,
        callable: Callable<R>,
    ): Flow<R> = invalidationTracker.createFlow(tableNames, Dispatchers.IO, callable)

    /**
     * Vararg convenience form. The lambda is passed as the Callable through SAM conversion.
     */
    fun <R> createFlow(vararg tableNames: String, loadDataFun: () -> R): Flow<R> =
        createFlow(arrayOf(*tableNames), loadDataFun)

    /**
     * Same as the first form, but the caller chooses the dispatcher.
     */
    fun <R> createFlow(
        context: CoroutineDispatcher,
        tableNames: Array<String>,
        callable: Callable<R>,
    ): Flow<R> = invalidationTracker.createFlow(tableNames, context, callable)

    /**
     * Creates a new LiveData object whose value is computed by [computeFunction].
     *
     * @param scope The CoroutineScope that the computation should run on.
     * @param tableNames The list of table names whose invalidation triggers the LiveData computation.
     * @param computeFunction The function that computes the value when the observed tables are invalidated.
     */
    fun <T> createLiveData(
        scope: CoroutineScope? = null,
        tableNames: Array<String>,
        computeFunction: Callable<T>,
    ): LiveData<T> = invalidationTracker.createLiveData(scope, tableNames, computeFunction)

    /**
     * The vararg String parameter compiles to the same JVM signature as the Array<String>
     * overload, so this one needs a distinct JVM name.
     */
    @JvmName("createLiveDataOfTables")
    fun <T> createLiveData(scope: CoroutineScope?, vararg tableNames: String, computeFunction: Callable<T>): LiveData<T> =
        createLiveData(scope, arrayOf(*tableNames), computeFunction)

    /**
     * Variant that also takes a NetworkFetcher and returns a ResourceLiveData built by the
     * tracker.
     */
    fun <T> createLiveData(
        scope: CoroutineScope?,
        tableNames: Array<String>,
        networkFetcher: NetworkFetcher<T>,
        computeFunction: Callable<T>,
    ): ResourceLiveData<T> = invalidationTracker.createResourceLiveData(scope, tableNames, networkFetcher, computeFunction)

    /**
     * Starts a DSL query on this database, with the table itself as the FROM source.
     */
    infix fun from(table: Table) = QuerySource(ktsql, table = table, source = table.asExpression())

    fun <T : Table> insert(
        table: T,
        conflictAlgorithm: ConflictAlgorithm? = null,
        block: AssignmentsBuilder.(T) -> Unit,
    ): Long {
        // Both null and NONE map to NONE, so the per-table default (REPLACE for dirty_entities)
        // does not apply here. Returns -1 when the write fails.
        val ktsqlConflictStrategy = when (conflictAlgorithm) {
            null, ConflictAlgorithm.NONE -> ConflictStrategy.NONE
            ConflictAlgorithm.REPLACE -> ConflictStrategy.REPLACE
            ConflictAlgorithm.ROLLBACK -> ConflictStrategy.ROLLBACK
            ConflictAlgorithm.ABORT -> ConflictStrategy.ABORT
            ConflictAlgorithm.FAIL -> ConflictStrategy.FAIL
            ConflictAlgorithm.IGNORE -> ConflictStrategy.IGNORE
        }
        return insert(ktsql, table, ktsqlConflictStrategy, block)
    }

    fun <T : Table> insertOrIgnore(
        table: T,
        block: AssignmentsBuilder.(T) -> Unit,
    ): Long {
        return insert(table, ConflictAlgorithm.IGNORE, block)
    }

    fun <T : Table> insertOrReplace(
        table: T,
        block: AssignmentsBuilder.(T) -> Unit,
    ): Long {
        return insert(table, ConflictAlgorithm.REPLACE, block)
    }

    /**
     * DSL update and delete statements run through the ktsql adapter's updateSQLite and
     * deleteSQLite.
     */
    fun <T : Table> update(table: T, block: UpdateStatementBuilder.(T) -> Unit): Int =
        update(ktsql, table, block)
    fun <T: Table> delete(table: T, predicate: (T) -> ColumnDeclaring<Boolean>): Int =
        delete(ktsql, table, predicate)
    fun deleteAll(table: Table): Int = deleteAll(ktsql, table)

    /**
     * Renders the SQL text only, leaving the arguments out. The Pair form below also returns the
     * arguments in order.
     */
    fun formatExpressionWithoutArgs(
        expression: SqlExpression,
        beautifySql: Boolean = false,
        indentSize: Int = 2,
    ): String = ktsql.formatExpressionWithoutArgs(expression, beautifySql, indentSize)

    fun formatExpression(
        expression: SqlExpression,
        beautifySql: Boolean = false,
        indentSize: Int = 2,
    ): Pair<String, List<SqlArgument<*>>> = ktsql.formatExpression(expression, beautifySql, indentSize)

    /**
     * Uses the writable database, opening it if needed, to decide between deferred invalidation
     * and immediate notification.
     */
    fun notifyTableChanged(vararg tableNames: String) =
        notifyTableChanged(writableDatabase, *tableNames)

    /**
     * A repeated call only logs a warning, and the first configuration stays. The context falls
     * back to Runtime.applicationContext. A null name gives an in-memory database. Reading
     * writableDatabase at the end runs the open callback now instead of at the first query.
     */
    fun open(context: Context? = null, name: String? = DATABASE_NAME) {
        if (databaseHelper != null) {
            Logger.logw(TAG, "Database has already been opened!")
            return
        }

        synchronized(CoreDatabase::class.java) {
            // Checked again under the lock so that two threads passing the unlocked check create
            // only one helper.
            if (databaseHelper == null) {
                databaseHelper = FrameworkSQLiteOpenHelperFactory().create(
                    SupportSQLiteOpenHelper.Configuration.builder(context ?: com.bellenor.Runtime.applicationContext)
                    .callback(SQLiteOpenCallback())
                    .name(name)
                    .noBackupDirectory(false)
                    .build()
                )
            }
        }

        // Open the database if it's not open.
        databaseHelper?.writableDatabase
    }

    @JvmStatic
    fun delete(table: String, id: Long): Int =
        delete(table, SchemaUtils.selectionOfTableId(id))

    /**
     * Returns the number of deleted rows and notifies observers only when it is above 0. An
     * exception is logged and gives 0.
     */
    @JvmStatic
    @JvmOverloads
    fun delete(table: String, whereClause: String?, whereArgs: Array<out Any?>? = null): Int {
        return try {
            val database = writableDatabase
            val deleteCount = database.delete(table, whereClause, transformWhereArgs(whereArgs))
            if (deleteCount > 0) {
                notifyTableChanged(database, table)
            }
            deleteCount
        } catch (e: Throwable) {
            CrashReport.log(e)
            Logger.loge(TAG, "${table}: ${whereClause ?: ""} (${(whereArgs ?: emptyArray()).joinToString()})", e)
            0
        }
    }

    @JvmStatic
    fun deleteAll(table: String) {
        // A null where clause deletes every row of the table. Observers are notified only when
        // rows were removed.
        delete(table, null)
    }

}
