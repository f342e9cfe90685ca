/*
 * Reads schema object names and table columns from a SupportSQLiteDatabase. getSchemaNames finds
 * the names declared as static String constants on a class by reflection and merges them with the
 * names that a sqlite_master query returns. The result therefore holds both what the code declares
 * and what the database file contains. getTables and getViews apply this to the Tables and Views
 * classes.
 */
package com.bellenor.model.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.Views
import com.bellenor.utils.Logger
import java.lang.reflect.Modifier

object SQLiteUtils {

    @JvmStatic
    fun getSchemaNames(
        db: SupportSQLiteDatabase,
        namesClass: Class<*>,
        querySql: String,
        predicate: ((String) -> Boolean)? = null,
    ): Set<String> {
        val set = HashSet<String>()
        // Every public static String field counts, including inherited ones, since Class.fields
        // returns inherited public members; a field that can't be read is logged and skipped.
        for (field in namesClass.fields) {
            if (Modifier.isStatic(field.modifiers) && field.type == String::class.java) {
                runCatching {
                    field.get(null) as String
                }.fold(
                    {
                        set.add(it)
                    },
                    {
                        Logger.loge(TAG, "field: $field", it)
                    }
                )
            }
        }
        // The predicate filters only the query results, not the reflected constants. Query or
        // cursor failures are logged, and the set gathered so far is still returned.
        runCatching {
            db.query(querySql)
        }.fold(
            { cursor ->
                try {
                    cursor.use {
                        while (it.moveToNext()) {
                            it.getString(0)
                                ?.let { name ->
                                    if (null == predicate || predicate(name)) {
                                        set.add(name)
                                    }
                                }
                        }
                    }
                } catch (e: Throwable) {
                    Logger.loge(TAG, querySql, e)
                }
            },
            {
                Logger.loge(TAG, querySql, it)
            }
        )
        return set
    }

    @JvmStatic
    fun getTableColumns(db: SupportSQLiteDatabase, table: String): Set<String> {
        return HashSet<String>().also { set ->
            db.query("PRAGMA table_info('$table');").use {
                // The name column is found by its header rather than its position; if no column is
                // called name, this block adds nothing.
                if (it.moveToFirst()) {
                    (0 until it.columnCount).find { index ->
                        "name" == it.getColumnName(index)
                    }?.also { columnIndex ->
                        do {
                            var value: String = it.getString(columnIndex)
                            val colonIndex = value.indexOf(':')
                            // Text from the first colon onward is cut, so "title:en" yields
                            // "title"; a colon at index 0 leaves the value whole.
                            if (colonIndex > 0) {
                                value = value.substring(0, colonIndex)
                            }
                            set.add(value)
                        } while (it.moveToNext())
                    }
                }
                while (it.moveToNext()) {
                    var value: String = it.getString(0)
                    val colonIndex = value.indexOf(':')
                    if (colonIndex > 0) {
                        value = value.substring(0, colonIndex)
                    }
                    set.add(value)
                }
            }
        }
    }

    @JvmStatic
    fun getTables(db: SupportSQLiteDatabase): Set<String> {
        return getSchemaNames(
            db = db,
            namesClass = Tables::class.java,
            querySql = "SELECT name FROM sqlite_master where type = 'table'",
            predicate = ::isUserTable
        )
    }

    @JvmStatic
    fun getViews(db: SupportSQLiteDatabase): Set<String> {
        return getSchemaNames(
            db = db,
            namesClass = Views::class.java,
            querySql = "SELECT name FROM sqlite_master where type = 'view'"
        )
    }

    /**
     * Excludes SQLite's internal tables, such as sqlite_sequence, and Android's android_metadata
     * table.
     */
    private fun isUserTable(name: String) = !name.startsWith(prefix = "sqlite") && name != "android_metadata"

    private const val TAG: String = "core-db"
}
