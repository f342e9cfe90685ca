package com.bellenor.feature.media.controller

/**
 * The progress of the video.
 */
interface VideoProgress {

    /**
     * A single progress reading, exposed as a float.
     */
    val value: Float
}
