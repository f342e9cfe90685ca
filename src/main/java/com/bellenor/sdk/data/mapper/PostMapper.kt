/*
 * Converts posts between three layers: network API models, local database rows and domain models.
 * An incoming ApiPost becomes a DbPost row plus type-specific content and a flat comment list,
 * built by walking the nested API comment tree depth-first. The database aggregate is then turned
 * into a domain post: group and subgroup references are rebuilt, comments are nested again under
 * their top-level parents, and the sealed relation type picks the matching domain class. Lighter
 * overview rows map to overview models without comments or group lookups, and both kinds of stored
 * sync position map to the same PostSyncPosition cursor.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPlainPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.network.model.attachment.ApiAttachment
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.network.model.post.ApiPostMedia
import com.bellenor.sdk.data.paging.post.PostSyncPosition
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.payment.PaymentCollectionStats
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostVisibility
import com.bellenor.sdk.domain.model.profile.EmptyProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

/**
 * Rebuilds a comment tree from flat rows in two passes. The first pass groups every reply under
 * its parent id, and the second keeps only rows without a parent and attaches their grouped
 * replies. The result is at most two levels deep, because reply Comments are built without
 * children and only top-level ids are looked up. Order follows the input list. Example: rows A
 * (top), B (parent A), C (top) become [A with children [B], C].
 */
private fun makeNestedPostComments(
    dbComments: List<DbPostComment>,
    profiles: Map<String, ProfileContext>,
): List<Comment> {
    // Returns early so no grouping map is allocated when there is nothing to nest.
    if (dbComments.isEmpty()) return emptyList()

    val childrenByParentId = mutableMapOf<String?, MutableList<Comment>>()
    dbComments.forEach { comment ->
        val parentId = comment.parentId
        // An empty parent id counts the same as null, so such a row is treated as top-level in the
        // second pass and is never grouped as a reply.
        if (!parentId.isNullOrEmpty()) {
            childrenByParentId.getOrPut(comment.parentId) { mutableListOf() }
                .add(comment.toDomain(profiles))
        }
    }
    return dbComments.mapNotNull { comment ->
        val parentId = comment.parentId
        if (parentId.isNullOrEmpty()) {
            // top-level comments
            comment.toDomain(profiles, childrenByParentId[comment.id] ?: emptyList())
        } else {
            null
        }
    }
}

/**
 * Sets owned by comparing the viewing profile's id with the post's ownerId, and stores the
 * timestamp as epoch milliseconds for the database row.
 */
private fun ApiPost.toDbPost(myProfileId: String): DbPost {
    return DbPost(
        id = id,
        type = type,
        ownerId = ownerId,
        groupId = groupId,
        subgroupIds = subGroupIds,
        epochMillis = timestamp.toEpochMilliseconds(),
        owned = myProfileId == ownerId,
        muted = muted,
        unread = unread,
        clientOutOfDate = clientOutOfDate,
        commentsDisabled = commentsDisabled,
        reactions = reactions,
        attachments = attachments?.map(ApiAttachment::toDomain),
    )
}

/**
 * The caller supplies parentId rather than it being read from the API comment, so a row's place in
 * the tree comes from where the tree walk found it. A missing image gives a null URL and a width
 * and height of 0.
 */
fun ApiComment.toDbPostComment(postId: String, parentId: String?): DbPostComment {
    return DbPostComment(
        id = id,
        postId = postId,
        parentId = parentId,
        fromProfileId = fromProfileId,
        epochMillis = timestamp.toEpochMilliseconds(),
        text = text,
        imageUrl = image?.url,
        imageWidth = image?.width ?: 0,
        imageHeight = image?.height ?: 0,
        edited = edited,
        reactions = reactions,
        mentions = notifications?.mentions,
    )
}

/**
 * Flattens the tree in pre-order: each comment is appended before its children, and each child
 * gets its enclosing comment's id as parentId. Example: A with child B, followed by C, gives [A
 * (no parent), B (parent A), C (no parent)]. The recursion is as deep as the nesting.
 */
private fun List<ApiComment>.toDbPostComments(
    postId: String,
    parentId: String?,
    dbComments: MutableList<DbPostComment>,
) {
    forEach { apiComment ->
        dbComments.add(apiComment.toDbPostComment(postId, parentId))
        apiComment.children?.toDbPostComments(postId, apiComment.id, dbComments)
    }
}

