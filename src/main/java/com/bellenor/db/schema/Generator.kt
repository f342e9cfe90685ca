/*
 * Build-time generator: main checks and bumps a stored schema version, writes SQL schema files
 * (.sq) for tables, views and helper views, then writes Kotlin sources describing each table and
 * view. Table and view classes come from SchemaUtils iteration callbacks, are instantiated by
 * reflection and emit SQL into SchemaWriters, whose filter lambdas decide which statements each
 * file keeps. Paths are relative to the working directory, and missing directories are created on
 * the way.
 */
package com.bellenor.db.schema

import com.bellenor.db.schema.annotation.TableView
import com.bellenor.db.schema.annotation.ViewColumn
import com.bellenor.db.schema.view.HelperViews
import com.squareup.kotlinpoet.CodeBlock
import java.io.File
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.util.Properties
import kotlin.reflect.KClass

fun main(args: Array<String>) {
    // Runs first, so a version already at 522 throws before any file is regenerated.
    upgradeVersion(dir("app/schemas"))

    val coreSchemaDir = dir("app/schemas/core")
    generateSchemas(coreSchemaDir)

    val javaDbSchemaRoot = dir("db-schema/src/main/java/com/bellenor/db/schema/generated")
    val databaseSchemaFile = File(javaDbSchemaRoot, "DatabaseSchema.kt")
    DatabaseSchemaWriter(databaseSchemaFile).save()
    val dbTablesDir = dir(javaDbSchemaRoot, "tables")
    SchemaUtils.forEachTable { table, tableClazz ->
        if (!table.ignored)
            // Ignored tables get neither a .sq file nor a class; views pass null because they
            // carry no TableView array.
            generateTableClass(dbTablesDir, tableClazz, table.name, table.view, "Table")
    }
    val dbViewsDir = dir(javaDbSchemaRoot, "views")
    SchemaUtils.forEachView { view, viewClazz ->
        generateTableClass(dbViewsDir, viewClazz, view.name, null, "View")
    }
}

/**
 * Fails when the stored lastVersion is already 522 or higher, and passes when the file or key is
 * missing. It then records 522, so a second run fails until the constant is raised.
 */
fun upgradeVersion(dir: File) {
    val propertiesFile = File(dir, "schema.properties")
    val properties = Properties()
    // A missing file leaves the properties empty, so lastVersion is null and the check passes.
    if (propertiesFile.exists()) {
        propertiesFile.inputStream().use { properties.load(it) }
    }
    // 522 is the current schema version
    val lastVersion = properties.getProperty("lastVersion")?.toInt()
    // A stored 521 passes and is overwritten with 522, while 522 or 600 throws; a non-integer
    // value has already failed in toInt.
    if (lastVersion != null && 522 <= lastVersion) {
        throw RuntimeException("Schema version must be upgraded, current: 522, last: $lastVersion")
    }

    // store rewrites the whole file, so any other keys loaded above are written back too.
    properties.setProperty("lastVersion", 522.toString())
    propertiesFile.outputStream().use { properties.store(it, "upgrade schema properties") }
}

fun generateSchemas(schemaDir: File) {
    SchemaUtils.forEachTable { table, tableClazz ->
        if (!table.ignored) {
            // The always-true filter keeps every statement, giving one file per table.
            val writer = SchemaWriter(File(schemaDir, table.name + ".sq")) { true }
            (tableClazz.newInstance() as Schema).createSchema(writer)
            writer.save()
        }
    }
    SchemaUtils.forEachView { view, viewClazz ->
        val writer = SchemaWriter(File(schemaDir, view.name + ".sq")) { true }
        (viewClazz.newInstance() as Schema).createSchema(writer)
        writer.save()
    }
    // HelperViews is used directly rather than instantiated by reflection.
    SchemaWriter(File(schemaDir, "helper_views.sq")) { true }
            .also { HelperViews.createSchema(it) }
            .also { it.save() }
}

/**
 * Writes four files per table, including ignored ones; the prefix tests are case-sensitive, so a
 * statement starting any other way is kept by none of them.
 */
