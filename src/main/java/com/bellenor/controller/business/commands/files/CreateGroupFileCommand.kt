/*
 * Uploads a file into a group folder through UploadFileCommand and may then publish a plain post
 * in the group with the file attached. Finally it reports the upload through onResourceCreated and
 * returns it. The upload comes first because the post needs the uploaded file's url and media
 * type.
 */
package com.bellenor.controller.business.commands.files

import android.net.Uri

import com.bellenor.controller.FileUploadListener
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.usecase.post.CreatePlainPostUseCase

class CreateGroupFileCommand(
    controller: SessionController,
    groupGid: String,
    folderGid: String,
    private val filename: String,
    private val fileUri: Uri,
    private val uploadId: String?,
    private val uploadListener: FileUploadListener?,
    private val postTitle: String?,
    private val postDesc: String?
) : CreateGroupResourceCommand<UploadedFile>(controller, groupGid, folderGid) {

    override suspend fun execute(): UploadedFile {
        val uploadedFile = performFileUpload()
        // An exception from the post use case propagates out of execute, so onResourceCreated
        // would not run even though the upload succeeded.
        createPostIfDescriptionProvided(uploadedFile)
        onResourceCreated(uploadedFile)
        return uploadedFile
    }

    /**
     * Storage context, upload type, upload context and usage are fixed to group-file values, while
     * groupGid, folderGid, filename, uploadId and the listener come from the constructor.
     */
    private suspend fun performFileUpload(): UploadedFile =
        UploadFileCommand
            .Builder(controller, fileUri)
            .storageContext(StorageContext.group(groupGid))
            .uploadId(uploadId)
            .uploadType(UploadType.ATTACHMENT)
            .uploadContext(UploadContext.GROUP_FILES)
            .uploadUsage(UploadUsage.GROUP_FILE)
            .folderGid(folderGid)
            .filename(filename)
            .uploadListener(uploadListener)
            .build()
            .execute()

    private suspend fun createPostIfDescriptionProvided(uploadedFile: UploadedFile) {
        // A post is made only when both title and description are non-null and non-empty; if
        // either is missing the method returns without posting.
        val title = postTitle?.takeIf { it.isNotEmpty() } ?: return
        val description = postDesc?.takeIf { it.isNotEmpty() } ?: return

        // Because apply is inline, the return inside it is non-local and leaves
        // createPostIfDescriptionProvided itself.
        val editablePost = EditablePlainPost().apply {
            this.groupId = groupGid
            this.title = title
            this.body = description
            val uri = uploadedFile.url ?: ""
            val mediaType = uploadedFile.mediaType
            // If the media type maps to no AttachmentType, no post is created and execute
            // continues after the upload.
            val attachmentType = AttachmentType.fromMimeType(mediaType) ?: return
            val attachment: Attachment = Attachment("", filename, attachmentType, uri)
            this.attachments = listOf(attachment)
        }

        val postResult = editablePost.buildResult()
        CreatePlainPostUseCase(postResult).invoke()
    }
}
