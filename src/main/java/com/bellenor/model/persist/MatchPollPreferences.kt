/*
 * Remembers which match polls have shown their winner alert. setShown writes a true flag under the
 * poll id and a millisecond timestamp under "time_" plus that id, and hasBeenShown reads the flag.
 * cleanDirtyKeys scans the timestamp keys and drops both entries once they are old.
 */
package com.bellenor.model.persist

import com.bellenor.utils.DateUtils

object MatchPollPreferences : Preferences("match_poll_winner_alert") {
    private const val TIME_PREFIX = "time_"

    // Removes shown flags and their timestamps older than 30 days
    @JvmStatic
    fun cleanDirtyKeys() {
        val removeKeys = mutableListOf<String>()
        val expiredTime = System.currentTimeMillis() - 30 * DateUtils.DAY_IN_MILLIS
        keys.forEach { key ->
            if (key.startsWith(TIME_PREFIX)) {
                // For the key "time_42", this yields "42", which is the flag's own key.
                val pollId = key.substring(TIME_PREFIX.length)
                // A missing or unreadable timestamp reads as 0, which counts as expired.
                val time = getLong(key, 0)
                if (time < expiredTime) {
                    removeKeys.add(key)
                    removeKeys.add(pollId)
                }
            }
        }
        // Removals are gathered during the scan, then applied together in one edit.
        bulkEdit {
            removeKeys.forEach {
                remove(it)
            }
        }
    }

    fun hasBeenShown(pollGid: String): Boolean {
        return getBoolean(pollGid, false)
    }

    fun setShown(pollGid: String) {
        setBoolean(pollGid, true)
        setLong(TIME_PREFIX + pollGid, System.currentTimeMillis())
    }
}
