/*
 * Lists media albums from MediaStore as MediaBucket values. Image and Video share BaseQuery, which
 * reads one row per media item and builds a bucket from that row's bucket id, with the item as
 * cover. It then keeps one bucket per id and prepends a synthetic All bucket. Both runs both
 * queries, merges the results and moves an All bucket to the front.
 */
package com.bellenor.sdk.util.media.query

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.bellenor.sdk.util.media.MediaBucket

object AlbumQuery {

    fun create(
        type: MediaQueryType,
        cr: ContentResolver
    ): DataQuery<List<MediaBucket>> = when (type) {
        // Any type other than IMAGE or VIDEO falls through to Both.
        MediaQueryType.IMAGE -> Image(cr)
        MediaQueryType.VIDEO -> Video(cr)
        else -> Both(cr)
    }

    class Image(cr: ContentResolver) : BaseQuery(cr) {
        override val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        @SuppressLint("InlinedApi")
        override val projection = arrayOf(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.Media._ID
        )

        override val selection: String? = null

        /**
         * Newest rows come first, so after deduplication each bucket's cover is its most recently
         * modified item, and the All cover is the newest item overall.
         */
        override val order: String = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    }

    class Video(cr: ContentResolver) : BaseQuery(cr) {
        override val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        @SuppressLint("InlinedApi")
        override val projection = arrayOf(
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.MIME_TYPE,
            MediaStore.Video.Media._ID
        )

        override val selection: String? = null

        override val order: String = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
    }

    class Both(val cr: ContentResolver) : DataQuery<List<MediaBucket>>() {
        override fun query(): List<MediaBucket> {
            val imageAlbums = Image(cr).query()
            val videoAlbums = Video(cr).query()

            // Adding to the hash set keeps the first bucket per id, so image buckets win over
            // video buckets with the same id, and the two All buckets (id -1) merge into the image
            // one. The resulting order is not by date.
            return (imageAlbums + videoAlbums).toHashSet().toMutableList().apply {
                firstOrNull { it.isAll() }?.let { all ->
                    remove(all)
                    add(0, all)
                }
            }
        }
    }

    sealed class BaseQuery(cr: ContentResolver) : ContentQuery<MediaBucket>(cr) {
        override val selectionArgs: Array<String>? = null

        /**
         * Columns are read by position, so both projections must keep the order bucket id, name,
         * mime type, id.
         */
        override fun parse(cursor: Cursor): MediaBucket {
            val albumId = cursor.getLong(0)
            val albumName = cursor.getString(1)
            val mimeType = cursor.getString(2)
            val assetId = cursor.getLong(3)
            val uri = ContentUris.withAppendedId(this.uri, assetId)
            return MediaBucket(albumId, uri, albumName ?: "", mimeType)
        }

        private fun createAllBucket(results: List<MediaBucket>?): MediaBucket {
            // With no rows, the All bucket gets Uri.EMPTY as its cover.
            val uri = if (!results.isNullOrEmpty()) results[0].coverUri else Uri.EMPTY
            return MediaBucket(
                MediaBucket.ALBUM_ID_ALL,
                uri,
                MediaBucket.ALBUM_NAME_ALL,
                ""
            )
        }

        override fun filterResults(results: List<MediaBucket>): List<MediaBucket> {
            val allAlbumInfo = createAllBucket(results)

            return results.toSet().toMutableList().apply {
                add(0, allAlbumInfo)
            }
        }
    }
}
