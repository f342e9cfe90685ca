/*
 * Declares a video repository that exposes bundle states and upload states as StateFlows of maps
 * keyed by String, plus querier objects for bundle state, upload state and progress. Callers
 * prepare a list of URIs within a group, which yields a VideoUploadInfo for each Uri. They then
 * upload those infos against either an entity id and type or a bundle id. Further suspend calls
 * delete, abort, retry, fail and check bundles, and restore or clear the cache.
 */
package com.bellenor.sdk.domain.repository

import android.net.Uri
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoUploadInfo
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.domain.query.VideoBundleStateQuerier
import com.bellenor.sdk.domain.query.VideoProgressQuerier
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface VideoRepository {
    val bundleStateQuerier: VideoBundleStateQuerier

    val bundleStates: StateFlow<Map<String, VideoBundleState>>

    val uploadStateQuerier: VideoUploadStateQuerier

    val uploadStates: StateFlow<Map<String, VideoUploadState>>

    val progressQuerier: VideoProgressQuerier

    /**
     * Returns a Flow of maps from String keys to Float values for one entity type.
     */
    fun observeAllBundlesProgress(type: VideoEntityType): Flow<Map<String, Float>>

    suspend fun initialize()

    suspend fun prepare(
        uris: List<Uri>,
        groupId: String
    ): Map<Uri, VideoUploadInfo>

    suspend fun upload(
        uploadInfos: List<VideoUploadInfo>,
        groupId: String,
        entityId: String,
        entityType: VideoEntityType
    )

    suspend fun restoreCache()

    suspend fun clearCache()

    /**
     * Overload of upload that takes a bundle id in place of an entity id and entity type.
     */
    suspend fun upload(
        uploadInfos: List<VideoUploadInfo>,
        groupId: String,
        bundleId: String
    )

    suspend fun deleteBundle(bundleId: String)

    suspend fun abortBundle(bundleId: String)

    suspend fun retryBundle(bundleId: String, groupId: String)

    suspend fun checkBundles(type: VideoEntityType, entityIds: Set<String>)

    suspend fun failBundle(bundleId: String)
}
