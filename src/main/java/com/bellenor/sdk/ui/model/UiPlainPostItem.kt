/*
 * Wraps a plain post overview together with its group's display name and image, as the plain case
 * of the post item hierarchy. Every property after the constructor is a getter that reads from
 * post on each access, so the item keeps no copy of those values and they take no part in
 * equality. Equality and hashing cover only post, the text of groupName, and groupImage.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostVisibility
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

data class UiPlainPostItem(
    val post: PlainPostOverview,
    override val groupName: CharSequence?,
    override val groupImage: String?,
) : UiPostItem() {

    // Group names are compared by their text content, not by CharSequence identity.
    override fun equals(other: Any?): Boolean = other is UiPlainPostItem
            && post == other.post
            && groupName?.toString() == other.groupName?.toString()
            && groupImage == other.groupImage

    /**
     * Mirrors equals: groupName is hashed through toString, so a String "Team" and a StringBuilder
     * holding "Team" give the same hash, as equals treats them as equal; a null name or image adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = post.hashCode()
        result = 31 * result + (groupName?.toString()?.hashCode() ?: 0)
        result = 31 * result + (groupImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UiPlainPostItem(post=$post, groupName=$groupName, groupImage=$groupImage)"

    // overview attributes

    val body: String get() = post.body
    val state: PostState get() = post.state
    val visibility: PostVisibility get() = post.visibility
    val firstMediaWidthHeightRatio: Float get() = post.getFirstMediaWidthHeightRatio()
    val mediaList: List<PostMedia> get() = post.mediaList
    val attachments: List<Attachment> get() = post.attachments

    // scalar accessors

    override val id: String get() = post.id
    override val ownerId: String? get() = post.ownerId
    /**
     * Fixed to PLAIN rather than read from post, so this item reports PLAIN whatever the wrapped
     * overview holds.
     */
    override val postType: PostType get() = PostType.PLAIN
    override val groupId: String? get() = post.groupId
    override val title: String get() = post.title
    override val timestamp: Instant get() = post.timestamp

    override val isCommentsDisabled: Boolean get() = post.isCommentsDisabled
    override val isClientOutOfDate: Boolean get() = post.isClientOutOfDate
    override val reactions: Reactions? get() = post.reactions
    override val subgroupIds: Set<String>? get() = post.subgroupIds
    override val isUnread: Boolean get() = post.isUnread
    override val isUnengaged: Boolean get() = post.isUnengaged
    override val isMuted: Boolean get() = post.isMuted

}