fun ApiPost.toDbPostWithRelations(myProfileId: String): DbPostWithRelations {
    val dbPost = toDbPost(myProfileId)
    // Null API comments stay null, not an empty list. When comments are present, the walk starts
    // with a null parent so that first-level comments become top-level rows.
    val dbComments = comments?.let { ArrayList<DbPostComment>().also { list -> it.toDbPostComments(id, null, list) } }

    // Every PostType needs a branch here. The poll, payment and club payment branches throw
    // IllegalStateException when their payload is null, which aborts the whole conversion for that
    // post.
    return when (type) {
        PostType.PLAIN -> {
            // A null title or body becomes an empty string, and a missing visibility defaults to
            // PostVisibility.ALL.
            val dbPlainContent = DbPostPlainContent(
                postId = id,
                title = title ?: "",
                body = body ?: "",
                state = state,
                visibility = visibility ?: PostVisibility.ALL,
                mediaList = media?.map(ApiPostMedia::toDomain),
            )
            DbPlainPostWithRelations(
                post = dbPost,
                comments = dbComments,
                content = dbPlainContent,
            )
        }

        PostType.POLL -> {
            val dbPoll = poll?.toDbPollWithRelations(postId = id)
                ?: throw IllegalStateException("Poll data is missing for poll post with id: $id")
            DbPollPostWithRelations(
                post = dbPost,
                comments = dbComments,
                pollWithRelations = dbPoll,
            )
        }

        PostType.PAYMENT -> {
            val dbPayment = payment?.toDbPaymentWithRelations(postId = id)
                ?: throw IllegalStateException("Payment data is missing for payment post with id: $id")
            DbPaymentPostWithRelations(
                post = dbPost,
                comments = dbComments,
                paymentWithRelations = dbPayment,
            )
        }

        PostType.CLUB_PAYMENT -> {
            val dbClubPayment = clubPayment?.toDbClubPaymentWithRelations(id, true)
                ?: throw IllegalStateException("Club payment data is missing for club payment post with id: $id")
            DbClubPaymentPostWithRelations(
                post = dbPost,
                comments = dbComments,
                clubPaymentWithRelations = dbClubPayment,
            )
        }
    }
}

/**
 * Builds the domain post from the database aggregate. The caller supplies the group relations, the
 * owner profile, the comment authors' profiles and two callbacks, which are used only in the poll
 * branch. Values shared by every post type are computed once, before the type dispatch.
 */
