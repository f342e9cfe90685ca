package com.bellenor.sdk.data.repository

import android.net.Uri
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDbPostComment
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PaymentResponseStatus
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.ServerTime

internal class PostRepositoryImpl(
    private val postApi: PostApi,
    private val storageRepository: StorageRepository,
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {

    override suspend fun createComment(postId: String, request: NewComment): Comment {
        // The placeholder is stored and announced before any network work, so the comment shows as
        // sending while the image upload and API call run.
        val dbComment = request.toDbPostComment(postId, Me.profileId, ServerTime.currentMillis())
        insertSendingComment(dbComment)
        EventBus.send(PostChangedEvent(postId))
        try {
            // The sending placeholder is removed again if the comment could not be created.
            val apiComment = try {
                // Images that are not remote URLs yet are uploaded first.
                val commentImage = request.image?.takeIf { !it.url.startsWith("http") }
                val uploadedImage = commentImage?.let {
                    // Uploads are scoped to the post's group. A missing group id throws inside the
                    // inner try, so the placeholder is still deleted.
                    val groupId = queryPostGroupId(postId)
                        ?: throw IllegalStateException("Post groupId not found")
                    // Only one Uri is passed, so the first result is the uploaded image.
                    val image = storageRepository.uploadImages(
                        StorageContext.group(groupId),
                        UploadContext.GROUP,
                        UploadType.IMAGE,
                        UploadUsage.COMMENT_IMAGE,
                        listOf(Uri.parse(it.url)),
                    )[0]
                    // Server-reported dimensions are used first. The local ones are the fallback
                    // when either is null.
                    NewComment.Image(image.url, image.width ?: it.width, image.height ?: it.height)
                }

                val comment = if (uploadedImage != null) {
                    request.copy(image = uploadedImage)
                } else {
                    request
                }

                postApi.createComment(postId, comment)
            } catch (e: Throwable) {
                deleteSendingComment(dbComment)
                throw e
            }

            // The placeholder is removed before the server copy is inserted, so the comment never
            // appears twice.
            deleteSendingComment(dbComment)
            // The parent id comes from the request, not from the API response.
            val dbComment = apiComment.toDbPostComment(postId, request.parentCommentId)

            transactionManager.transaction {
                insertPages(dbComment, null)
            }

            val profileContext = DirectProfileContext(Me.myProfile.basic)
            val result = dbComment.toDomain(profileContext)

            return result
        } finally {
            // This runs on success and on failure, so listeners refresh after the placeholder is
            // removed and after any server copy is stored.
            EventBus.send(PostChangedEvent(postId))
        }
    }

    override suspend fun createPaymentPost(request: EditedPaymentPost): PaymentPost {
        val post = postApi.createPaymentPost(request)
        return saveCreatedPost(post)
    }

    override suspend fun createPlainPost(request: EditedPlainPost): PlainPost {
        val post = postApi.createPlainPost(request)
        return saveCreatedPost(post)
    }

    override suspend fun createPollPost(request: EditedPollPost): PollPost {
        val post = postApi.createPollPost(request)
        return saveCreatedPost(post)
    }

    override suspend fun declinePayment(postId: String, respondentId: String) {
        // The overview is read before declining, so onPaymentResponded receives the state from
        // before the response.
        val oldPost = queryPostOverview(postId)

        postApi.declinePayment(postId, respondentId)

        // If collection stats exist then fetch current stats and update them.
        val collectionStats = if (oldPost is PaymentPostOverview
            && oldPost.collectionStats != null
        ) {
            // Stats are fetched only if the cached overview already had them. Otherwise null is
            // passed on.
            fetchCollectionStats(postId)
        } else {
            null
        }

        val validResponse = transactionManager.transaction {
            // The respondent state and the stats change together or not at all. The event fires
            // only when validation passed.
            if (validatePaymentStats(collectionStats, respondentId)) {
                updatePaymentRespondentState(postId, respondentId, PaymentResponseStatus.NOT_PAYING)
                updatePaymentStats(postId, collectionStats)
                true
            } else {
                false
            }
        }

        if (validResponse) {
            EventBus.send(PostChangedEvent(PostType.PAYMENT, postId))
            onPaymentResponded(oldPost)
        }
    }

}
