/*
 * Turns Android content URIs into upload payloads and sends them through StorageApi in two steps:
 * prepareUpload returns an upload URL, then one uploadFiles call posts every payload to it.
 * Generic files must have a known size and MIME type, stay within the remote size limit and match
 * a MIME allow-list. Images skip those checks and go through resolveImage, which may downscale
 * them into a temporary JPEG. After upload the result count must equal the input count, because
 * results are paired with inputs by index for listeners and the image cache.
 */
package com.bellenor.sdk.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bellenor.sdk.data.mapper.toDomainFile
import com.bellenor.sdk.data.mapper.toDomainImage
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadRequest
import com.bellenor.sdk.domain.config.RemoteConfig
import com.bellenor.sdk.domain.exception.IllegalResponseException
import com.bellenor.sdk.domain.exception.OverLimitException
import com.bellenor.sdk.domain.exception.UnsupportedFileException
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedImage
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.http.content.FileContent
import com.bellenor.sdk.util.http.content.JavaFileContent
import com.bellenor.sdk.util.http.content.UriFileContent
import com.bellenor.sdk.util.image.ImageLoadingCache
import com.bellenor.sdk.util.image.ImageUtil
import io.ktor.client.content.ProgressListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * When imageLoadingCache is null, uploaded images are simply not cached.
 */
