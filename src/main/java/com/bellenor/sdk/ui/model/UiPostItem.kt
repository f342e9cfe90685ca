/*
 * Declares the fields every post list item must expose, so UI code can read id, type, group,
 * timing, reactions and unread state without knowing the concrete post kind. avatarUrl falls back
 * to groupImage unless a subclass overrides it.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

sealed class UiPostItem {
    abstract val id: String
    abstract val postType: PostType
    abstract val groupId: String?
    abstract val ownerId: String?
    abstract val title: String
    abstract val timestamp: Instant
    abstract val reactions: Reactions?
    abstract val isCommentsDisabled: Boolean
    abstract val isClientOutOfDate: Boolean
    abstract val subgroupIds: Set<String>?

    abstract val groupName: CharSequence?
    abstract val groupImage: String?
    open val avatarUrl: String? get() = groupImage

    abstract val isUnread: Boolean
    abstract val isUnengaged: Boolean
    abstract val isMuted: Boolean
}
