/*
 * Compares the column-name sets read from the database through the Db interface with those derived
 * from the schema classes via SchemaUtils. Every difference is reported through a log callback.
 * diffTables and diffViews each build two maps from name to column names and pass them to diff.
 * diff reports names found on only one side and, for shared names, columns found on only one side.
 * Each of them returns whether any difference was found.
 */
package com.bellenor.db.schema

import com.bellenor.db.schema.annotation.Table
import com.bellenor.db.schema.annotation.View

/**
 * Compares the tables / views and their columns found in a database
 * with those defined by the schema classes, logging every difference.
 */
object SchemaDiff {

    /**
     * Supplies the names of the existing tables and views, and the column names of any one of
     * them.
     */
    interface Db {

        val tables: Set<String>

        val views: Set<String>

        fun getColumns(tableOrView: String): Set<String>

    }


    private fun collectTableColumns(map: HashMap<String, Set<String>>,
                                    table: Table, cls: Class<*>) {
        // Ignored tables are left out of the schema side. If the database still has one, it is
        // reported as a dropped table.
        if (!table.ignored) {
            map.put(table.name,
                    com.bellenor.db.schema.SchemaUtils.getTableColumns(cls).toSet())
        }
    }

    private fun collectViewColumns(map: HashMap<String, Set<String>>, view: View, cls: Class<*>) {
        map.put(view.name,
                com.bellenor.db.schema.SchemaUtils.getAllColumns(cls).toSet())
    }


    // ==================================
    //              Diff
    // ==================================

    private fun diff(type: String, db: Map<String, Set<String>>,
                     schema: Map<String, Set<String>>, log: (msg: String) -> Unit): Boolean {
        // Counts categories of difference, not individual names: each log call reports every name
        // in one category together. The result is true if anything was logged. Example: db {a: [x,
        // y]} and schema {a: [y, z], b: []} log new b, dropped column x and new column z, giving
        // 3.
        var result = 0
        // Find out names that appear only in `db`
        db.keys.filter { !schema.containsKey(it) }
              .let {
                  if (it.isNotEmpty()) {
                      log("dropped $type: ${it.joinToString()}")
                      result++
                  }
              }
        // Find out names that appear only in `schema`
        schema.keys.filter { !db.containsKey(it) }
              .let {
                  if (it.isNotEmpty()) {
                      log("new $type: ${it.joinToString()}")
                      result++
                  }
              }

        // Find out differences in column names
        db.entries.forEach { (name, columns) ->
            schema[name]?.let { classSet ->
                if (columns != classSet) {
                    // Reached only when the two column sets differ. Names only in the database are
                    // reported as dropped, and names only in the class as new.
                    columns.filter { !classSet.contains(it) }
                           .let {
                               if (it.isNotEmpty()) {
                                   log("dropped column from '$name' $type: ${it.joinToString()}")
                                   result++
                               }
                           }
                    classSet.filter { !columns.contains(it) }
                            .let {
                                if (it.isNotEmpty()) {
                                    log("new column in '$name' $type: ${it.joinToString()}")
                                    result++
                                }
                            }
                }
            }
        }

        return result > 0
    }

    fun diffTables(db: Db, log: (String) -> Unit): Boolean {
        val fromSchemaClasses = hashMapOf<String, Set<String>>()
        SchemaUtils.forEachTable { table, cls ->
            collectTableColumns(fromSchemaClasses, table, cls)
        }
        val fromDbCursor = hashMapOf<String, Set<String>>()
        db.tables.forEach { name ->
            fromDbCursor.put(name, db.getColumns(name))
        }
        return diff("table", fromDbCursor, fromSchemaClasses, log)
    }

    fun diffViews(db: Db, log: (String) -> Unit): Boolean {
        val fromSchemaClasses = hashMapOf<String, Set<String>>()
        SchemaUtils.forEachView { view, cls ->
            collectViewColumns(fromSchemaClasses, view, cls)
        }
        val fromDbCursor = hashMapOf<String, Set<String>>()
        // Only database views that the schema classes also define are read, so views that exist
        // only in the database never reach diff.
        db.views.filter { fromSchemaClasses.containsKey(it) }
                .forEach { name ->
                    fromDbCursor.put(name, db.getColumns(name))
                }
        return diff("view ", fromDbCursor, fromSchemaClasses, log)

    }

}
