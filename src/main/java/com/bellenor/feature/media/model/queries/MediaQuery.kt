/*
 * Describes device media as MediaInfo. One query reads a single uri, choosing the video or image
 * reader by its mime type. The other lists the images and/or videos of one media store bucket, or
 * of all buckets. The bucket query supplies ContentQuery with the uri, columns, filter, arguments
 * and order, and ContentQuery maps each cursor row through parse.
 */
package com.bellenor.feature.media.model.queries

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bellenor.feature.media.model.MediaBucket
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.utils.VideoUtils
import com.bellenor.model.queries.ContentQuery
import com.bellenor.model.queries.DataQuery
import com.bellenor.sdk.util.media.query.MediaQueryType
import com.bellenor.utils.MimeTypeUtils

object MediaQuery {

	/**
	 * The info of one image or video, by the uri's mime type; null when it is neither.
	 */
	fun create(cr: ContentResolver, uri: Uri): DataQuery<MediaInfo?>? {
		// When the resolver knows no type, the type comes from the uri's extension; for example, a
		// path ending in ".mp4" is looked up by "mp4".
		val mimeType = cr.getType(uri)
			?: MimeTypeUtils.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
		return when {
			VideoUtils.isVideo(mimeType) -> VideoInfoQuery(uri)
			// A null or non-image type falls through to null.
			mimeType?.startsWith("image") == true -> ImageInfoQuery(uri)
			else -> null
		}
	}

	/**
	 * The media of one bucket, or of all buckets for [MediaBucket.ALBUM_ID_ALL], newest first.
	 */
	fun create(type: MediaQueryType, cr: ContentResolver, bucketId: Long): DataQuery<List<MediaInfo>> =
		BucketQuery(type, cr, bucketId)

	private class BucketQuery(type: MediaQueryType, cr: ContentResolver, bucketId: Long) : ContentQuery<MediaInfo>(cr) {

		private val mediaTypes = when (type) {
			MediaQueryType.IMAGE -> listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
			MediaQueryType.VIDEO -> listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
			MediaQueryType.BOTH -> listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
		}

		// With the all-buckets id, the bucket condition and its argument are both left out.
		private val allBuckets = bucketId == MediaBucket.ALBUM_ID_ALL

		// The Files collection holds both images and videos, so one query can serve BOTH.
		override val uri: Uri = MediaStore.Files.getContentUri("external")

		// parse reads the columns by index, in this order.
		@SuppressLint("InlinedApi")
		override val projection: Array<String> = arrayOf(
			MediaStore.Files.FileColumns._ID,
			MediaStore.Files.FileColumns.MEDIA_TYPE,
			MediaStore.MediaColumns.MIME_TYPE,
			MediaStore.MediaColumns.WIDTH,
			MediaStore.MediaColumns.HEIGHT,
			MediaStore.MediaColumns.DATE_MODIFIED,
			MediaStore.MediaColumns.ORIENTATION,
			MediaStore.MediaColumns.DURATION,
			MediaStore.MediaColumns.SIZE
		)

		// Puts one placeholder for each media type. For BOTH in bucket 42 this gives "media_type
		// IN (?, ?) AND bucket_id = ?" with the arguments "1", "3", "42".
		@SuppressLint("InlinedApi")
		override val selection: String = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${mediaTypes.joinToString { "?" }})" +
				if (allBuckets) "" else " AND ${MediaStore.MediaColumns.BUCKET_ID} = ?"

		// The arguments follow the placeholders in order: media types first, then the bucket id.
		override val selectionArgs: Array<String> =
			(mediaTypes.map { it.toString() } + if (allBuckets) emptyList() else listOf(bucketId.toString())).toTypedArray()

		override val order: String = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"

		override fun parse(cursor: Cursor): MediaInfo = cursor.run {
			// Column 1 is MEDIA_TYPE in the projection above.
			val isVideo = getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
			// The item's url is built from the image or video collection, not from the Files uri
			// used for the query.
			val contentUri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

			MediaInfo.Builder(if (isVideo) MediaInfo.Type.VIDEO else MediaInfo.Type.IMAGE)
				.url(ContentUris.withAppendedId(contentUri, getLong(0)).toString())
				.mimeType(getString(2))
				.width(getInt(3))
				.height(getInt(4))
				.dateModified(getLong(5))
				.orientation(getInt(6))
				.duration(getLong(7))
				.size(getLong(8))
				.build()
		}
	}
}
