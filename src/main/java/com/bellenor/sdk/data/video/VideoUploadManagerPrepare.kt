/*
 * Prepares one server-side upload per video uri for a group. For each uri in order, it reads media
 * metadata, picks a file name, asks the storage api to prepare an upload, and records the returned
 * id and url together with the video's oriented size and duration. The result maps each uri to its
 * VideoUploadInfo.
 */
package com.bellenor.sdk.data.video

import android.net.Uri
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadRequest
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.video.VideoUploadInfo
import com.bellenor.sdk.util.VideoUtils
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.media.query.MediaQuery
import java.util.concurrent.ConcurrentHashMap

/**
 * 准备上传
 */
internal class VideoUploadManagerPrepare(
    private val manager: VideoUploadManager,
    private val uris: List<Uri>,
    private val groupId: String,
) {

    /**
     * 准备上传并返回上传信息
     */
    suspend fun prepare(): ConcurrentHashMap<Uri, VideoUploadInfo> {
        // Keyed by Uri, so if the same uri occurs twice in the list, the entry from the later
        // prepareUpload call replaces the earlier one.
        val concurrentHashMap = ConcurrentHashMap<Uri, VideoUploadInfo>()
        // The uris are handled one after another; if any query or api call throws, the whole
        // prepare fails and no map is returned, although uploads already prepared for earlier uris
        // were requested from the server.
        for (uri in uris) {
            // uri 查询视频资源，如果返回空，则抛出异常
            val media = MediaQuery.create(manager.context, uri)?.query() ?: throw IllegalArgumentException("invalid media uri: $uri")

            // 获取文件信息
            val fileInfo = FileUtil.getFileInfo(manager.context, uri)

            // 判断是否需要按媒体类型修正文件扩展名
            val fileName = run {
                val extension = FileUtil.getFileExtension(fileInfo.fileName)
                // The name is rewritten only when its extension is unsupported and the media's
                // mime type is supported, for example "clip.tmp" with a supported video mime type
                // becomes "clip." plus the extension mapped from that mime type.
                if (!VideoUtils.supportExtension(extension) && VideoUtils.supportMimeType(media.mimeType)) {
                    FileUtil.getNameWithoutFileExtension(fileInfo.fileName) + "." + VideoUtils.getExtensionByMimeType(media.mimeType)
                } else {
                    // Otherwise the original name is kept, and "video.mp4" is used only when no
                    // name was found.
                    fileInfo.fileName ?: "video.mp4"
                }
            }

            // 创建上传任务
            val uploadRequest = ApiPrepareUploadRequest(
                context = UploadContext.GROUP,
                type = UploadType.VIDEO,
                usage = UploadUsage.POST_VIDEO,
                fileName = fileName,
            )
            // This is a suspending network call, made once per uri and scoped to the given group.
            val uploadResponse = manager.storageApi.prepareUpload(StorageContext.group(groupId), uploadRequest)

            // 构建上传信息并保存
            val uploadInfo = VideoUploadInfo(
                filename = fileName,
                width = media.orientedWidth,
                height = media.orientedHeight,
                duration = media.duration,
                uploadId = uploadResponse.id,
                uploadUrl = uploadResponse.uploadUrl,
                localMediaUri = uri.toString(),
            )
            concurrentHashMap[uri] = uploadInfo
        }
        return concurrentHashMap
    }
}
