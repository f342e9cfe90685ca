/*
 * Subclasses supply only executeAfterUpload, which receives the request rewritten with remote URLs
 * and video upload ids. Images are matched back to their results by position and videos by Uri, so
 * mediaList keeps its order and its remote entries as they were.
 */
package com.bellenor.sdk.domain.usecase.post

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.post.copy
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.repository.VideoRepository
import com.bellenor.sdk.domain.usecase.storage.UploadImagesUseCase
import org.koin.core.component.inject

/**
 * Uploads the local attachments and media of a plain post, then creates or updates the post with their remote URLs.
 * As the legacy PreparePostCommand does: local images are uploaded first, local videos are prepared (sent by their
 * upload id) and uploaded in the post's video bundle once the post exists.
 */
abstract class BasePlainPostUploadUseCase(
    private val isNew: Boolean,
    private val request: EditedPlainPost,
) : BasePostUploadUseCase<PlainPost>() {
    private val videoRepository by SdkKoin.inject<VideoRepository>()

    override suspend fun execute(): PlainPost {
        // An edit that changed neither attachments nor mediaList skips every upload; a new post
        // always takes the upload path, even with no media.
        if (!isNew && !request.isChanged(EditedPlainPost::attachments) && !request.isChanged(EditedPlainPost::mediaList)) {
            return executeAfterUpload(request)
        }
        val attachments = uploadAttachments(request.groupId, request.attachments)
        val local = request.mediaList.filterNot { it.url.startsWith("http") }
        val images = local.filter { it.type == PostMediaType.IMAGE }.map { Uri.parse(it.url) }
        val videoUris = local.filter { it.type == PostMediaType.VIDEO }.map { Uri.parse(it.url) }
        // All local images go in one call, which is skipped when there are none. Because the
        // iterator hands results out in order, there must be one result per Uri in input order.
        // For [remote, imageA, video, imageB], imageA takes the first result and imageB the
        // second.
        val uploaded = (if (images.isEmpty()) emptyList() else UploadImagesUseCase(
            StorageContext.group(request.groupId), UploadContext.GROUP, UploadType.IMAGE, UploadUsage.POST_IMAGE, images
        )()).iterator()
        val videos = if (videoUris.isEmpty()) emptyMap() else videoRepository.prepare(videoUris, request.groupId)
        // Rebuilds the list in its original order. A local item that is not an image is looked up
        // by its Uri; when it was prepared, it is sent with an empty url and its upload id, and
        // otherwise it stays as it was.
        val mediaList = request.mediaList.map { media ->
            when {
                media.url.startsWith("http") -> media
                media.type == PostMediaType.IMAGE -> uploaded.next().let {
                    media.copy(url = it.url, width = it.width ?: media.width, height = it.height ?: media.height)
                }
                else -> videos[Uri.parse(media.url)]?.let { media.copy(url = "", uploadId = it.uploadId) } ?: media
            }
        }
        // The post must exist before videos upload, because their bundle id comes from post.id; if
        // this call throws, no video upload starts.
        val post = executeAfterUpload(request.copy(attachments = attachments, mediaList = mediaList))
        if (videos.isNotEmpty()) videoRepository.upload(videos.values.toList(), request.groupId, VideoBundle.bundleIdForPost(post.id))
        return post
    }

    abstract suspend fun executeAfterUpload(request: EditedPlainPost): PlainPost
}
