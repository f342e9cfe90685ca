/*
 * Abstracts the extras container, so that one holder implementation can read and write through
 * either a Bundle or an Intent.
 */
package com.bellenor.sdk.ui.navigation

import java.util.ArrayList

internal interface LargeDataExtrasAccess {
    fun containsKey(key: String): Boolean

    fun getString(key: String): String?

    fun getStringArrayList(key: String): ArrayList<String>?

    fun putLargeData(
        key: String,
        data: Any?,
    )

    fun putStringListSmart(
        key: String,
        list: List<String>?,
    )
}
