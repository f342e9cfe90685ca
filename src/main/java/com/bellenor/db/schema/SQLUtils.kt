/*
 * Builds SQLite DDL strings and runs each one through SQLExecutor.execSQL. createTable turns a
 * table class's columns, visited through SchemaUtils.forEachTableColumn, into one CREATE TABLE
 * statement. That statement has a fixed _id primary key and a trailing UNIQUE constraint.
 * createTableView builds one CREATE VIEW per view definition on the table annotation. It gathers
 * select expressions and a FROM clause with joins, then hands them to createView. Names and SQL
 * fragments are copied into the statements as given.
 */
package com.bellenor.db.schema

import com.bellenor.db.schema.annotation.Column
import com.bellenor.db.schema.annotation.ViewColumn

import java.sql.Date
import java.sql.Time
import java.sql.Timestamp

import kotlin.reflect.KClass

/**
 * Various SQL related utility methods
 */
object SQLUtils {

    /**
     * From viewName v, selection "a, b" and from t, this produces "CREATE VIEW v AS SELECT a, b
     * FROM t;".
     */
    @JvmStatic
    fun createView(db: SQLExecutor, viewName: String, selection: String, from: String) {
        val sb = StringBuilder("CREATE VIEW ")
        sb.append(viewName)
        sb.append(" AS ")
        sb.append("SELECT ").append(selection).append(" FROM ").append(from)
        sb.append(';')
        db.execSQL(sb.toString())
    }

    private fun getSqliteTypeOf(cls: KClass<*>): String {
        return if (cls.java.isEnum || cls == String::class) {
            "TEXT"
        } else if (cls == Boolean::class || cls == Short::class || cls == Int::class
                || cls == Long::class || cls == Timestamp::class || cls == Date::class
                || cls == Time::class) {
            "INTEGER"
        } else if (cls == Float::class || cls == Double::class) {
            "REAL"
        } else if (cls == ByteArray::class) {
            "BLOB"
        } else {
            throw IllegalArgumentException("Illegal column type: $cls")
        }
    }

    /**
     * Columns are joined by commas with no spaces: name idx, table t and columns [a, b] give
     * "CREATE INDEX idx ON t(a,b);".
     */
    fun createIndex(db: SQLExecutor, name: String, table: String, column: Array<out String>) {
        val sb = StringBuilder("CREATE INDEX ")
        sb.append(name)
        sb.append(" ON ")
        sb.append(table)
        sb.append('(')
        var i = 0
        val len = column.size
        while (i < len) {
            sb.append(if (i > 0) "," else "").append(column[i])
            i++
        }
        sb.append(");")
        db.execSQL(sb.toString())
    }


    // =====================================
    //              Table
    // =====================================

    private val addColumnName = { columns: ArrayList<String>, _: Column, _: String, name: String ->
        columns.add(name)
    }

    /**
     * Appends one column's definition to the CREATE TABLE statement being built. It also records
     * key columns in unique for the table-level UNIQUE clause that createTable adds afterwards.
     */
    private fun appendColumnDefinition(
            sb: StringBuilder,
            unique: ArrayList<String>,
            column: Column,
            table: String,
            name: String) {
        // createTable already emits _id as the primary key, so defining it here again would
        // duplicate the column.
        if ("_id" == name) {
            return
        }
        // The leading comma works because the _id column always comes before every other column.
        sb.append(",").append(name).append(" ")
                .append(getSqliteTypeOf(column.type))
        // A foreign key clause is written only when both the referenced table and its column are
        // given.
        if (column.references.isNotEmpty() && column.foreignKey.isNotEmpty()) {
            sb.append(" REFERENCES ").append(column.references)
              .append('(').append(column.foreignKey).append(')')
        }
        if (column.notNull) {
            sb.append(" NOT NULL")
            // Defaults are applied only to NOT NULL columns. "true" and "false", in any case,
            // become 1 and 0 because Boolean is stored as INTEGER. Other values are inserted
            // verbatim, so string defaults must carry their own quotes.
            if (column.defaultValue.isNotEmpty()) {
                val value = when {
                    column.defaultValue.equals("true", true) -> "1"
                    column.defaultValue.equals("false", true) -> "0"
                    else -> column.defaultValue
                }
                sb.append(" DEFAULT ").append(value)
            } else if (column.type.java.isEnum) {
                // Enum columns default to their first constant
                val enumValues = column.type.java.enumConstants
                // For an enum such as {LOW, HIGH}, this appends DEFAULT 'LOW', which is the stored
                // TEXT form.
                if (enumValues != null && enumValues.isNotEmpty()) {
                    sb.append(" DEFAULT '")
                            .append((enumValues[0] as Enum<*>).name)
                            .append("'")
                }
            }
        }
        if (column.nocase) {
            sb.append(" COLLATE NOCASE")
        }
        // All key columns go into one composite constraint: keys a and b give UNIQUE(a,b), not one
        // constraint per column.
        if (column.key) {
            unique.add(name)
        }
    }

