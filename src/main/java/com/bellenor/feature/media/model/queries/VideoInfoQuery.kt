/*
 * Builds a MediaInfo for one video uri. It combines MediaMetadataRetriever metadata, the file
 * summary's size and mime type, and the media store's modification time. Any exception while
 * reading gives null.
 */
package com.bellenor.feature.media.model.queries

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.bellenor.Runtime
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.queries.DataQuery

class VideoInfoQuery(val uri: Uri) : DataQuery<MediaInfo?>() {

	override fun query(): MediaInfo? {
		val context = Runtime.getApplicationContext()
		val retriever = MediaMetadataRetriever()
		// A uri the retriever can't read gives null, like an undecodable image in ImageInfoQuery.
		return try {
			retriever.setDataSource(context, uri)
			// The summary's mime type is preferred; the retriever's mime type is used only when
			// the summary has none.
			val summary = FileSummary.load(context, uri)

			MediaInfo.Builder(MediaInfo.Type.VIDEO)
					.url(uri.toString())
					.width(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
					.height(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
					.orientation(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
					.duration(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0)
					.dateModified(queryDateModified())
					.size(summary.fileSize)
					.mimeType(summary.mimeType ?: retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE))
					.build()
		} catch (e: Exception) {
			null
		} finally {
			// Runs whether reading succeeded or threw, so the retriever is released in both cases.
			retriever.release()
		}
	}

	/**
	 * A missing or non-numeric value reads as 0.
	 */
	private fun MediaMetadataRetriever.metadataInt(key: Int): Int =
		extractMetadata(key)?.toIntOrNull() ?: 0

	/**
	 * The media store's modification time in seconds, or 0 when the uri has none.
	 */
	private fun queryDateModified(): Long = runCatching {
		// A null cursor, or an exception from the resolver, gives 0 through the null fallbacks.
		Runtime.getContentResolver().query(uri, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)?.use {
			// An empty cursor gives 0.
			if (it.moveToFirst()) it.getLong(0) else 0L
		}
	}.getOrNull() ?: 0L

}
