/*
 * Collects the SQL passed to execSQL, skipping statements that start with DROP or that the
 * predicate rejects. Each kept statement ends with a semicolon and a blank line, and save writes
 * all buffered text to file.
 */
package com.bellenor.db.schema

import java.io.File

internal class SchemaWriter(private val file: File, private val predicate: (String) -> Boolean): SQLExecutor {
    private val sqlBuffer = StringBuilder()

    override fun execSQL(sql: String) {
        if (!sql.startsWith("DROP") && predicate(sql)) {
            sqlBuffer.append(sql)
            // Appends a semicolon only when the statement does not end with one.
            if (!sql.trimEnd().endsWith(';')) sqlBuffer.append(';')
            sqlBuffer.append(System.lineSeparator())
            sqlBuffer.append(System.lineSeparator())
        }
    }

    fun save() {
        // An empty buffer leaves the file untouched; otherwise the file is overwritten and the
        // buffer cleared.
        if (sqlBuffer.isNotEmpty()) {
            file.writeText(sqlBuffer.toString())
            sqlBuffer.clear()
        }
    }
}
