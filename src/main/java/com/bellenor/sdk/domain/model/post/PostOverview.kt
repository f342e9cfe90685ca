/*
 * Declares the fields shared by every kind of post summary; being sealed, its subclasses form a
 * closed set, so a when over them can be exhaustive.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

sealed class PostOverview {
    abstract val id: String
    abstract val ownerId: String?
    abstract val groupId: String?
    abstract val subgroupIds: Set<String>?
    abstract val reactions: Reactions?
    abstract val timestamp: Instant
    abstract val type: PostType
    abstract val title: String
    abstract val isClientOutOfDate: Boolean
    abstract val isCommentsDisabled: Boolean
    abstract val isUnread: Boolean
    abstract val isUnengaged: Boolean
    abstract val isMuted: Boolean
    /**
     * Unlike the other flags, isActive is nullable.
     */
    abstract val isActive: Boolean?
}
