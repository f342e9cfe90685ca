/*
 * Accumulates the parts of one SQL query through chained setters that each return the same
 * instance, and runs it through CoreDatabase.query only when an execute or get method is called.
 * The FROM target is the bare table unless a join was set. getSingle, get and the visitor form of
 * execute log exceptions instead of throwing, and close the cursor.
 */
package com.bellenor.model.db

import android.database.Cursor
import com.bellenor.db.schema.SQLJoin
import com.bellenor.utils.Logger

class RawQuery(private val table: String) {
    private var join: SQLJoin? = null
    private var projection: Array<String>? = null
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private var groupBy: String? = null
    private var orderBy: String? = null
    private var limit: String? = null

    fun projection(projection: Array<String>) = apply {
        this.projection = projection
    }

    fun selection(selection: String?) = apply {
        this.selection = selection
    }

    fun selectionArgs(selectionArgs: Array<String>) = apply {
        this.selectionArgs = selectionArgs
    }

    /**
     * Builds an SQLJoin rooted at this table under the given alias, lets the builder configure it,
     * and keeps it. Only one join is held, so a second call replaces the first.
     */
    fun join(alias: String, join: SQLJoin.Builder) = apply {
        SQLJoin(table, alias).also { join(it) }.also { this.join = it }
    }

    fun join(aliasSpace: SQLJoin.AliasSpace) = apply {
        join(aliasSpace.mainTableAlias, aliasSpace.builder)
    }

    fun groupBy(groupBy: String?) = apply {
        this.groupBy = groupBy
    }

    fun orderBy(order: String?) = apply {
        orderBy = order
    }

    /**
     * Stored as text, so limit(10) becomes "10".
     */
    fun limit(limit: Int) = apply {
        this.limit = limit.toString()
    }

    fun execute(): Cursor? {
        return CoreDatabase.query(getTableWithJoinStatement(), projection, selection, selectionArgs, orderBy, groupBy, limit)
    }

    /**
     * Yields null when execution throws, the cursor is null, there are no rows, or the parser
     * throws. Only the first row is ever parsed.
     */
    fun <T> getSingle(parser: CursorParser<T>): T? {
        val cursor: Cursor?
        try {
            cursor = execute()
        } catch (exception: Exception) {
            Logger.default.loge(exception)
            return null
        }
        return try {
            cursor?.use {
                if (it.moveToFirst()) {
                    parser.parse(it)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.default.loge(e)
            null
        }
    }

    /**
     * If the parser throws partway, the rows parsed so far stay in the returned list. An execution
     * failure returns the list empty.
     */
    fun <T> get(parser: CursorParser<T>): ArrayList<T> {
        val arrayList = ArrayList<T>()
        val cursor: Cursor?
        try {
            cursor = execute()
        } catch (exception: Exception) {
            Logger.default.loge(exception)
            return arrayList
        }
        try {
            cursor?.use {
                while (it.moveToNext()) {
                    arrayList.add(parser.parse(it))
                }
            }
        } catch (e: Exception) {
            Logger.default.loge(e)
        }
        return arrayList
    }

    /**
     * Errors are handled as in get: a visitor failure stops the iteration and is only logged.
     */
    fun execute(visitor: CursorVisitor) {
        val cursor: Cursor?
        try {
            cursor = execute()
        } catch (exception: Exception) {
            Logger.default.loge(exception)
            return
        }
        try {
            cursor?.use {
                while (it.moveToNext()) {
                    visitor.visit(it)
                }
            }
        } catch (e: Exception) {
            Logger.default.loge(e)
        }
    }

    private fun getTableWithJoinStatement(): String {
        return join?.toString() ?: table
    }

    fun interface CursorVisitor {
        fun visit(cursor: Cursor)
    }

    fun interface CursorParser<T> {
        fun parse(cursor: Cursor): T
    }
}
