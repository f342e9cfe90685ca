package com.bellenor.sdk.domain.usecase.post

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Base for post uploads that need attachment upload */
abstract class BasePostUploadUseCase<T> : ActionUseCase<T>() {
  val postRepository by SdkKoin.inject<PostRepository>()
  val storageRepository by SdkKoin.inject<StorageRepository>()

  /** Uploads attachments and returns updated list with remote URLs */
  suspend fun uploadAttachments(
    groupId: String,
    attachments: List<Attachment>,
    folderId: String? = null
  ): List<Attachment> {
    // Returns the same list without calling storage when there is nothing to process.
    if (attachments.isEmpty()) return attachments

    // Separate attachments that need uploading (local URIs)
    val attachmentsToUpload = attachments.filter { !it.mediaUrl.startsWith("http") }
    if (attachmentsToUpload.isEmpty()) {
      return attachments
    }

    // Track uploaded attachments by their local mediaUrl
    val uploadedByLocalUrl = linkedMapOf<String, Attachment>()

    // A non-null folderId switches both the upload context and the usage to group files instead of
    // post attachments.
    val uploadedFiles =
      storageRepository.uploadFiles(
        storageContext = StorageContext.group(groupId),
        uploadContext = if (folderId != null) UploadContext.GROUP_FILES else UploadContext.GROUP,
        uploadType = UploadType.ATTACHMENT,
        uploadUsage = if (folderId != null) UploadUsage.GROUP_FILE else UploadUsage.POST_ATTACHMENT,
        files = attachmentsToUpload.map { UploadFile(uri = Uri.parse(it.mediaUrl)) },
        folderId = folderId
      )

    // Pairing by index assumes results come back in the order the files were sent; extra results
    // are skipped, and attachments with no result stay unchanged.
    uploadedFiles.forEachIndexed { index, uploadFile ->
      val originalAttachment = attachmentsToUpload.getOrNull(index) ?: return@forEachIndexed
      // Keyed by local mediaUrl, so attachments sharing a URI all receive the last matching
      // upload; mediaUrl becomes the uploaded url.
      uploadedByLocalUrl[originalAttachment.mediaUrl] =
        originalAttachment.copy(mediaUrl = uploadFile.url)
    }

    // Keeps the caller's order; attachments already on "http" pass through untouched.
    return attachments.map { attachment -> uploadedByLocalUrl[attachment.mediaUrl] ?: attachment }
  }
}
