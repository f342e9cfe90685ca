/*
 * Builds and refills an EditablePlainPost from an existing PlainPost, or from defaults when there
 * is none, for editing or duplicating a post.
 */
@file:JvmName("EditedPlainPostKt")

package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.video.VideoMediaState

/**
 * isNewEntity is true only when original is null; missing values fall back to empty text and
 * collections, PostVisibility.ALL and comments enabled.
 */
fun EditablePlainPost(original: PlainPost? = null): EditablePlainPost = EditablePlainPost(
    isNewEntity = (original == null),
    groupId = original?.group?.id ?: "",
    subgroupIds = original?.subgroups?.map { it.id }?.toSet() ?: setOf(),
    title = original?.title ?: "",
    body = original?.body ?: "",
    visibility = original?.visibility ?: PostVisibility.ALL,
    mediaList = original?.mediaList ?: listOf(),
    attachments = original?.attachments ?: listOf(),
    isCommentsDisabled = original?.isCommentsDisabled ?: false,
)

/**
 * Overwrites this instance's fields through apply and returns the same object; isNewEntity is left
 * as it was, and a null group becomes an empty groupId.
 */
fun EditablePlainPost.clone(original: PlainPost): EditablePlainPost = apply {
    groupId = original.group?.id ?: ""
    subgroupIds = original.subgroups.map { it.id }.toSet()
    title = original.title
    body = original.body
    visibility = original.visibility
    // Drop videos that are still being processed
    mediaList = original.mediaList
        .filterNot { it.type == PostMediaType.VIDEO && it.videoState != null && it.videoState != VideoMediaState.COMPLETE }
    // Each attachment is copied with its id set to an empty string.
    attachments = original.attachments.map { it.copy(id = "") }
    isCommentsDisabled = original.isCommentsDisabled
}
