/*
 * Combines per-upload progress into one bundle progress value, weighting each upload by its
 * duration.
 */
package com.bellenor.sdk.data.video

class VideoBundleProgress(
    val bundleId: String,
    val uploads: List<VideoUploadProgress>
) : VideoProgress {

    override val value: Float
        get() {
            var seconds = 0.0
            var progress = 0.0
            uploads.forEach {
                val currentProgress = it.value
                val currentSeconds = it.duration.toDouble()
                // An upload with no positive duration counts as one second. For example, 0.5 at
                // 10s and 1.0 at duration 0 give (5+1)/11 ≈ 0.545. An empty list yields 0.
                if (currentSeconds > 0) {
                    seconds += currentSeconds
                    progress += currentProgress * currentSeconds
                } else {
                    seconds += 1.0
                    progress += currentProgress
                }
            }
            return ((if (seconds > 0) progress / seconds else 0.0)).toFloat()
        }
}