fun DbPostWithRelations.toDomain(
    groupWithRelations: GroupWithMembershipRelations?,
    owner: ProfileContext?,
    commentProfiles: Map<String, ProfileContext>,
    getPollVotingMap: (postId: String) -> Map<String, Set<String>>,
    getPollUnansweredCount: (poll: DbPollPostWithRelations) -> Int,
): Post {
    // The group reference keeps its id even when no group relations were passed. In that case its
    // group is null.
    val groupReference = post.groupId?.let { groupId ->
        GroupReference(id = groupId, group = groupWithRelations?.group)
    }
    // Each subgroup id gets a reference. Its subgroup is null when the id is missing from the
    // group's subgroup map or when no group relations were given.
    val subgroupReferences = post.subgroupIds?.map { subgroupId ->
        SubgroupReference(
            id = subgroupId,
            subgroup = groupWithRelations?.subgroupMap?.get(subgroupId),
        )
    } ?: emptyList()
    // Sorting by name is skipped when there are zero or one references, since there is nothing to
    // reorder.
    val sortedSubgroupReferences = if (subgroupReferences.size > 1) {
        subgroupReferences.sortedWith(SubgroupReference.NameComparator())
    } else {
        subgroupReferences
    }
    // Null stored comments and an empty list both produce an empty comment list on the domain
    // post.
    val domainComments = comments?.let { makeNestedPostComments(it, commentProfiles) } ?: emptyList()
    // One comparator instance is shared by the poll and payment mappers so that people in both are
    // ordered by name the same way.
    val sharedSortBy = Person.NameComparator()

    // Each branch repeats the common post fields, so a field added to Post must be added to all
    // four branches.
    return when (this) {
        is DbPlainPostWithRelations -> {
            PlainPost(
                id = post.id,
                group = groupReference,
                owner = owner,
                timestamp = Instant.fromEpochMilliseconds(post.epochMillis),
                isOwned = post.owned,
                isMuted = post.muted,
                isUnread = post.unread,
                isClientOutOfDate = post.clientOutOfDate,
                isCommentsDisabled = post.commentsDisabled,
                subgroups = sortedSubgroupReferences,
                attachments = post.attachments ?: emptyList(),
                comments = domainComments,
                reactions = post.reactions?.let(Reactions.Companion::from),
                title = content.title,
                body = content.body,
                state = content.state,
                visibility = content.visibility,
                mediaList = content.mediaList ?: emptyList(),
            )
        }

        is DbPollPostWithRelations -> {
            // The voting map is requested by post id and the unanswered count is computed from
            // this poll aggregate. Each callback runs once per conversion.
            PollPost(
                id = post.id,
                group = groupReference,
                owner = owner,
                timestamp = Instant.fromEpochMilliseconds(post.epochMillis),
                isOwned = post.owned,
                isMuted = post.muted,
                isUnread = post.unread,
                isClientOutOfDate = post.clientOutOfDate,
                isCommentsDisabled = post.commentsDisabled,
                subgroups = sortedSubgroupReferences,
                attachments = post.attachments ?: emptyList(),
                comments = domainComments,
                reactions = post.reactions?.let(Reactions.Companion::from),
                poll = pollWithRelations.toDomain(
                    groupWithRelations = groupWithRelations,
                    votingMap = getPollVotingMap(post.id),
                    unansweredCount = getPollUnansweredCount(this),
                    personComparator = sharedSortBy,
                ),
            )
        }

        is DbPaymentPostWithRelations -> {
            PaymentPost(
                id = post.id,
                group = groupReference,
                owner = owner,
                timestamp = Instant.fromEpochMilliseconds(post.epochMillis),
                isOwned = post.owned,
                isMuted = post.muted,
                isUnread = post.unread,
                isClientOutOfDate = post.clientOutOfDate,
                isCommentsDisabled = post.commentsDisabled,
                subgroups = sortedSubgroupReferences,
                attachments = post.attachments ?: emptyList(),
                comments = domainComments,
                reactions = post.reactions?.let(Reactions.Companion::from),
                payment = paymentWithRelations.toDomain(
                    groupWithRelations = groupWithRelations,
                    personComparator = sharedSortBy,
                ),
            )
        }

        is DbClubPaymentPostWithRelations -> {
            // The club payment is converted with no group relations or person comparator, unlike
            // the poll and payment branches.
            ClubPaymentPost(
                id = post.id,
                group = groupReference,
                owner = owner,
                timestamp = Instant.fromEpochMilliseconds(post.epochMillis),
                isOwned = post.owned,
                isMuted = post.muted,
                isUnread = post.unread,
                isClientOutOfDate = post.clientOutOfDate,
                isCommentsDisabled = post.commentsDisabled,
                subgroups = sortedSubgroupReferences,
                attachments = post.attachments ?: emptyList(),
                comments = domainComments,
                reactions = post.reactions?.let(Reactions.Companion::from),
                clubPayment = clubPaymentWithRelations.toDomain(),
            )
        }
    }
}

/**
 * Looks up the author by fromProfileId. A missing entry gives null, which the overload below
 * replaces with an EmptyProfileContext built from the author's id.
 */
private fun DbPostComment.toDomain(
    profiles: Map<String, ProfileContext>,
    children: List<Comment> = emptyList(),
): Comment = toDomain(
    profile = profiles[fromProfileId],
    children = children,
)

fun DbPostComment.toDomain(
    profile: ProfileContext?,
    children: List<Comment> = emptyList(),
): Comment {
    // Null text becomes an empty string, and null stored reactions stay null rather than becoming
    // an empty Reactions value.
    return Comment(
        id = id,
        parentId = parentId,
        profile = profile ?: EmptyProfileContext(fromProfileId),
        timestamp = Instant.fromEpochMilliseconds(epochMillis),
        text = text ?: "",
        imageUrl = imageUrl,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        isEdited = edited,
        reactions = reactions?.let(Reactions.Companion::from),
        mentions = mentions,
        children = children,
    )
}

/**
 * Builds a row for a comment the user has just written. The caller provides the author and the
 * creation time, edited starts false, reactions start null, and the parent comes from the new
 * comment's parentCommentId. Without an image the dimensions are 0.
 */
fun NewComment.toDbPostComment(
    postId: String,
    fromProfileId: String,
    epochMillis: Long,
): DbPostComment {
    return DbPostComment(
        id = "",
        postId = postId,
        parentId = parentCommentId,
        fromProfileId = fromProfileId,
        epochMillis = epochMillis,
        text = text,
        imageUrl = image?.url,
        imageWidth = image?.width ?: 0,
        imageHeight = image?.height ?: 0,
        edited = false,
        reactions = null,
        mentions = mentions,
    )
}

/**
 * The API's uploadStatus maps to the domain's videoState. The other media fields are copied across
 * with the same names.
 */
