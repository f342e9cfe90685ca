/*
 * Adapts the ktsql SQLite database to Android by turning delete, insert, update and query
 * expressions into calls on four abstract hooks that a subclass implements against the platform
 * database. Deletes and updates pass a table name, a formatted where clause and its arguments.
 * Inserts and updates also pass a column-to-value map that ContentValuesBinder turns into
 * ContentValues. Queries send the fully formatted SQL inside a KtsqlQuery, whose arguments
 * SQLiteProgramArgs binds to the compiled program. Results come back as an SQLiteRowSet over the
 * Cursor, and SQL text is logged through android.util.Log under the tag "ktsql" only when debug
 * logging is enabled.
 */
package com.bellenor.model.db

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.bellenor.ktsql.ColumnNameMap
import com.bellenor.ktsql.ConflictStrategy
import com.bellenor.ktsql.Row
import com.bellenor.ktsql.RowSet
import com.bellenor.ktsql.SqlArgsBinder
import com.bellenor.ktsql.SqlArgument
import com.bellenor.ktsql.bind
import com.bellenor.ktsql.database.Database
import com.bellenor.ktsql.expression.DeleteExpression
import com.bellenor.ktsql.expression.InsertExpression
import com.bellenor.ktsql.expression.SqlExpression
import com.bellenor.ktsql.expression.UpdateExpression
import com.bellenor.ktsql.getArgument
import com.bellenor.ktsql.logging.LogLevel
import com.bellenor.ktsql.logging.Logger
import com.bellenor.ktsql.logging.debug
import com.bellenor.ktsql.logging.isDebugEnabled
import com.bellenor.ktsql.sqlite.SQLiteDatabase
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import kotlin.LazyThreadSafetyMode

/**
 * The base class for the ktsql database, providing the implementation on Android.
 */
abstract class KtsqlDatabase : SQLiteDatabase(AndroidLogger("ktsql")) {

    /**
     * The full DELETE is formatted here only for the debug log; execution below uses the table
     * name and the separately formatted where expression.
     */
    override fun executeDelete(expression: DeleteExpression): Int {
        if (logger.isDebugEnabled()) {
            val sqlAndArgs = formatExpression(expression)
            logger.debug("SQL: ${sqlAndArgs.first}")
            // Each parameter is logged as its value followed by its SQL type name in parentheses.
            logger.debug("Parameters: ${sqlAndArgs.second.map { "${it.value}(${it.sqlType.typeName})" }}")
        }

        // With no where expression the clause is null and the argument list is empty, which
        // toSQLiteArguments turns into a null array, so the hook receives no where clause and no
        // arguments.
        val whereSqlAndArgs = expression.where?.let { formatExpression(it) }
        return executeDelete(expression.table.name, whereSqlAndArgs?.first, whereSqlAndArgs?.second ?: emptyList())
    }

    override fun executeInsert(onConflict: ConflictStrategy, expression: InsertExpression): Long {
        if (logger.isDebugEnabled()) {
            val sqlAndArgs = formatExpression(expression)
            logger.debug("SQL: ${sqlAndArgs.first}")
            logger.debug("Parameters: ${sqlAndArgs.second.map { "${it.value}(${it.sqlType.typeName})" }}")
        }

        // Keys are column names, so a column assigned twice keeps only its last argument; HashMap
        // order does not matter because toContentValues binds by name.
        val assignments = expression.assignments.associateByTo(HashMap<String, SqlArgument<*>>(), { it.column.name }, { it.expression.getArgument() })
        val rowId = executeInsert(expression.table.name, assignments, onConflict)

        if (logger.isDebugEnabled()) {
            logger.debug("Row ID: $rowId")
        }
        return rowId
    }

    /**
     * Unlike the write paths, a query is formatted once, and that same SQL and argument list is
     * used both for the log and for execution.
     */
    override fun <R> executeQuery(expression: SqlExpression, visitor: (RowSet<Row>) -> R): R {
        val sqlAndArguments = formatExpression(expression)

        if (logger.isDebugEnabled()) {
            logger.debug("SQL: ${sqlAndArguments.first}")
            // The argument list is logged through its own toString here, not in the value(type)
            // form the other methods use.
            logger.debug("Parameters: ${sqlAndArguments.second}")
        }

        return executeQuery(sqlAndArguments.first, sqlAndArguments.second, visitor)
    }

