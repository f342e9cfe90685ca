/*
 * Holds an upload's progress in 0..1. When duration is positive and processTimestamp is set, the
 * getter ignores the stored value and estimates progress from elapsed time; otherwise it returns
 * the last accepted value.
 */
package com.bellenor.sdk.data.video

import kotlin.math.pow

class VideoUploadProgress(
    val uploadId: String,
    val duration: Long,
    @Volatile var processTimestamp: Long?,
) : VideoProgress {

    @Volatile
    override var value: Float = 0f
        get() {
            if (duration <= 0) {
                return field
            }
            return processTimestamp?.let {
                val now = System.currentTimeMillis()
                val elapsed = if (now < it) 0L else now - it
                // Elapsed 0 gives base 0 and 1 - 2/4 = 0.5; elapsed equal to duration gives base 6
                // and about 0.869.
                val base = elapsed.toDouble() / duration * 6
                // 处理中：按已用时间估算进度，从 0.5 逐渐趋近 1
                (1.0 - 2.0 / (base.pow(1.35) + 4.0)).toFloat()
            } ?: field
        }
        set(value) {
            // Values outside 0..1 are silently dropped.
            if (value in 0.0..1.0) {
                field = value
            }
        }
}
