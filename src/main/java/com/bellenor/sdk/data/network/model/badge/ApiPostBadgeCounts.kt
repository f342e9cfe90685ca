package com.bellenor.sdk.data.network.model.badge

/**
 * Badge counts per post type.
 *
 * All counts are nullable.
 */
data class ApiPostBadgeCounts(
    val plains: Int?,
    val polls: Int?,
    val payments: Int?,
    val subscriptions: Int?,
    val instalments: Int?,
)
