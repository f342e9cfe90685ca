/*
 * Parcelable holder for a file's MIME type, name and size, each of which may be null.
 */
package com.bellenor.sdk.util.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileInfo(
    val mimeType: String?,
    val fileName: String?,
    val fileSize: Long?,
) : Parcelable
