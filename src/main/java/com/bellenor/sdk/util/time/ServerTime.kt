/*
 * Keeps an offset from the device clock to a server clock and a flag saying it was set.
 * currentMillis(value) stores server time minus device time through offsetMillis, which marks it
 * synced; currentMillis() adds the offset back, and reset clears both.
 */
package com.bellenor.sdk.util.time

import com.bellenor.sdk.util.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object ServerTime {

    private const val TAG = "ServerTime"

    private val serverTimeOffset = AtomicLong(0L)
    private val serverTimeSynced = AtomicBoolean(false)

    var offsetMillis: Long
        get() = serverTimeOffset.get()
        set(value) {
            serverTimeOffset.set(value)
            serverTimeSynced.set(true)
            Logger.info(TAG) { "Set server time, offset: $value" }
        }

    @JvmStatic
    fun currentMillis() = System.currentTimeMillis() + serverTimeOffset.get()

    val isSynced: Boolean
        get() = serverTimeSynced.get()

    @JvmStatic
    fun reset() {
        Logger.info(TAG) { "Reset server time" }
        serverTimeSynced.set(false)
        serverTimeOffset.set(0L)
    }

    @JvmStatic
    fun currentMillis(value: Long) {
        // A server time of 1,000,500 with a device time of 1,000,000 stores 500.
        offsetMillis = value - System.currentTimeMillis()
    }
}
