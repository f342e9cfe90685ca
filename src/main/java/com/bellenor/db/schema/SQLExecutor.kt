/*
 * A single-method callback that runs one SQL statement string, so it can be given as a lambda.
 */
package com.bellenor.db.schema

fun interface SQLExecutor {
    fun execSQL(sql: String)
}
