package com.bellenor.feature.media.model.queries

import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.model.VideoUploadState

/**
 * Both lookups return null for an unknown or null id.
 */
interface VideoStateQuery {

    fun getBundleState(bundleId: String?): VideoBundleState?

    fun getUploadState(uploadId: String?): VideoUploadState?
}