fun generateSplitTables(schemaDir: File) {
    SchemaUtils.forEachTable { table, tableClazz ->
        val writers = ArrayList<SchemaWriter>().apply {
            add(SchemaWriter(File(schemaDir, "table_${table.name}.sq")) { it.startsWith("CREATE TABLE") })
            add(SchemaWriter(File(schemaDir, "view_${table.name}.sq")) { it.startsWith("CREATE VIEW") })
            add(SchemaWriter(File(schemaDir, "index_${table.name}.sq")) { it.startsWith("CREATE INDEX") })
            add(SchemaWriter(File(schemaDir, "trigger_${table.name}.sq")) { it.startsWith("CREATE TRIGGER") })
        }
        // every statement goes to all writers; each writer keeps only its own kind
        (tableClazz.newInstance() as Schema).createSchema { sql -> writers.forEach { it.execSQL(sql) } }
        writers.forEach { it.save() }
    }
}

/**
 * For example, ".../src/main/java/com/bellenor/db/schema/generated/tables" becomes
 * "com.bellenor.db.schema.generated.tables".
 */
private val File.packageName: String
    get() = path.substringAfter("src/main/java/").replace('/', '.')

/**
 * Columns keep the order forEachColumn visits them in; the file is named after the class, and the
 * package comes from the directory path.
 */
private fun generateTableClass(packageDir: File, tableClazz: Class<*>, tableName: String, viewClasses: Array<TableView>?, classSuffix: String) {
    val columns = ArrayList<Column>()
    SchemaUtils.forEachColumn(tableClazz) { annotation, name, value ->
        columns.add(Column.from(annotation, name, value))
    }
    val tableWriter = TableWriter(File(packageDir, "${tableClazz.simpleName}.kt"), packageDir.packageName, tableClazz, tableName, columns, viewClasses, classSuffix)
    tableWriter.save()
}

/**
 * Reads the type from either column annotation kind; any other annotation throws.
 */
internal val Annotation.type: KClass<*>
    get() = when (this) {
        is com.bellenor.db.schema.annotation.Column -> type
        is ViewColumn -> type
        else -> throw IllegalArgumentException("unknown column annotation: $this")
    }

/**
 * For example, "_user_id" becomes "userId", "USER_NAME" becomes "userName" and "a__b" becomes
 * "aB"; a trailing underscore is dropped.
 */
fun underscoresToCamelCase(underscore: String): String {
    val result = StringBuilder()
    var capitalize = false
    underscore.forEach { c ->
        val isUnderscore = c == '_'
        if (!isUnderscore) {
            result.append(if (capitalize) c.uppercaseChar() else c.lowercaseChar())
        }
        // leading underscores never capitalize the first letter
        if (result.isNotEmpty()) {
            capitalize = isUnderscore
        }
    }

    return result.toString()
}

internal val Column.ktsqlMethod: String
    get() {
        val columnType = type
        // Enums are checked first, so a column of enum class Status with value "status" yields
        // enum<Status>("status"), and an Int column with value "age" yields int("age").
        return ((if (columnType.java.isEnum) "enum<${columnType.simpleName}>"
        else if (columnType == String::class) "text"
        else if (columnType == Boolean::class) "boolean"
        else if (columnType == Short::class) "short"
        else if (columnType == Int::class) "int"
        else if (columnType == Long::class) "long"
        else if (columnType == Float::class) "float"
        else if (columnType == Double::class) "double"
        else if (columnType == ByteArray::class) "bytes"
        else if (columnType == Timestamp::class) "timestamp"
        else if (columnType == Date::class) "date"
        else if (columnType == Time::class) "time"
        else throw IllegalArgumentException("Illegal column type: $this")) + "(\"$value\")")
    }

/**
 * format uses KotlinPoet placeholders such as %L and %S, filled from args in order.
 */
internal fun CodeBlock.Builder.addln(format: String, vararg args: Any?) {
    add(format, *args)
    newline()
}

internal fun CodeBlock.Builder.newline() {
    // Uses the platform separator, so generated code has CRLF endings when run on Windows.
    add(System.lineSeparator())
}

private fun dir(path: String): File {
    // mkdirs also creates missing parents, and an existing directory is fine.
    return File(path).apply { mkdirs() }
}

private fun dir(parent: File, name: String): File {
    return File(parent, name).apply { mkdirs() }
}
