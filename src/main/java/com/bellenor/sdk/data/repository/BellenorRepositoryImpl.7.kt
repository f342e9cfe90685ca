package com.bellenor.sdk.data.repository

import android.net.Uri
import com.bellenor.sdk.data.db.dao.ResponseDao
import com.bellenor.sdk.data.db.dao.BellenorDao
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbBellenorComment
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.ServerTime

internal class BellenorRepositoryImpl(
  private val bellenorDao: BellenorDao,
  private val responseDao: ResponseDao,
  private val storageRepository: StorageRepository,
  private val bellenorApi: BellenorApi,
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

  override suspend fun createBellenor(request: EditedBellenor): CreateBellenorResult {
    // Counted before the new bellenor is saved, so it is not counted itself; zero means this profile
    // had created none before.
    val isFirstBellenorForProfile = bellenorDao.getBellenorCountCreatedBy(Me.profileId) < 1
    val bellenor = uploadMedia(request)
    val apiBellenor = bellenorApi.createBellenor(bellenor)
    saveApiBellenor(apiBellenor, true) {
      Response.clearSyncState(responseDao, apiBellenor)
    }
    if (!apiBellenor.availabilityRequestId.isNullOrEmpty()) {
      try {
        // A failed refresh of the availability request is ignored, because the bellenor is already
        // saved and is still returned.
        refreshBellenor(apiBellenor.availabilityRequestId!!)
      } catch (exception: Exception) {
        // ignored
      }
    }
    return CreateBellenorResult(queryBellenorOrThrow(apiBellenor.id), isFirstBellenorForProfile)
  }

  override suspend fun createComment(bellenorId: String, request: NewComment): Comment {
    val myAuthorId = Me.profileId
    val dbComment = request.toDbBellenorComment(
      bellenorId = bellenorId,
      authorId = myAuthorId,
      now = ServerTime.currentMillis()
    )
    // A local placeholder is stored and announced before the network call, so the comment shows
    // while it is being sent.
    insertSendingComment(dbComment)
    EventBus.send(BellenorChangedEvent(bellenorId))

    try {
      val apiComment = try {
        val image = request.image
        // Local images are uploaded first so the comment refers to the stored copy
        val requestToSend = if (image != null && !image.url.startsWith("http")) {
          val group = bellenorDao.getBellenorGroupId(bellenorId)?.let { groupDbStore.getGroupOverview(it) }
          // Without a known group, the image goes to personal storage.
          val uploadStorageContext = group?.let { StorageContext.group(it.id) } ?: StorageContext.personal()
          val uploadContext = group?.let { UploadContext.GROUP } ?: UploadContext.PERSONAL
          val uploadedImage = storageRepository.uploadImages(
            uploadStorageContext,
            uploadContext,
            UploadType.IMAGE,
            UploadUsage.COMMENT_IMAGE,
            listOf(Uri.parse(image.url))
          ).first()
          request.copy(
            image = NewComment.Image(
              url = uploadedImage.url,
              width = uploadedImage.width ?: image.width,
              height = uploadedImage.height ?: image.height
            )
          )
        } else {
          request
        }
        bellenorApi.createComment(bellenorId, requestToSend)
      } catch (exception: Throwable) {
        // Any failure, including upload, drops the placeholder and rethrows.
        deleteSendingComment(dbComment)
        throw exception
      }
      deleteSendingComment(dbComment)
      return apiComment.toDbBellenorComment(bellenorId, request.parentCommentId).let { returnedDbComment ->
        transactionManager.transaction {
          bellenorDao.insertOrUpdateComment(returnedDbComment)
        }
        returnedDbComment.toDomain(DirectProfileContext(Me.myProfile.basic))
      }
    } finally {
      // Runs on success and failure alike, so observers always see the placeholder removed and any
      // server copy added.
      EventBus.send(BellenorChangedEvent(bellenorId))
    }
  }

  override suspend fun deleteComment(bellenorId: String, commentId: String) {
    // The local copy is removed only after the server call succeeds.
    bellenorApi.deleteComment(bellenorId, commentId)
    onCommentDeleted(
      bellenorId = bellenorId,
      commentId = commentId
    )
  }

  override suspend fun createTaskTemplate(
    groupId: String,
    template: TaskTemplate
  ): TaskTemplate {
    val taskTemplate = bellenorApi.createTaskTemplate(
      groupId,
      template.toApi()
    )
    return saveTaskTemplate(taskTemplate.toDb(groupId))
  }
}
