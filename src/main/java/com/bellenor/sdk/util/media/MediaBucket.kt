/*
 * Describes a media album keyed by its bucket id. Equality and hash use only id, so buckets with
 * the same id collapse in sets whatever their cover, name or type.
 */
package com.bellenor.sdk.util.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaBucket(
    val id: Long,
    var coverUri: Uri,
    var displayName: String?,
    var mimeType: String?
) : Parcelable {

    override fun hashCode(): Int = id.toInt()

    override fun equals(other: Any?): Boolean = other is MediaBucket && id == other.id

    fun isAll(): Boolean = ALBUM_ID_ALL == id

    companion object {
        const val ALBUM_ID_ALL = -1L
        const val ALBUM_NAME_ALL = "All"
    }
}
