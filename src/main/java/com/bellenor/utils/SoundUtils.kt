/*
 * SoundUtils plays the app's confirmation sound through one SoundPool. The pool is created and the
 * sound loaded lazily on the first call.
 */
package com.bellenor.utils

import android.media.AudioAttributes
import android.media.SoundPool
import com.bellenor.bellenor.R

@Suppress("PrivatePropertyName")
object SoundUtils {
    private var ID_ACTION: Int = 0

    @Volatile
    private var soundPool: SoundPool? = null

    @JvmStatic
    fun playActionSound() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from both building a pool.
        if (soundPool == null) {
            synchronized(SoundUtils::class.java) {
                if (soundPool == null) {
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                    soundPool = SoundPool.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setMaxStreams(1)
                        .build()
                    ID_ACTION = soundPool!!.load(com.bellenor.Runtime.applicationContext, R.raw.confirmation_bellenor, 1)
                }
            }
        }
        // ID_ACTION is the sample ID returned by load; it plays at full left and right volume,
        // priority 0, no loop and normal rate.
        soundPool?.play(ID_ACTION, 1f, 1f, 0, 0, 1f)
    }
}
