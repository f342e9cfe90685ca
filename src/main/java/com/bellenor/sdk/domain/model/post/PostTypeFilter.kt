package com.bellenor.sdk.domain.model.post

/**
 * Filter by type of post
 */
enum class PostTypeFilter {
    /**
     * There is no CLUB_PAYMENT entry, unlike PostType.
     */
    PLAIN,
    POLL,
    PAYMENT,
}
