/*
 * Holds one activity record with optional references to related entities, plus a sealed ReadTarget
 * that tags an id with one of five kinds.
 */
package com.bellenor.sdk.domain.model.activity

import kotlinx.datetime.Instant

/**
 * Only id, type and timestamp must be passed; every other field defaults to null, or false for
 * isRead, so copy(isRead = true) changes just that flag.
 */
data class ActivitySummary(
    val id: String,
    val type: ActivityType,
    val userId: String? = null,
    val bellenorId: String? = null,
    val postId: String? = null,
    val campaignId: String? = null,
    val groupId: String? = null,
    val subgroupId: String? = null,
    val membershipId: String? = null,
    val rootCommentId: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val timestamp: Instant,
    val isRead: Boolean = false,
) {
    /**
     * A when over this sealed class must handle all five kinds, and Bellenor("a") never equals
     * Post("a").
     */
    sealed class ReadTarget {
        /**
         * Each subclass supplies this through its constructor, so code holding a plain ReadTarget
         * can read the id without checking its kind.
         */
        abstract val id: String

        data class Activity(override val id: String) : ReadTarget()

        data class Bellenor(override val id: String) : ReadTarget()

        data class Group(override val id: String) : ReadTarget()

        data class Subgroup(override val id: String) : ReadTarget()

        data class Post(override val id: String) : ReadTarget()
    }
}
