package com.bellenor.sdk.data.video

/**
 * Gives progress when asked through getValue instead of pushing it.
 */
interface VideoProgress {

    /**
     * Returns current progress.
     */
    val value: Float
}