    /**
     * Example: table notes with a notNull String key column title yields "CREATE TABLE notes (_id
     * INTEGER PRIMARY KEY,title TEXT NOT NULL, UNIQUE(title));".
     */
    fun createTable(db: SQLExecutor, tableClass: Class<*>) {
        val annotation = SchemaUtils.getTableAnnotation(tableClass)
        if (annotation == null) {
            throw IllegalArgumentException(
                    "Missing @Table annotation: $tableClass")
        }
        val unique = arrayListOf<String>()
        val sb = StringBuilder("CREATE TABLE ")
        sb.append(annotation.name)
        // AUTOINCREMENT has to follow PRIMARY KEY directly, so it is added before any column
        // definition.
        sb.append(" (_id INTEGER PRIMARY KEY").apply {
            if (annotation.idAutoIncrement) {
                append(" AUTOINCREMENT")
            }
        }
        SchemaUtils.forEachTableColumn(tableClass, { column, table, name ->
            appendColumnDefinition(sb, unique, column, table, name)
        })
        if (unique.isNotEmpty()) {
            sb.append(", UNIQUE(")
            var i = 0
            val len = unique.size
            while (i < len) {
                sb.append(if (i > 0) "," else "").append(unique[i])
                i++
            }
            sb.append(")")
        }
        sb.append(");")
        db.execSQL(sb.toString())
    }

    fun dropTable(db: SQLExecutor, table: String) {
        // IF EXISTS makes dropping a missing table a no-op instead of an error.
        db.execSQL("DROP TABLE IF EXISTS $table;")
    }


    // =====================================
    //               View
    // =====================================

    private val addViewColumnName = { columns: ArrayList<String>, _: ViewColumn, _: String, name: String ->
        columns.add(name)
    }

    /**
     * Selects a base-table column under its plain name: alias n and column title give "n.title AS
     * title".
     */
    private val addQualifiedViewColumn = { columns: ArrayList<String>, alias: String,
                                           _: Column, _: String, name: String ->
        // Column qualified by the table alias, selected under its own name
        columns.add("$alias.$name AS $name")
    }

    /**
     * Creates one view per entry in the table annotation's view list. Each view first selects the
     * table's own columns through its alias, then the definition's export expressions, then every
     * column of each joined table. The FROM clause is the table name, its optional alias, and each
     * join's SQL in order.
     */
    fun createTableView(sqlExecutor: SQLExecutor, tableClass: Class<*>) {
        val annotation = SchemaUtils.getTableAnnotation(tableClass)
        if (annotation == null) {
            throw IllegalArgumentException("Missing @Table annotation: $tableClass")
        }
        for (definition in annotation.view) {
            // If the export expressions don't match the class's view column count, the call throws
            // before this view is created. Views from earlier definitions in the loop already
            // exist at that point.
            if (SchemaUtils.getViewColumnCount(tableClass) != definition.exportColumn.size) {
                throw java.lang.IllegalArgumentException(
                        "View columns not matched: $tableClass")
            }

            // Qualifiers use the alias whenever the FROM clause below declares one, and the table
            // name otherwise.
            val tableAlias = if (definition.alias.isEmpty()) annotation.name else definition.alias
            val exports = arrayListOf<String>()
            SchemaUtils.forEachTableColumn(tableClass, { column, table, name ->
                addQualifiedViewColumn(exports, tableAlias, column, table, name)
            })
            for (c in definition.exportColumn) {
                exports.add("${c.sql} AS ${c.name}")
            }

            val sb = StringBuilder(annotation.name)
            if (definition.alias.isNotEmpty()) {
                sb.append(" AS ").append(definition.alias)
            }
            for (table in definition.join) {
                val joinCls = table.tableClass.java
                // Joined columns are qualified by the join's alias, or by the joined table's name
                // when no alias is set. The joined class's @Table annotation is needed only in
                // that second case.
                val joinTableName = if (table.alias.isEmpty()) {
                    val joinTableAnnotation = SchemaUtils.getTableAnnotation(joinCls)
                    if (joinTableAnnotation == null) {
                        throw IllegalArgumentException(
                                "Missing @Table annotation: $joinCls")
                    }
                    joinTableAnnotation.name ?: throw IllegalArgumentException(
                            "Missing @Table annotation: $joinCls")
                } else {
                    table.alias
                }

                val columns = arrayListOf<String>()
                SchemaUtils.forEachTableColumn(joinCls, { column, tableName, name ->
                    addColumnName(columns, column, tableName, name)
                })
                SchemaUtils.forEachViewColumn(joinCls, { column, tableName, name ->
                    addViewColumnName(columns, column, tableName, name)
                })

                // Every joined column, table and view columns alike, is exported as
                // joinTableName.c under the name returned by SchemaUtils.columnAliasOfTableView.
                val names = columns.map { c ->
                    "$joinTableName.$c AS ${SchemaUtils.columnAliasOfTableView(joinTableName, c)}"
                }
                exports.addAll(names)

                // table.sql supplies the full join clause text; only a space separates it from
                // what comes before.
                sb.append(" ").append(table.sql)
            }

            createView(sqlExecutor, definition.name, exports.joinToString(", "), sb.toString())
        }
    }

}
