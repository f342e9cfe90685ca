package com.bellenor.utils

import android.content.Context
import android.os.Vibrator

/**
 * Helper for simple device stuff
 */
object DeviceUtil {

    /**
     * Make the phone vibrate shortly
     *
     * @param context a Context
     */
    fun vibrateShortly(context: Context) {
        // A fixed 70 ms pulse. Devices without a Vibrator service silently do nothing.
        vibrate(context, 70)
    }

    /**
     * Make the phone vibrate
     *
     * @param context  a Context
     * @param duration vibration duration in ms
     */
    fun vibrate(context: Context, duration: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(duration)
    }
}
