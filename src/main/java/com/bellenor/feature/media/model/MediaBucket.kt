/*
 * A parcelable album entry whose identity is its id alone, where -1 marks the all-media bucket.
 */
package com.bellenor.feature.media.model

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
    companion object {
        const val ALBUM_ID_ALL: Long = -1L
        const val ALBUM_NAME_ALL: String = "All"
    }

    val isAll: Boolean
        get() = ALBUM_ID_ALL == id

    /**
     * Cover, name and type are ignored, so buckets sharing an id match in sets and maps even if
     * those fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MediaBucket) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        // The Long id is truncated to Int, which stays consistent with id-only equality.
        return this.id.toInt()
    }
}
