/*
 * Reads an image's dimensions, orientation, byte size and mime type for one URI into an IMAGE
 * MediaInfo.
 */
package com.bellenor.feature.media.model.queries

import android.net.Uri
import com.bellenor.Runtime
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.utils.ImageUtils
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.queries.DataQuery

class ImageInfoQuery(val uri: Uri) : DataQuery<MediaInfo?>() {

	override fun query(): MediaInfo? {
		val cr = Runtime.getContentResolver()
		val dimension = ImageUtils.getImageDimension(cr, uri)

		// When no dimension can be read, null is returned and the file summary and orientation are
		// never loaded.
		if (null != dimension) {
			val context = Runtime.getApplicationContext()
			val summary = FileSummary.load(context, uri)
			val orientation = ImageUtils.getImageOrientation(cr, uri)

			return MediaInfo.Builder(MediaInfo.Type.IMAGE)
					.url(uri.toString())
					.width(dimension.width)
					.height(dimension.height)
					.orientation(orientation)
					.size(summary.fileSize)
					.mimeType(summary.mimeType)
					.build()
		}
		return null
	}

}
