package com.bellenor.sdk.domain.model.post

/**
 * Controls who can see a post
 */
enum class PostVisibility {
    /**
     * Visible to all recipients
     */
    ALL,

    /**
     * Visible to members only
     */
    MEMBERS_ONLY,

    /**
     * Visible only to adults and guardians
     */
    ADULTS_GUARDIANS_ONLY,
}
