/*
 * Derives an upload state from a media state: a null media state yields null, else toUploadState
 * decides, given a lookup of the stored state.
 */
@file:JvmName("VideoUploadStateQuerierKt")

package com.bellenor.sdk.domain.query

import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.model.video.VideoUploadState

fun VideoUploadStateQuerier.getUploadState(uploadId: String?, mediaState: VideoMediaState?): VideoUploadState? =
    mediaState?.toUploadState { getUploadState(uploadId) }
