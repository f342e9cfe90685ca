/*
 * Exposes video upload operations by forwarding each call to one lazily built VideoUploadManager
 * that is given its own background handler thread. The suspend methods pass their arguments
 * straight through, and the state flows and queriers are read from the manager's recorders. Only
 * observeAllBundlesProgress has logic of its own: it turns the bundle state map into a progress
 * stream for one entity type by polling the progress recorder for each in-progress bundle until
 * all of them reach the cap. The thread and manager are created only when a member that touches
 * the manager is first used.
 */
package com.bellenor.sdk.data.repository

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import com.bellenor.sdk.data.database.RoomMediaDatabase
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.data.video.VideoUploadManager
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoUploadInfo
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.domain.query.VideoBundleStateQuerier
import com.bellenor.sdk.domain.query.VideoProgressQuerier
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier
import com.bellenor.sdk.domain.repository.VideoRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.math.min

internal class VideoRepositoryImpl(
  private val context: Context,
  private val storageApi: StorageApi,
  private val postDao: PostDao,
  private val mediaDatabase: RoomMediaDatabase,
) : VideoRepository {
  
  /**
   * Built on first access: starts a dedicated HandlerThread and binds a Handler to its looper,
   * which is then handed to the upload manager.
   */
  private val handler by lazy {
    HandlerThread("Video-Thread").apply { start() }.let { thread ->
      Handler(thread.looper)
    }
  }
  
  /**
   * Lazy, so the handler thread only starts when some repository member first needs the manager.
   */
  private val uploadManager by lazy {
    VideoUploadManager(context, handler, storageApi, mediaDatabase, postDao)
  }
  
  override suspend fun abortBundle(bundleId: String) {
    uploadManager.abortBundle(bundleId)
  }
  
  override suspend fun checkBundles(type: VideoEntityType, entityIds: Set<String>) {
    uploadManager.checkBundles(type, entityIds)
  }
  
  override suspend fun clearCache() {
    uploadManager.clearData()
  }
  
  override suspend fun deleteBundle(bundleId: String) {
    uploadManager.deleteBundle(bundleId)
  }
  
  override suspend fun failBundle(bundleId: String) {
    uploadManager.failBundle(bundleId)
  }
  
  /**
   * These getters fetch the recorder from the manager on every access instead of caching it here.
   */
  override val bundleStateQuerier: VideoBundleStateQuerier get() = uploadManager.bundleStateRecorder
  
  override val bundleStates: StateFlow<Map<String, VideoBundleState>> get() = uploadManager.bundleStateRecorder.bundleStateMap
  
  override val progressQuerier: VideoProgressQuerier get() = uploadManager.progressRecorder
  
  override val uploadStateQuerier: VideoUploadStateQuerier get() = uploadManager.uploadStateRecorder
  
  override val uploadStates: StateFlow<Map<String, VideoUploadState>> get() = uploadManager.uploadStateRecorder.uploadStateMap
  
  override suspend fun initialize() {
    uploadManager.initialize()
  }
  
  override fun observeAllBundlesProgress(
    type: VideoEntityType,
  ): Flow<Map<String, Float>> {
    // flatMapLatest cancels the running poll whenever the bundle state map changes, so polling
    // always covers the current in-progress set; distinctUntilChanged drops repeated identical
    // progress maps between polls.
    return bundleStates.flatMapLatest { states ->
      val map = states.filter { (id, state) ->
        state.isInProgress && VideoBundle.entityTypeFromBundleId(id) == type
      }
      val bundleIds = map.keys
      
      // When no bundle of this type is in progress, a single empty map is emitted instead of
      // starting a poll.
      if (bundleIds.isEmpty()) {
        flowOf(emptyMap())
      } else {
        flow {
          // Polls progress until every bundle has reached MAX_PROGRESS
          while (true) {
            val progressMap = mutableMapOf<String, Float>()
            
            for (bundleId in bundleIds) {
              val bundleProgress = uploadManager.progressRecorder.getBundleProgress(bundleId)
              // A bundle without recorded progress counts as 0, and values are capped, so a raw
              // 1.0 is reported as 0.99.
              progressMap[bundleId] = min(MAX_PROGRESS, bundleProgress ?: 0f)
            }
            
            emit(progressMap)
            
            // Polling ends once every bundle reads at the cap, for example {a: 0.99, b: 0.99};
            // otherwise it waits 300 ms and reads again.
            val isFinished = progressMap.values.all {
              it >= MAX_PROGRESS
            }
            
            if (isFinished) break
            
            delay(300)
          }
        }
      }
    }.distinctUntilChanged()
  }
  
  override suspend fun prepare(uris: List<Uri>, groupId: String): Map<Uri, VideoUploadInfo> {
    return uploadManager.prepare(uris, groupId)
  }
  
  override suspend fun restoreCache() {
    uploadManager.restoreData()
  }
  
  override suspend fun retryBundle(bundleId: String, groupId: String) {
    uploadManager.retryBundle(bundleId, groupId)
  }
  
  override suspend fun upload(
    uploadInfos: List<VideoUploadInfo>,
    groupId: String,
    bundleId: String,
  ) {
    uploadManager.upload(uploadInfos, groupId, bundleId)
  }
  
  /**
   * Same forwarding as the bundle-id overload, but keyed by an entity id and type.
   */
  override suspend fun upload(
    uploadInfos: List<VideoUploadInfo>,
    groupId: String,
    entityId: String,
    entityType: VideoEntityType,
  ) {
    uploadManager.upload(uploadInfos, groupId, entityId, entityType)
  }
  
  companion object {
    /**
     * Ceiling for reported progress, so this stream never shows 1.0; reaching it also stops
     * polling for that bundle set.
     */
    private const val MAX_PROGRESS = 0.99f
  }
}
