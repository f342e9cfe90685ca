/*
 * Serializable request body naming an upload's context, type and usage; fileName and folderId are
 * optional and default to null when omitted.
 */
package com.bellenor.sdk.data.network.model

import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPrepareUploadRequest(
    val context: UploadContext,
    val type: UploadType,
    val usage: UploadUsage,
    val fileName: String? = null,
    val folderId: String? = null
)
