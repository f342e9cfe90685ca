/*
 * Declares suspend operations that upload a list of files or a list of image URIs under a storage
 * context, an upload context, a type and a usage, and that download a URL into a local file. Both
 * upload methods return a list of results. They can report byte progress through a Ktor
 * ProgressListener. They can also report each finished item through an optional suspend callback
 * that gets the item's index, its result and its FileContent.
 */
package com.bellenor.sdk.domain.repository

import android.net.Uri
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedImage
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.content.ProgressListener
import java.io.File

interface StorageRepository {
    /**
     * folderId and both listeners default to null, so callers may omit them.
     */
    suspend fun uploadFiles(
        storageContext: StorageContext,
        uploadContext: UploadContext,
        uploadType: UploadType,
        uploadUsage: UploadUsage,
        files: List<UploadFile>,
        folderId: String? = null,
        progressListener: ProgressListener? = null,
        uploadedListener: (suspend (index: Int, file: UploadedFile, fileContent: FileContent) -> Unit)? = null
    ): List<UploadedFile>

    /**
     * widthLimit and heightLimit default to 0 when omitted. The per-item callback here receives an
     * UploadedImage rather than an UploadedFile.
     */
    suspend fun uploadImages(
        storageContext: StorageContext,
        uploadContext: UploadContext,
        uploadType: UploadType,
        uploadUsage: UploadUsage,
        uris: List<Uri>,
        widthLimit: Int = 0,
        heightLimit: Int = 0,
        progressListener: ProgressListener? = null,
        uploadedListener: (suspend (index: Int, image: UploadedImage, fileContent: FileContent) -> Unit)? = null
    ): List<UploadedImage>

    /**
     * Returns nothing, so the only feedback during the download is the optional ProgressListener.
     */
    suspend fun downloadFile(
        sourceUrl: String,
        destFile: File,
        progressListener: ProgressListener? = null
    )
}
