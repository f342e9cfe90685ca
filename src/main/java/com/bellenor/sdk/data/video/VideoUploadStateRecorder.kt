/*
 * Keeps an observable map from upload id to upload state in a MutableStateFlow. Writes replace the
 * whole map with a new one, so collectors of uploadStateMap see every change, and the query
 * methods read the current snapshot.
 */
package com.bellenor.sdk.data.video

import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * 记录视频上传状态
 */
class VideoUploadStateRecorder : VideoUploadStateQuerier {

    private val _uploadStateMapFlow = MutableStateFlow<Map<String, VideoUploadState>>(emptyMap())

    val uploadStateMap: StateFlow<Map<String, VideoUploadState>>
        get() = _uploadStateMapFlow

    override fun containsUpload(uploadId: String?): Boolean {
        // False for a null id as well as for an id with no recorded state.
        return uploadId != null && getUploadState(uploadId) != null
    }

    override fun getUploadState(uploadId: String?): VideoUploadState? {
        return uploadId?.let { _uploadStateMapFlow.value[it] }
    }

    internal fun setUploadState(uploadId: String, state: VideoUploadState?) {
        // update retries until its compare-and-set succeeds, so concurrent calls for different ids
        // do not overwrite each other's entries.
        _uploadStateMapFlow.update { currentMap ->
            if (state == null) {
                // Passing null removes the id; removing an absent id leaves the map equal to
                // before.
                currentMap - uploadId
            } else {
                currentMap + (uploadId to state)
            }
        }
    }

    internal fun setUploadStates(map: Map<String, VideoUploadState>) {
        // 新的引用
        _uploadStateMapFlow.value = map.toMap()
    }

    internal fun clear() {
        _uploadStateMapFlow.value = emptyMap()
    }
}
