package com.bellenor.sdk.data.network.model.post

/**
 * Posts together with a badge count per post type.
 */
data class ApiPostsWithBadgeCount(
    val posts: @JvmSuppressWildcards List<ApiPost>,
    val plainBadgeCount: Int? = null,
    val pollBadgeCount: Int? = null,
    val paymentBadgeCount: Int? = null,
    val subscriptionBadgeCount: Int? = null,
    val instalmentsBadgeCount: Int? = null,
)
