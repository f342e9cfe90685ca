/*
 * Defines the data each kind of pending action carries, as a closed set of serializable subclasses
 * of one sealed base. Because the sealed base is serializable, kotlinx.serialization encodes any
 * subclass polymorphically, with a class discriminator beside the fields, so decoding through the
 * base serializer restores the same subclass. The discriminator defaults to each subclass's fully
 * qualified name, so renaming or moving a subclass, or adding a field without a default, stops
 * payloads encoded earlier from decoding.
 */
package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable payload structures of pending actions.
 */
@Serializable
sealed class PendingActionPayload {

    /**
     * subgroupId is nullable but has no default, so under default Json settings the key must still
     * be present, possibly as null, when decoding.
     */
    @Serializable
    data class AddFavorite(val groupId: String, val subgroupId: String?, val timestamp: Long) : PendingActionPayload()

    /**
     * Reaction payloads here and below carry a nullable emoji together with a separate deleted
     * flag, so both fields must be read to tell what the reaction holds.
     */
    @Serializable
    data class ChatReaction(
        val chatId: String,
        val chatNum: Int,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class DeletePost(
        val postId: String,
    ) : PendingActionPayload()

    @Serializable
    data class DeleteGroup(
        val groupId: String,
    ) : PendingActionPayload()

    @Serializable data class DeletePostComment(val postId: String, val commentId: String) : PendingActionPayload()
    @Serializable data class DeleteSeries(val seriesId: String, val ordinal: Int) : PendingActionPayload()
    @Serializable data class DeleteBellenor(val bellenorId: String) : PendingActionPayload()

    @Serializable
    data class JoinGroup(
        val groupId: String,
        val membershipId: String?,
    ) : PendingActionPayload()

    @Serializable
    data class ExpireBellenor(
        val bellenorId: String,
    ) : PendingActionPayload()

    @Serializable
    data class DeleteBellenorComment(
        val bellenorId: String,
        val commentId: String,
    ) : PendingActionPayload()

    /**
     * An empty companion object gives PendingActionPayload.Companion as a receiver for extension
     * functions; where it sits among the subclasses has no effect on serialization.
     */
    companion object

    @Serializable
    data class LeaveGroup(
        val groupId: String,
        val userId: String,
    ) : PendingActionPayload()

    @Serializable
    data class MuteSeries(
        val seriesId: String,
        val muted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class MergeProfile(
        val reservedProfileId: String,
        val removedProfileId: String,
    ) : PendingActionPayload()

    /**
     * As a data object, None encodes with only its discriminator, and decoding yields the single
     * instance.
     */
    @Serializable
    data object None : PendingActionPayload()

    @Serializable
    data class PostComment(
        val postId: String,
        val isFromOther: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class PostCommentReaction(
        val postId: String,
        val commentId: String,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class PostReaction(
        val postId: String,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()

    /**
     * isNew defaults to false, so input without the key decodes to false, and under default Json
     * settings a false value is left out when encoding; clearSeen below behaves the same way.
     */
    @Serializable
    data class RefreshPost(
        val postId: String,
        val isNew: Boolean = false,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshGroup(
        val groupId: String,
    ) : PendingActionPayload()

    @Serializable
    data class RemoveFavorite(
        val groupId: String,
        val subgroupId: String?,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshBellenor(
        val bellenorId: String,
        val clearSeen: Boolean = false,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshProfile(
        val profileId: String,
    ) : PendingActionPayload()

    @Serializable
    data class RenameGroup(val groupId: String, val name: String) : PendingActionPayload()

    @Serializable
    data class RemoveFromBellenor(val bellenorId: String) : PendingActionPayload()

    @Serializable
    data class BellenorComment(val bellenorId: String, val isFromOther: Boolean) : PendingActionPayload()

    @Serializable
    data class BellenorCommentReaction(val bellenorId: String, val commentId: String, val profileId: String, val emoji: String?, val deleted: Boolean) : PendingActionPayload()
}
