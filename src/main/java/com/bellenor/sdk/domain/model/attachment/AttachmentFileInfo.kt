/*
 * Groups a chosen file's Uri, attachment type, MIME type, name and size into a Parcelable so it
 * can be passed between Android components.
 */
package com.bellenor.sdk.domain.model.attachment

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentFileInfo(
    val uri: Uri,
    val attachmentType: AttachmentType,
    val mimeType: String,
    val fileName: String,
    val fileSize: Long
) : Parcelable
