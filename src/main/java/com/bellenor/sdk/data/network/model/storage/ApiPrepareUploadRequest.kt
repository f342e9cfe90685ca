/*
 * Serializable request for preparing an upload, naming its context, type and usage; the file name
 * and folder id are optional and default to null.
 */
package com.bellenor.sdk.data.network.model.storage

import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import kotlinx.serialization.Serializable

/**
 * Because fileName and folderId have null defaults, kotlinx.serialization leaves them out of the
 * output unless the Json instance sets encodeDefaults.
 */
@Serializable
data class ApiPrepareUploadRequest(
    val context: UploadContext,
    val type: UploadType,
    val usage: UploadUsage,
    val fileName: String? = null,
    val folderId: String? = null,
)
