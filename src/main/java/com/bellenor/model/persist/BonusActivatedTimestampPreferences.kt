/*
 * Keeps one server-clock timestamp per profile gid, recording when the bonus was activated.
 */
package com.bellenor.model.persist

import com.bellenor.Runtime
import com.bellenor.model.Self

object BonusActivatedTimestampPreferences : Preferences("bonus_activated_timestamp") {

    @JvmStatic
    val instance = this

    val bonusActivatedTimestamp: Long
        get() {
            var timestamp = getLong(Self.profileGid, 0)
            // Zero or negative means nothing is stored yet, so the first read stamps the current
            // server time and saves it.
            if (timestamp <= 0) {
                timestamp = Runtime.serverTimeMillis()
                setLong(Self.profileGid, timestamp)
            }
            return timestamp
        }

    fun setBonusActivated() {
        setLong(Self.profileGid, Runtime.serverTimeMillis())
    }
}
