/*
 * Caches authorization tokens per id, storing the text under id_text and the server-time save
 * moment under id_time. getToken returns a token only inside the live window, and otherwise
 * deletes both keys.
 */
package com.bellenor.model.persist

import android.text.TextUtils
import com.bellenor.Runtime
import com.bellenor.utils.DateUtils
import kotlin.jvm.JvmStatic

object AuthTokenPreferences : Preferences("auth_token") {
    private val LIVE_TIME = 8 * DateUtils.MINUTE_IN_MILLIS

    @JvmStatic
    fun getInstance(): AuthTokenPreferences {
        return this
    }

    private fun getTextKey(id: String): String {
        return "${id}_text"
    }

    private fun getTimeKey(id: String): String {
        return "${id}_time"
    }

    fun dropToken(id: String) {
        val textKey = getTextKey(id)
        if (contains(textKey)) {
            remove(textKey)
            remove(getTimeKey(id))
        }
    }

    fun getToken(id: String): String? {
        val textKey = getTextKey(id)
        if (contains(textKey)) {
            val timeKey = getTimeKey(id)
            val timestamp = getLong(timeKey, Long.MIN_VALUE)
            val now = Runtime.serverTimeMillis()
            // The token is valid only strictly after its save time and strictly before save time
            // plus LIVE_TIME. For a token saved at 1000, a read at 1000 or at 1000 plus LIVE_TIME
            // finds it expired.
            if (now > timestamp && timestamp + LIVE_TIME > now) {
                return getString(textKey, null)
            } else {
                remove(timeKey)
                remove(textKey)
            }
        }
        return null
    }

    fun saveToken(id: String, text: String?) {
        // An empty id writes nothing.
        if (!TextUtils.isEmpty(id)) {
            setLong(getTimeKey(id), Runtime.serverTimeMillis())
            setString(getTextKey(id), text)
        }
    }
}