fun ApiPostMedia.toDomain(): PostMedia {
    return PostMedia(
        type = type,
        url = url,
        thumbnailUrl = thumbnailUrl,
        uploadId = uploadId,
        videoState = uploadStatus,
        width = width,
        height = height,
    )
}

/**
 * Subgroup ids are turned into a set, which drops duplicates and ordering, while null stays null.
 * Null media and attachment lists become empty lists, and the stored commentCount is used because
 * this model carries no comments.
 */
fun DbPlainPostOverview.toDomain(): PlainPostOverview {
    return PlainPostOverview(
        id = id,
        ownerId = ownerId,
        groupId = groupId,
        subgroupIds = subgroupIds?.toSet(),
        timestamp = Instant.fromEpochMilliseconds(epochMillis),
        isMuted = muted,
        isUnread = unread,
        isClientOutOfDate = clientOutOfDate,
        isCommentsDisabled = commentsDisabled,
        reactions = reactions?.let(Reactions.Companion::from),
        title = title,
        body = body,
        state = state,
        visibility = visibility,
        mediaList = mediaList ?: emptyList(),
        attachments = attachments ?: emptyList(),
        commentCount = commentCount,
    )
}

/**
 * dueBy is converted directly from epoch milliseconds, so every poll overview row has a due time.
 * A null description becomes an empty string.
 */
fun DbPollPostOverview.toDomain(): PollPostOverview {
    return PollPostOverview(
        id = id,
        ownerId = ownerId,
        groupId = groupId,
        subgroupIds = subgroupIds?.toSet(),
        timestamp = Instant.fromEpochMilliseconds(epochMillis),
        isMuted = muted,
        isUnread = unread,
        isClientOutOfDate = clientOutOfDate,
        isCommentsDisabled = commentsDisabled,
        reactions = reactions?.let(Reactions.Companion::from),
        pollType = pollType,
        question = question,
        description = description ?: "",
        dueBy = Instant.fromEpochMilliseconds(dueBy),
        isMultipleChoice = multipleChoice,
        isExpired = expired,
        isVotesHidden = hideVotes,
        responseType = responseType,
    )
}

/**
 * Here dueBy is optional and is converted through toLong before becoming an Instant. isClubPayment
 * is true only when the row's type is CLUB_PAYMENT. A null title, description or club name becomes
 * an empty string, and a null total becomes 0.
 */
fun DbPaymentPostOverview.toDomain(): PaymentPostOverview {
    return PaymentPostOverview(
        id = id,
        ownerId = ownerId,
        groupId = groupId,
        subgroupIds = subgroupIds?.toSet(),
        timestamp = Instant.fromEpochMilliseconds(epochMillis),
        isMuted = muted,
        isUnread = unread,
        isClientOutOfDate = clientOutOfDate,
        isCommentsDisabled = commentsDisabled,
        reactions = reactions?.let(Reactions.Companion::from),
        title = title ?: "",
        description = description ?: "",
        clubName = clubName ?: "",
        clubLogo = clubLogo,
        dueBy = dueBy?.let { Instant.fromEpochMilliseconds(it.toLong()) },
        currency = currency,
        total = total ?: 0,
        productsCount = productsCount,
        isExpired = expired,
        isMandatory = mandatory,
        isUnanswered = unanswered,
        isClubPayment = type == PostType.CLUB_PAYMENT,
        responseType = responseType,
        collectionStats = paidCount?.let { dbPaidCount ->
            PaymentCollectionStats(
                paidCount = dbPaidCount.toInt(),
                paidAmount = paidAmount ?: 0L,
                paidAmountFormatted = paidAmountFormatted ?: "",
                unpaidCount = unpaidCount ?: 0,
                unpaidAmount = unpaidAmount ?: 0L,
                unpaidAmountFormatted = unpaidAmountFormatted ?: "",
                declinedCount = declinedCount ?: 0,
                declinedAmount = declinedAmount ?: 0L,
                declinedAmountFormatted = declinedAmountFormatted ?: "",
            )
        },
    )
}

/**
 * Copies the cursor timestamp and the previous id as they are, so paging resumes from the stored
 * position.
 */
fun DbPostSyncPosition.toDomain(): PostSyncPosition {
    return PostSyncPosition(
        cursorTimestamp = cursorTimestamp,
        prevId = prevId,
    )
}

/**
 * Unengaged sync stores the highest timestamp seen, which fills the same cursorTimestamp field as the
 * regular cursor.
 */
fun DbUnengagedPostSyncPosition.toDomain(): PostSyncPosition {
    return PostSyncPosition(
        cursorTimestamp = maxTimestamp,
        prevId = prevId,
    )
}
