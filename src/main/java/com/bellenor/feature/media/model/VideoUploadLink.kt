/*
 * Pairs an id with a url; @Keep stops code shrinking removing or renaming them.
 */
package com.bellenor.feature.media.model

import androidx.annotation.Keep

@Keep
data class VideoUploadLink(
    val id: String,
    val url: String,
)
