/*
 * Models a post whose content is a poll, filling the shared Post fields through constructor
 * overrides and adding the Poll itself.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.poll.Poll
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

/**
 * The four flags default to false, so callers pass them only when set; poll is the one constructor
 * field outside the Post contract.
 */
data class PollPost(
    override val id: String,
    override val group: GroupReference?,
    override val owner: ProfileContext?,
    override val timestamp: Instant,
    override val isOwned: Boolean,
    override val isMuted: Boolean = false,
    override val isUnread: Boolean = false,
    override val isClientOutOfDate: Boolean = false,
    override val isCommentsDisabled: Boolean = false,
    override val subgroups: List<SubgroupReference>,
    override val attachments: List<Attachment>,
    override val comments: List<Comment>,
    override val reactions: Reactions?,
    val poll: Poll,
) : Post() {
    /**
     * As a getter rather than a constructor property, type is always POLL and stays out of equals,
     * hashCode, copy and toString.
     */
    override val type: PostType
        get() = PostType.POLL
}
