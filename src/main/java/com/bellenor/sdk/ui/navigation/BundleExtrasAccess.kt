/*
 * Forwards extras reads and writes to whatever Bundle the supplied function returns at call time,
 * so a bundle replaced later is picked up. When the function returns null, reads give null or
 * false and writes are dropped.
 */
package com.bellenor.sdk.ui.navigation

import android.os.Bundle
import java.util.ArrayList

internal class BundleExtrasAccess(
    private val getBundle: () -> Bundle?,
) : LargeDataExtrasAccess {
    override fun containsKey(key: String): Boolean = getBundle()?.containsKey(key) == true

    override fun getString(key: String): String? = getBundle()?.getString(key)

    override fun getStringArrayList(key: String): ArrayList<String>? = getBundle()?.getStringArrayList(key)

    override fun putLargeData(
        key: String,
        data: Any?,
    ) {
        getBundle()?.putLargeData(key, data)
    }

    override fun putStringListSmart(
        key: String,
        list: List<String>?,
    ) {
        getBundle()?.putStringListSmart(key, list)
    }
}
