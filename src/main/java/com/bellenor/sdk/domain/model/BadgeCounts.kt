/*
 * Serializable set of per-category counts; subscriptions and instalments default to -1, all others
 * to 0.
 */
package com.bellenor.sdk.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeCounts(
    val activities: Int = 0,
    val chats: Int = 0,
    val subscriptions: Int = -1,
    val instalments: Int = -1,
    val posts: Int = 0,
    val polls: Int = 0,
    val payments: Int = 0,
)