internal class StorageRepositoryImpl(
    private val context: Context,
    private val storageApi: StorageApi,
    private val imageLoadingCache: ImageLoadingCache?
) : StorageRepository {

    private val logger = Logger("StorageRepository")

    /**
     * Computes a power-of-two sample size from the image's dimensions and the limits. Only a
     * factor above 1 causes a re-encode. Otherwise the original URI is streamed unchanged and
     * cacheFile stays null, so recycle has nothing to delete.
     */
    @Throws(IOException::class)
    private fun resolveImage(
        uri: Uri, widthLimit: Int = 0, heightLimit: Int = 0, sizeLimit: Int = MAX_IMAGE_SIZE
    ): ResolvedImage {
        val context = this.context
        val contentResolver = context.contentResolver
        val fileInfo = FileUtil.getFileInfo(context, uri)
        val originalDimension = ImageUtil.getImageDimension(contentResolver, uri)
        // Scale
        val inSampleSize = ImageUtil.computePowerOf2Scale(
            originalDimension,
            widthLimit,
            heightLimit,
            sizeLimit
        )
        return if (inSampleSize > 1) {
            val scaledBitmap = ImageUtil.decodeBitmap(contentResolver, uri, inSampleSize)
            if (scaledBitmap != null) {
                try {
                    // Write to file
                    val tempFile = File.createTempFile("scaled", ".jpg", context.cacheDir)
                    val fileOutputStream = FileOutputStream(tempFile)

                    // use closes the stream even when compress throws.
                    fileOutputStream.use {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }

                    // The MIME type is forced to image/jpeg because the output is always JPEG,
                    // even for a PNG or GIF source. The size is read from the written file so the
                    // upload reports the real length.
                    val newFileInfo = fileInfo.copy(
                        mimeType = "image/jpeg",
                        fileSize = tempFile.length()
                    )
                    ResolvedImage(
                        uri,
                        JavaFileContent(tempFile, newFileInfo),
                        tempFile
                    )
                } finally {
                    // Runs in finally, so the bitmap's memory is released whether or not the file
                    // was written.
                    scaledBitmap.recycle()
                }
            } else {
                // A null decode becomes a RuntimeException, not the IOException declared on this
                // method.
                throw RuntimeException("Fail to decode bitmap: $uri")
            }
        } else {
            ResolvedImage(uri, UriFileContent(context, uri, fileInfo), null)
        }
    }

    /**
     * Delegates directly to the API with no validation or retry.
     */
    override suspend fun downloadFile(
        sourceUrl: String,
        destFile: File,
        progressListener: ProgressListener?
    ) {
        storageApi.downloadFile(sourceUrl, destFile, progressListener)
    }

    /**
     * Returns an empty list without any network call when files is empty. Otherwise it validates
     * all files, prepares the upload, uploads once and notifies the listener per file.
     */
    override suspend fun uploadFiles(
        storageContext: StorageContext,
        uploadContext: UploadContext, uploadType: UploadType, uploadUsage: UploadUsage,
        files: List<UploadFile>, folderId: String?,
        progressListener: ProgressListener?,
        uploadedListener: (suspend (Int, UploadedFile, FileContent) -> Unit)?,
    ): List<UploadedFile> {
        if (files.isNotEmpty()) {
            // Validation runs for every file before prepareUpload. The first invalid file throws,
            // and nothing is prepared or sent.
            val fileContentList: List<FileContent> = files.map { file ->
                val uri = file.uri
                val fileInfo = FileUtil.getFileInfo(context, uri)
                // The caller's fileName replaces the resolved name only when it is non-null and
                // non-empty. An empty string keeps the resolved name.
                val newFileInfo = file.fileName?.let { fileName ->
                    if (fileName.isNotEmpty()) {
                        fileInfo.copy(fileName = file.fileName)
                    } else {
                        fileInfo
                    }
                } ?: fileInfo
                val fileSize = newFileInfo.fileSize
                // checkNotNull and check throw IllegalStateException, unlike the domain exceptions
                // used below.
                checkNotNull(fileSize) { "File size is unknown: $uri" }
                val mimeType = newFileInfo.mimeType
                checkNotNull(mimeType) { "File MIME type is unknown: $uri" }
                check(mimeType.isNotEmpty()) { "File MIME type is unknown: $uri" }
                // The comparison is strict, so a file exactly at RemoteConfig.maxFileUploadSize is
                // accepted.
                if (fileSize > RemoteConfig.maxFileUploadSize) {
                    throw OverLimitException("$uri: $fileSize")
                }
                if (!SUPPORTED_MIME_TYPE.contains(mimeType.lowercase())) {
                    throw UnsupportedFileException(mimeType)
                }
                UriFileContent(context, uri, newFileInfo)
            }
            // Only a single-file upload sends its own name. Several files, or a null or empty
            // name, fall back to "files". The cast holds because every element built above is a
            // UriFileContent.
            val fileName = fileContentList.firstOrNull().let {
                return@let if (fileContentList.size == 1 && it != null) {
                    (it as UriFileContent).fileInfo.fileName
                } else {
                    null
                }
            }
            val request = ApiPrepareUploadRequest(
                context = uploadContext,
                type = uploadType,
                usage = uploadUsage,
                fileName = if (fileName.isNullOrEmpty()) "files" else fileName,
                folderId = folderId
            )
            val prepareResponse = storageApi.prepareUpload(storageContext, request)
            val uploadedFiles = storageApi.uploadFiles(
                prepareResponse.uploadUrl,
                fileContentList,
                progressListener
            ).map { it.toDomainFile() }
            // Results are paired with inputs by index below, so a count mismatch is rejected
            // before any listener runs.
            if (uploadedFiles.size != fileContentList.size) {
                throw IllegalResponseException("Files count doesn't match")
            }
            // Each listener failure is logged with its index and swallowed. A throwing callback
            // skips neither the later files nor the return.
            uploadedListener?.also { listener ->
                uploadedFiles.forEachIndexed { index, imageUrl ->
                    runCatching {
                        listener(index, imageUrl, fileContentList[index])
                    }.onFailure { t ->
                        logger.error(t) { "$index" }
                    }
                }
            }
            return uploadedFiles
        } else {
            return emptyList()
        }
    }

    /**
     * Like uploadFiles, but there is no MIME or size validation and no folderId. Each image is
     * resolved, possibly scaled, and the cache and listener are fed after upload.
     */
    override suspend fun uploadImages(
        storageContext: StorageContext,
        uploadContext: UploadContext, uploadType: UploadType, uploadUsage: UploadUsage,
        uris: List<Uri>, widthLimit: Int, heightLimit: Int,
        progressListener: ProgressListener?,
        uploadedListener: (suspend (Int, UploadedImage, FileContent) -> Unit)?,
    ): List<UploadedImage> {
        if (uris.isNotEmpty()) {
            // Every image is resolved, and temp files are created, before prepareUpload is called.
            val fileContentList = uris.map { uri ->
                resolveImage(uri, widthLimit, heightLimit)
            }
            // A single image sends its own name. Otherwise, or when that name is empty, the
            // request falls back to "images".
            val fileName = fileContentList.firstOrNull().let {
                return@let if (fileContentList.size == 1 && it != null) {
                    it.fileContent.fileInfo.fileName
                } else {
                    null
                }
            }
            val request = ApiPrepareUploadRequest(
                context = uploadContext,
                type = uploadType,
                usage = uploadUsage,
                fileName = if (fileName.isNullOrEmpty()) "images" else fileName
            )
            val prepareResponse = storageApi.prepareUpload(storageContext, request)
            val fileContentListMapped: List<FileContent> = fileContentList.map { it.fileContent }
            val uploadedImages = storageApi.uploadFiles(
                prepareResponse.uploadUrl,
                fileContentListMapped,
                progressListener
            ).map { it.toDomainImage() }
            // The count check guards the index pairing used by the cache and listener below.
            if (uploadedImages.size != fileContentListMapped.size) {
                throw IllegalResponseException("Images count doesn't match")
            }

            // For each index the cache is fed first, then the listener. Both receive the same
            // FileContent that was uploaded, which may be a temp file.
            uploadedImages.forEachIndexed { index, imageUrl ->
                imageLoadingCache?.apply {
                    runCatching {
                        cacheImage(imageUrl.url, fileContentListMapped[index])
                    }.onFailure { t ->
                        logger.error(t) { "$index" }
                    }
                }
                uploadedListener?.apply {
                    runCatching {
                        this(index, imageUrl, fileContentListMapped[index])
                    }.onFailure { t ->
                        logger.error(t) { "$index" }
                    }
                }
            }
            // Temp files are deleted only after the cache and listeners have run, because both may
            // still read the JavaFileContent backed by them.
            fileContentList.forEach { imageFile ->
                imageFile.recycle()
            }
            return uploadedImages
        } else {
            return emptyList()
        }
    }

    /**
     * Pairs the source URI with the content to upload. cacheFile is set only when resolveImage
     * wrote a scaled JPEG.
     */
    private class ResolvedImage(
        val uri: Uri,
        val fileContent: FileContent,
        private val cacheFile: File? = null
    ) {

        /**
         * Deletes the scaled temp file. It does nothing for images uploaded from their original
         * URI.
         */
        fun recycle() {
            cacheFile?.delete()
        }
    }

    companion object {

        /**
         * The default sizeLimit for resolveImage. uploadImages never passes its own, so it always
         * applies there.
         */
        private const val MAX_IMAGE_SIZE = 2500000

        /**
         * The allow-list is checked only by uploadFiles, against the lowercased MIME type.
         * uploadImages does not consult it.
         */
        private val SUPPORTED_MIME_TYPE = setOf(
            "image/jpg",
            "image/jpeg",
            "image/gif",
            "image/png",
            "image/bmp",
            "image/tiff",
            "image/x-ms-bmp",
            "image/*",
            "application/rtf",
            "application/x-rtf",
            "application/richtext",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/gpx+xml",
            "text/plain",
            "text/richtext",
            "text/rtf",
            "text/csv"
        )
    }
}
