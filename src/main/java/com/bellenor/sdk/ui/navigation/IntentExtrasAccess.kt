/*
 * Mirrors the bundle-backed access for Intent extras, fetching the current Intent through the
 * supplied function on each call so a replaced intent is used. A null intent makes reads return
 * null or false, and writes do nothing.
 */
package com.bellenor.sdk.ui.navigation

import android.content.Intent
import java.util.ArrayList

internal class IntentExtrasAccess(
    private val getIntent: () -> Intent?,
) : LargeDataExtrasAccess {
    override fun containsKey(key: String): Boolean = getIntent()?.hasExtra(key) == true

    override fun getString(key: String): String? = getIntent()?.getStringExtra(key)

    override fun getStringArrayList(key: String): ArrayList<String>? = getIntent()?.getStringArrayListExtra(key)

    override fun putLargeData(
        key: String,
        data: Any?,
    ) {
        getIntent()?.putLargeData(key, data)
    }

    override fun putStringListSmart(
        key: String,
        list: List<String>?,
    ) {
        getIntent()?.putStringListSmart(key, list)
    }
}
