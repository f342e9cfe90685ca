/*
 * Holds an upload's progress fraction, which turns into a time-based estimate once a processing
 * timestamp is set.
 */
package com.bellenor.feature.media.controller

import kotlin.math.pow

class VideoUploadProgress(
    val uploadId: String,
    val duration: Long,
    @field:Volatile var processTimestamp: Long?
) : VideoProgress {

    @field:Volatile
    override var value: Float = 0F
        get() {
            // A non-positive duration skips the estimate and avoids dividing by zero.
            if (0 >= this.duration) {
                return field
            }
            val timestamp = this.processTimestamp
            if (null != timestamp) {
                // While processing, the estimate approaches 1 based on elapsed time relative to the duration
                val ts = System.currentTimeMillis()
                val dur = this.duration
                val diff1 = if (ts >= timestamp) ts - timestamp else 0L
                val `val` = 6.0 * (diff1.toDouble() / dur)
                // At zero elapsed time this gives 1-2/4 = 0.5. When elapsed equals the duration,
                // 6^1.35≈11.2, giving about 0.87. The estimate rises toward 1 but never reaches
                // it.
                return (1 - 2 / (4.0 + `val`.pow(1.35))).toFloat()
            }
            return field
        }
        set(value) {
            // Out-of-range writes, including NaN, are silently ignored.
            if (0 <= value && 1 >= value) {
                field = value
            }
        }
}
