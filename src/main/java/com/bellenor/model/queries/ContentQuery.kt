/*
 * Runs a content-provider query and turns each cursor row into one item via parse, then passes the
 * list through filterResults. Subclasses supply the uri, projection, selection, args and order,
 * which query reads each time it runs.
 */
package com.bellenor.model.queries

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

abstract class ContentQuery<T>(val cr: ContentResolver) : DataQuery<List<T>>() {

    @SuppressLint("Recycle")
    private fun queryCursor(cr: ContentResolver): Cursor? {
        // Any Throwable from the resolver yields null, so query returns an empty list instead of
        // failing.
        return try {
            cr.query(uri, projection, selection, selectionArgs, order)
        } catch (e: Throwable) {
            null
        }
    }

    protected open fun filterResults(results: List<T>): List<T> {
        return results
    }

    override fun query(): List<T> {
        val cur = queryCursor(cr)
        cur ?: return emptyList()

        val result = mutableListOf<T>()
        // use closes the cursor even if parse throws partway through the rows.
        cur.use {
            while (it.moveToNext()) {
                val item = parse(it)
                result.add(item)
            }
        }
        return filterResults(result)
    }

    protected abstract val uri: Uri
    protected abstract val projection: Array<String>?
    protected abstract val selection: String?
    protected abstract val selectionArgs: Array<String>?
    protected abstract val order: String?

    protected abstract fun parse(cursor: Cursor): T
}
