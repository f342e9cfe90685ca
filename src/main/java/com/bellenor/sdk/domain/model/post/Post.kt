/*
 * Defines the fields shared by all post variants as a sealed hierarchy, with permission checks
 * read from the post's group reference. canManage combines ownership with a type-specific manage
 * flag; a missing group, group details or permissions gives false rather than null.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

sealed class Post {

    abstract val id: String
    abstract val type: PostType
    abstract val owner: ProfileContext?
    abstract val group: GroupReference?
    abstract val subgroups: List<SubgroupReference>
    abstract val timestamp: Instant
    abstract val isMuted: Boolean
    abstract val isUnread: Boolean
    abstract val isClientOutOfDate: Boolean
    abstract val isOwned: Boolean
    abstract val isCommentsDisabled: Boolean
    abstract val attachments: List<Attachment>
    abstract val reactions: Reactions?
    abstract val comments: List<Comment>

    fun canManage(): Boolean = isOwned || hasManagePermission()
    val groupId: String? get() = group?.id
    val ownerId: String? get() = owner?.profileId

    /**
     * Only PLAIN, POLL and PAYMENT map to a flag; any other type yields null and therefore false.
     * Example: a POLL post with canManagePolls false returns false even when canManagePosts is
     * true.
     */
    fun hasManagePermission(): Boolean {
        return when (type) {
            PostType.PLAIN -> group?.group?.permissions?.canManagePosts
            PostType.POLL -> group?.group?.permissions?.canManagePolls
            PostType.PAYMENT -> group?.group?.permissions?.canManagePayments
            else -> null
        } ?: false
    }

    fun hasGroupPermission(permission: GroupPermission): Boolean {
        // Inside run, group resolves to the reference's own group field, not the post's group
        // property.
        return group?.run {
            group?.permissions?.hasPermission(permission)
        } ?: false
    }

    /**
     * Comparing with true makes a null group or a null isAdmin both give false.
     */
    val isAdminOfGroup: Boolean get() = group?.isAdmin == true
}
