/*
 * Serializable set of lineup backgrounds, searched by activity type.
 */
package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

@Serializable
data class LineupAssets(
    val backgrounds: List<LineupBackground>?,
) {
    /**
     * The first exact match wins; returns null when backgrounds is null or no entry matches.
     */
    fun findBackground(groupActivity: String): LineupBackground? =
        backgrounds?.firstOrNull { it.activityType == groupActivity }
}
