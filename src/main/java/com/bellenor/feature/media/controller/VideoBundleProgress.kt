/*
 * Combines several upload progress values into one overall fraction for a bundle.
 */
package com.bellenor.feature.media.controller

class VideoBundleProgress(
	val bundleId: String,
	val uploads: Array<VideoUploadProgress>,
) : VideoProgress {

	// Progress of all uploads, weighted by duration where one is known
	override val value: Float
		get() {
			var total = 0.0
			var current = 0.0
			for (upload in uploads) {
				val progress = upload.value.toDouble()
				val duration = upload.duration.toDouble()
				// Uploads with no positive duration get weight 1, e.g. 0.5 at duration 30 plus 1.0
				// unknown gives (15+1)/(30+1) ≈ 0.52.
				if (duration > 0) {
					total += duration
					current += progress * duration
				} else {
					total += 1.0
					current += progress
				}
			}
			// An empty uploads array yields 0, not a division by zero.
			return if (total > 0) (current / total).toFloat() else 0F
		}
}
