/*
 * Describes a post in the shape kotlinx.serialization decodes from a network payload, joining its
 * own fields with nested poll, payment, media, attachment and comment models and with the domain
 * enums for type, state and visibility.
 */
package com.bellenor.sdk.data.network.model.post

import com.bellenor.sdk.data.network.model.attachment.ApiAttachment
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.data.network.model.poll.ApiPoll
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostVisibility
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Only id, type and timestamp must be present. Any other missing key takes its default: lists and
 * maps decode as null rather than empty, flags decode as false, and state decodes as PUBLISHED.
 */
@Serializable
data class ApiPost(
    val id: String,
    val type: PostType,
    val timestamp: Instant,
    val dueTimestamp: Instant? = null,
    val ownerId: String? = null,
    val groupId: String? = null,
    val bellenorId: String? = null,
    val title: String? = null,
    val body: String? = null,
    val poll: ApiPoll? = null,
    val payment: ApiPayment? = null,
    val clubPayment: ApiClubPayment? = null,
    val media: List<ApiPostMedia>? = null,
    val muted: Boolean = false,
    val unread: Boolean = false,
    val clientOutOfDate: Boolean = false,
    val commentsDisabled: Boolean = false,
    val selectMemberPoll: Boolean = false,
    val visibility: PostVisibility? = null,
    val state: PostState = PostState.PUBLISHED,
    val subGroupIds: List<String>? = null,
    val reactions: Map<String, Map<String, Long>>? = null,
    val attachments: List<ApiAttachment>? = null,
    val comments: List<ApiComment>? = null,
)
