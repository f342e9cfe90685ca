/*
 * Keeps named log lines, each saved with a UTC time prefix taken from the device clock.
 */
package com.bellenor.model.persist

import com.bellenor.utils.DateUtils
import kotlin.jvm.JvmStatic

object LogPreferences : Preferences("logs") {
    @JvmStatic
    fun getInstance(): LogPreferences {
        return this
    }

    operator fun get(name: String?): String? {
        // A null name fails at !! before any lookup.
        return super.getString(name!!, null)
    }

    override val all: Map<String, *>
        get() = super.all

    /**
     * Overwrites any earlier entry under this name.
     */
    fun save(name: String, value: String) {
        super.setString(
            name,
            DateUtils.utcTimestampToUtcString(
                System.currentTimeMillis(),
                true
            ) + ' ' + value
        )
    }
}
