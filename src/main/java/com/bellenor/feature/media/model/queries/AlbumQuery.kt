/*
 * Lists MediaStore albums for images, videos or both, headed by a synthetic "All" bucket. Image
 * and Video differ only in the URI, columns and date-modified sort they give ContentQuery;
 * BaseQuery reads rows in parse and reshapes the list in filterResults. Both runs the two queries
 * in turn and merges their results.
 */
package com.bellenor.feature.media.model.queries

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.bellenor.feature.media.model.MediaBucket
import com.bellenor.model.queries.ContentQuery
import com.bellenor.model.queries.DataQuery
import com.bellenor.sdk.util.media.query.MediaQueryType

object AlbumQuery {

	/**
	 * Any type other than IMAGE or VIDEO falls through to Both.
	 */
	fun create(type: MediaQueryType, cr: ContentResolver): DataQuery<List<MediaBucket>> {
		return when (type) {
			MediaQueryType.IMAGE -> Image(cr)
			MediaQueryType.VIDEO -> Video(cr)
			else -> Both(cr)
		}
	}

	sealed class BaseQuery(cr: ContentResolver) : ContentQuery<MediaBucket>(cr) {

		override val selectionArgs: Array<String>? = null

		/**
		 * toSet drops equal buckets while keeping first-seen order, and the All bucket then goes
		 * to index 0.
		 */
		override fun filterResults(results: List<MediaBucket>): List<MediaBucket> {
			val allBucket = createAllBucket(results)
			return with(results.toSet().toMutableList()) {
				add(0, allBucket)
				this
			}
		}

		// Synthetic "All" bucket, using the first result as its cover
		private fun createAllBucket(results: List<MediaBucket>): MediaBucket {
			// With no rows the cover is Uri.EMPTY, and the bucket takes id -1 and an empty mime
			// type.
			val coverUri = if (results.isNotEmpty()) results[0].coverUri else Uri.EMPTY
			return MediaBucket(-1, coverUri, "All", "")
		}

		/**
		 * Indexes 0 to 3 follow the projection order; the row id appended to the table URI gives
		 * the cover, and a null name becomes an empty string.
		 */
		override fun parse(cursor: Cursor) = cursor.run {
			val bucketId   = getLong(0)
			val name       = getString(1)
			val mimeType   = getString(2)
			val sampleId   = getLong(3)
			val sampleUri  = ContentUris.withAppendedId(uri, sampleId)

			MediaBucket(bucketId, sampleUri, name ?: "", mimeType)
		}

	}

	class Image(cr: ContentResolver) : BaseQuery(cr) {

		override val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

		@SuppressLint("InlinedApi")
		override val projection: Array<String> = arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media._ID)

		override val selection: String? = null

		override val order: String = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

	}

	class Video(cr: ContentResolver) : BaseQuery(cr) {

		override val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

		@SuppressLint("InlinedApi")
		override val projection: Array<String> = arrayOf(MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media._ID)

		override val selection: String? = null

		override val order: String = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

	}

	class Both(val cr: ContentResolver) : DataQuery<List<MediaBucket>>() {

		/**
		 * A hash set loses order, so only the first isAll bucket is moved back to the front, and
		 * the others stay in hash order.
		 */
		override fun query(): List<MediaBucket> {
			val images = Image(cr).query()
			val videos = Video(cr).query()

			// Merge both, then keep the "All" bucket at the front
			return (images + videos).toHashSet().toMutableList().also { list ->
				list.firstOrNull { it.isAll }?.let {
					list.remove(it)
					list.add(0, it)
				}
			}

		}

	}

}