    override fun executeUpdate(expression: UpdateExpression): Int {
        if (logger.isDebugEnabled()) {
            val sqlAndArgs = formatExpression(expression)
            logger.debug("SQL: ${sqlAndArgs.first}")
            logger.debug("Parameters: ${sqlAndArgs.second.map { "${it.value}(${it.sqlType.typeName})" }}")
        }

        val assignments = expression.assignments.associateByTo(HashMap<String, SqlArgument<*>>(), { it.column.name }, { it.expression.getArgument() })
        val whereSqlAndArgs = expression.where?.let { formatExpression(it) }
        return executeUpdate(expression.table.name, assignments, whereSqlAndArgs?.first, whereSqlAndArgs?.second ?: emptyList())
    }

    /**
     * Implementations run the query and return its cursor; executeQuery closes that cursor once
     * the visitor finishes.
     */
    abstract fun querySQLite(sqliteQuery: SupportSQLiteQuery): Cursor

    abstract fun deleteSQLite(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    abstract fun insertSQLite(table: String, values: ContentValues, onConflict: ConflictStrategy): Long

    abstract fun updateSQLite(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int

    /**
     * The cursor is closed by use after the visitor returns or throws, so the RowSet handed to the
     * visitor must not be kept or read afterwards.
     */
    private fun <R> executeQuery(sql: String, args: List<SqlArgument<*>>, visitor: (RowSet<Row>) -> R): R =
        querySQLite(KtsqlQuery(sql, args)).use { cursor -> SQLiteRowSet(cursor).let(visitor) }

    private fun executeDelete(table: String, whereSql: String?, whereArgs: List<SqlArgument<*>>): Int =
        deleteSQLite(table, whereSql, whereArgs.toSQLiteArguments())

    private fun executeInsert(table: String, values: Map<String, SqlArgument<*>>, onConflict: ConflictStrategy): Long =
        insertSQLite(table, values.toContentValues(), onConflict)

    private fun executeUpdate(table: String, values: Map<String, SqlArgument<*>>, whereSql: String?, whereArgs: List<SqlArgument<*>>): Int =
        updateSQLite(table, values.toContentValues(), whereSql, whereArgs.toSQLiteArguments())

    /**
     * Entries are copied into a list so that binding index i and columns[i] refer to the same
     * entry; for example, with entries [name='a', age=3], binding index 1 puts age=3.
     */
    private fun Map<String, SqlArgument<*>>.toContentValues(): ContentValues {
        val arguments = this.entries.toList()
        val name2Values = ContentValues(arguments.size)
        val cursorArgs = ContentValuesBinder(name2Values, arguments.map { it.key })
        arguments.forEachIndexed { index, entry -> entry.value.bind(cursorArgs, index) }
        return name2Values
    }

    /**
     * A null or empty list yields null rather than an empty array; otherwise each argument's value
     * is passed as is, without going through a binder.
     */
    private fun List<SqlArgument<*>>?.toSQLiteArguments(): Array<Any?>? =
            if (this.isNullOrEmpty()) null else Array(this.size) { index -> this[index].value }

    /**
     * A SupportSQLiteQuery that carries pre-formatted SQL together with its arguments, and binds
     * them when the query is compiled.
     */
    class KtsqlQuery(
        override val sql: String,
        private val args: List<SqlArgument<*>>
    ) : SupportSQLiteQuery {

        /**
         * Reports exactly as many arguments as the list holds, so the SQL must have one
         * placeholder per argument.
         */
        override val argCount: Int get() = this.args.size

        override fun bindTo(statement: SupportSQLiteProgram): Unit =
                this.args.bind(SQLiteProgramArgs(statement))
    }

    /**
     * Binds typed arguments to a compiled program using SQLite storage classes: every integral
     * value and boolean as a long, floats widened to double, and dates and times as epoch
     * milliseconds.
     */
    class SQLiteProgramArgs(private val statement: SupportSQLiteProgram) : SqlArgsBinder {

        /**
         * Booleans are stored as 1 or 0, which SQLiteRowSet reads back as true for any non-zero
         * value.
         */
        override fun bindBoolean(index: Int, value: Boolean): Unit = statement.bindLong(index, if (value) 1L else 0L)

        override fun bindBytes(index: Int, value: ByteArray): Unit = statement.bindBlob(index, value)

        override fun bindDate(index: Int, value: Date): Unit = statement.bindLong(index, value.time)

        override fun bindDouble(index: Int, value: Double): Unit = statement.bindDouble(index, value)

        override fun bindFloat(index: Int, value: Float): Unit = statement.bindDouble(index, value.toDouble())

        override fun bindInt(index: Int, value: Int): Unit = statement.bindLong(index, value.toLong())

        override fun bindLong(index: Int, value: Long): Unit = statement.bindLong(index, value)

        /**
         * The declared SQL type is ignored, because SQLite binds a plain NULL.
         */
        override fun bindNull(index: Int, sqlType: Int): Unit = statement.bindNull(index)

        override fun bindShort(index: Int, value: Short): Unit = statement.bindLong(index, value.toLong())

        override fun bindString(index: Int, value: String): Unit = statement.bindString(index, value)

        override fun bindTime(index: Int, value: Time): Unit = statement.bindLong(index, value.time)

        override fun bindTimestamp(index: Int, value: Timestamp): Unit = statement.bindLong(index, value.time)

    }

    /**
     * Resolves each binding index to a column name through columns and puts the value under that
     * name; the index must lie within columns.
     */
    class ContentValuesBinder(val values: ContentValues, val columns: List<String>) : SqlArgsBinder {

        override fun bindBoolean(index: Int, value: Boolean): Unit = values.put(columns[index], value)

        override fun bindBytes(index: Int, value: ByteArray): Unit = values.put(columns[index], value)

        /**
         * Dates, times and timestamps are stored as their epoch milliseconds, the same encoding
         * SQLiteProgramArgs uses and the row getters decode.
         */
        override fun bindDate(index: Int, value: Date): Unit = values.put(columns[index], value.time)

        override fun bindDouble(index: Int, value: Double): Unit = values.put(columns[index], value)

        override fun bindFloat(index: Int, value: Float): Unit = values.put(columns[index], value)

        override fun bindInt(index: Int, value: Int): Unit = values.put(columns[index], value)

        override fun bindLong(index: Int, value: Long): Unit = values.put(columns[index], value)

        override fun bindNull(index: Int, sqlType: Int): Unit = values.putNull(columns[index])

        override fun bindShort(index: Int, value: Short): Unit = values.put(columns[index], value)

        override fun bindString(index: Int, value: String): Unit = values.put(columns[index], value)

        override fun bindTime(index: Int, value: Time): Unit = values.put(columns[index], value.time)

        override fun bindTimestamp(index: Int, value: Timestamp): Unit = values.put(columns[index], value.time)

    }

    /**
     * Maps ktsql log levels to android.util.Log, with TRACE becoming VERBOSE. isEnabled asks
     * Log.isLoggable for this tag, so whether the SQL debug lines appear depends on the level set
     * for the tag.
     */
    class AndroidLogger(private val tag: String) : Logger {

        override fun isEnabled(level: LogLevel): Boolean {
            val logLevel = when (level) {
                LogLevel.TRACE -> Log.VERBOSE
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.WARN -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
            }

            return Log.isLoggable(this.tag, logLevel)
        }

        /**
         * The throwable may be null and is passed straight to the matching Log call.
         */
        override fun log(level: LogLevel, msg: String, e: Throwable?) {
            when (level) {
                LogLevel.TRACE -> Log.v(this.tag, msg, e)
                LogLevel.DEBUG -> Log.d(this.tag, msg, e)
                LogLevel.INFO -> Log.i(this.tag, msg, e)
                LogLevel.WARN -> Log.w(this.tag, msg, e)
                LogLevel.ERROR -> Log.e(this.tag, msg, e)
            }
        }
    }

    /**
     * A RowSet that forwards its position, state and movement calls directly to the wrapped
     * Cursor; closing it closes the cursor.
     */
    class SQLiteRowSet(private val cursor: Cursor) : RowSet<Row> {

        override val count: Int get() = this.cursor.count

        override val position: Int get() = this.cursor.position

        override val isAfterLast: Boolean get() = this.cursor.isAfterLast

        override val isBeforeFirst: Boolean get() = this.cursor.isBeforeFirst

        override val isClosed: Boolean get() = this.cursor.isClosed

        override val isFirst: Boolean get() = this.cursor.isFirst

        override val isLast: Boolean get() = this.cursor.isLast

        override fun close() = this.cursor.close()

        override fun move(offset: Int) = this.cursor.move(offset)

        override fun moveToFirst() = this.cursor.moveToFirst()

        override fun moveToLast() = this.cursor.moveToLast()

        override fun moveToNext() = this.cursor.moveToNext()

        override fun moveToPosition(position: Int) = this.cursor.moveToPosition(position)

        override fun moveToPrevious() = this.cursor.moveToPrevious()

        /**
         * Built unsynchronized on the first lookup by name, so the row set is meant to be used
         * from one thread; the names come from the cursor's columns by index.
         */
        private val columnNameMap by lazy(LazyThreadSafetyMode.NONE) {
            ColumnNameMap(this.cursor.columnCount) { index -> this.cursor.getColumnName(index) }
        }

        /**
         * A single Row object created once; every getter reads the cursor's current position, so
         * its values change after each move call.
         */
        override val row: Row = object : Row {
            override val columnCount: Int
                get() = this@SQLiteRowSet.cursor.columnCount

            override fun getColumnIndexes(columnName: String) = this@SQLiteRowSet.columnNameMap[columnName]

            override fun getColumnName(columnIndex: Int) = this@SQLiteRowSet.cursor.getColumnName(columnIndex)

            override val columnNames: Array<String> get() = this@SQLiteRowSet.cursor.columnNames

            // Any non-zero integer is true.
            override fun getBoolean(columnIndex: Int) = this@SQLiteRowSet.cursor.getInt(columnIndex) != 0

            // The nullable getters check isNull first and return null for SQL NULL instead of
            // reading the column.
            override fun getBytes(columnIndex: Int) = with(this@SQLiteRowSet.cursor) { if (isNull(columnIndex)) null else getBlob(columnIndex) }

            // Rebuilds the Date from the epoch milliseconds stored by bindDate.
            override fun getDate(columnIndex: Int) = with(this@SQLiteRowSet.cursor) { if (isNull(columnIndex)) null else getLong(columnIndex) }
                ?.let { milliseconds -> Date(milliseconds) }

            // The numeric getters read the cursor directly, with no isNull check.
            override fun getDouble(columnIndex: Int) = this@SQLiteRowSet.cursor.getDouble(columnIndex)

            override fun getFloat(columnIndex: Int) = this@SQLiteRowSet.cursor.getFloat(columnIndex)

            override fun getInt(columnIndex: Int) = this@SQLiteRowSet.cursor.getInt(columnIndex)

            override fun getLong(columnIndex: Int) = this@SQLiteRowSet.cursor.getLong(columnIndex)

            override fun getShort(columnIndex: Int) = this@SQLiteRowSet.cursor.getShort(columnIndex)

            override fun getString(columnIndex: Int) = with(this@SQLiteRowSet.cursor) { if (isNull(columnIndex)) null else getString(columnIndex) }

            override fun getTime(columnIndex: Int) = with(this@SQLiteRowSet.cursor) { if (isNull(columnIndex)) null else getLong(columnIndex) }
                ?.let { milliseconds -> Time(milliseconds) }

            override fun getTimestamp(columnIndex: Int) = with(this@SQLiteRowSet.cursor) { if (isNull(columnIndex)) null else getLong(columnIndex) }
                ?.let { milliseconds -> Timestamp(milliseconds) }

            override fun isNull(columnIndex: Int) = this@SQLiteRowSet.cursor.isNull(columnIndex)

            // Chooses the Kotlin type from the column's storage type at the current row: INTEGER
            // as Long, FLOAT as Double, TEXT as String, BLOB as ByteArray, and NULL or any other
            // type as null.
            override fun getObject(columnIndex: Int): Any? =
                when (this@SQLiteRowSet.cursor.getType(columnIndex)) {
                    Cursor.FIELD_TYPE_INTEGER -> this@SQLiteRowSet.cursor.getLong(columnIndex)
                    Cursor.FIELD_TYPE_BLOB -> this@SQLiteRowSet.cursor.getBlob(columnIndex)
                    Cursor.FIELD_TYPE_FLOAT -> this@SQLiteRowSet.cursor.getDouble(columnIndex)
                    Cursor.FIELD_TYPE_NULL -> null
                    Cursor.FIELD_TYPE_STRING -> this@SQLiteRowSet.cursor.getString(columnIndex)
                    else -> null
                }

            // Always returns an empty string, whatever the column.
            override fun getTableName(columnIndex: Int): String = ""
        }
    }
}
