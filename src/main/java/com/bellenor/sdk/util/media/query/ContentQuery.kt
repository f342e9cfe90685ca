/*
 * Runs a ContentResolver query built from the subclass's uri, projection, selection and order. It
 * parses every row with parse, then passes the list through filterResults. A thrown query or a
 * null cursor yields an empty list, and filterResults is not called.
 */
package com.bellenor.sdk.util.media.query

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * Query which query data and parse result
 */
abstract class ContentQuery<T>(
    val cr: ContentResolver
) : DataQuery<List<T>>() {

    abstract val uri: Uri

    abstract val projection: Array<String>?

    abstract val selection: String?

    abstract val selectionArgs: Array<String>?

    abstract val order: String?

    abstract fun parse(cursor: Cursor): T

    open fun filterResults(results: List<T>): List<T> = results

    @SuppressLint("Recycle")
    private fun queryCursor(cr: ContentResolver): Cursor? = runCatching {
        cr.query(
            uri,
            projection,
            selection,
            selectionArgs,
            order
        )
    }.getOrElse {
        null
    }

    override fun query(): List<T> {
        val cursor = queryCursor(cr) ?: return emptyList()
        val list = ArrayList<T>()
        cursor.use {
            while (it.moveToNext()) {
                list.add(parse(it))
            }
        }
        return filterResults(list)
    }
}
