/*
 * Builds plural-aware update notification text from a key argument followed by field keys, each
 * mapped to a display string.
 */
package com.bellenor.notification.formatter

import com.bellenor.utils.appContext
import com.bellenor.utils.stringKeyToRealString

class UpdateEventArgFormatter(
    private val strId: Int,
    private val expectedArgCount: Int,
    private val alertArgs: Array<String?>?
) : NotificationArgFormatter {
    override fun format(): String {
        val context = appContext()
        if (expectedArgCount == 0 || alertArgs.isNullOrEmpty()) {
            return ""
        }
        val key = alertArgs.first() ?: ""
        // With only the key present this list is empty, so the quantity is zero.
        val updatedFields = alertArgs.slice(1..alertArgs.lastIndex)

        // The first format argument is always an empty string.
        return context.resources.getQuantityString(strId,
            updatedFields.size,
            "",
            key,
            updatedFields.joinToString { mapKeyToText(it) })
    }

    companion object {
        private fun mapKeyToText(key: String?): CharSequence =
            key.stringKeyToRealString() ?: ""
    }

}
