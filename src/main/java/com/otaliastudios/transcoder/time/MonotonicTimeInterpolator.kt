package com.otaliastudios.transcoder.time

import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.internal.utils.mutableTrackMapOf

/**
 * This interpolator ensures that timestamps are always increasing, so that
 * (for example) a timestamp of t = 100 is followed by t = 101, and never t = 99.
 */
public class MonotonicTimeInterpolator: TimeInterpolator {

    /**
     * Long.MIN_VALUE marks a track with no timestamp yet.
     */
    private val last = mutableTrackMapOf(Long.MIN_VALUE, Long.MIN_VALUE)
    override fun interpolate(type: TrackType, time: Long): Long {
        val result = interpolate(last[type], time)
        last[type] = result
        return result
    }

    /**
     * A time at or below the previous becomes previous plus one: after 100, 99 gives 101.
     */
    private fun interpolate(prev: Long, next: Long): Long = when (prev) {
        // Return the first one lazily, so that we get 1000 => 1000 and not 1000 => 1001
        Long.MIN_VALUE -> next
        else -> next.coerceAtLeast(prev + 1)
    }
}
