/*
 * Records the current state of each video upload and bundle and tells registered listeners when it
 * changes. Writes go through ThreadUtils.runOnMainThread, and reads assert the main thread. The
 * single-key setters fire onStateChanged only when the new state differs from the old one, and a
 * null state removes the key. Bulk setters and clear fire a single onStatesChanged instead of
 * per-key events. The overloads that take EntityState or MediaState combine that stored status
 * with the recorded state.
 */
package com.bellenor.feature.media.controller

import androidx.annotation.MainThread
import com.bellenor.db.schema.type.EntityState
import com.bellenor.db.schema.type.MediaState
import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.entities.VideoBundle
import com.bellenor.feature.media.model.queries.VideoStateQuery
import com.bellenor.utils.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

class VideoStateRecorder : VideoStateQuery {

    private val uploadStateMap = linkedMapOf<String, VideoUploadState>()
    private val bundleStateMap = linkedMapOf<String, VideoBundleState>()
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while a notification loop runs,
     * and addIfAbsent keeps each listener registered once.
     */
    private val uploadListeners = CopyOnWriteArrayList<UploadStateListener>()
    private val bundleListeners = CopyOnWriteArrayList<BundleStateListener>()

    fun addBundleStateListener(listener: BundleStateListener) {
        bundleListeners.addIfAbsent(listener)
    }

    fun addUploadStateListener(listener: UploadStateListener) {
        uploadListeners.addIfAbsent(listener)
    }

    internal fun clear() {
        ThreadUtils.runOnMainThread {
            uploadStateMap.clear()
            bundleStateMap.clear()
            // Both listener lists are notified even when the maps were already empty.
            uploadListeners.forEach { it.onStatesChanged() }
            bundleListeners.forEach { it.onStatesChanged() }
        }
    }

    @MainThread
    fun containsUpload(uploadId: String?): Boolean {
        // A null uploadId gives false, because getUploadState returns null for it.
        return getUploadState(uploadId) != null
    }

    @MainThread
    override fun getBundleState(bundleId: String?): VideoBundleState? {
        ThreadUtils.assertMainThread()
        return if (bundleId == null) null else bundleStateMap[bundleId]
    }

    @MainThread
    fun getPostState(postGid: String?): VideoBundleState? {
        // A null postGid returns here, before bundleIdForPost is called.
        if (postGid == null) {
            return null
        }
        return getBundleState(VideoBundle.bundleIdForPost(postGid))
    }

    @MainThread
    override fun getUploadState(uploadId: String?): VideoUploadState? {
        ThreadUtils.assertMainThread()
        return if (uploadId == null) null else uploadStateMap[uploadId]
    }

    fun removeBundleStateListener(listener: BundleStateListener) {
        bundleListeners.remove(listener)
    }

    fun removeUploadStateListener(listener: UploadStateListener) {
        uploadListeners.remove(listener)
    }

    internal fun setBundleState(bundleId: String, state: VideoBundleState?) {
        ThreadUtils.runOnMainThread {
            // put returns the previous value and remove returns the removed one, so oldState is
            // the prior entry either way.
            val oldState = if (state != null)
                bundleStateMap.put(bundleId, state)
            else
                bundleStateMap.remove(bundleId)
            // The values are compared with equals. Setting ERROR twice notifies only once, and
            // removing an id that is absent compares null with null and notifies no one.
            if (oldState != state) {
                bundleListeners.forEach { it.onStateChanged(bundleId, state) }
            }
        }
    }

    internal fun setBundleStates(map: Map<String, VideoBundleState>) {
        ThreadUtils.runOnMainThread {
            // putAll only adds or replaces entries, so keys missing from map keep their old state;
            // listeners are notified even when map is empty.
            bundleStateMap.putAll(map)
            bundleListeners.forEach { it.onStatesChanged() }
        }
    }

    internal fun setUploadState(uploadId: String, state: VideoUploadState?) {
        ThreadUtils.runOnMainThread {
            val oldState = if (state != null)
                uploadStateMap.put(uploadId, state)
            else
                uploadStateMap.remove(uploadId)
            if (oldState != state) {
                uploadListeners.forEach { it.onStateChanged(uploadId, state) }
            }
        }
    }

    internal fun setUploadStates(map: Map<String, VideoUploadState>) {
        ThreadUtils.runOnMainThread {
            // The upload map is merged the same way as the bundle map, without per-key events.
            uploadStateMap.putAll(map)
            uploadListeners.forEach { it.onStatesChanged() }
        }
    }

    @MainThread
    fun getPostState(postGid: String?, entityState: EntityState?): VideoBundleState? {
        // FAILED always yields ERROR, ignoring any recorded state. PENDING and UPLOAD_TIMEOUT
        // prefer the recorded state and fall back to PENDING and FAILED. Any other value,
        // including null, yields null.
        return when (entityState) {
            EntityState.FAILED -> VideoBundleState.ERROR
            EntityState.PENDING -> getPostState(postGid) ?: VideoBundleState.PENDING
            EntityState.UPLOAD_TIMEOUT -> getPostState(postGid) ?: VideoBundleState.FAILED
            else -> null
        }
    }

    @MainThread
    fun getUploadState(uploadId: String?, mediaState: MediaState?): VideoUploadState? {
        // ERROR and PROCESSING map straight to ERROR and UPLOADED. FAILED and PENDING prefer the
        // recorded state and fall back to UPLOAD_FAILED and PENDING.
        return when (mediaState) {
            MediaState.ERROR -> VideoUploadState.ERROR
            MediaState.FAILED -> getUploadState(uploadId) ?: VideoUploadState.UPLOAD_FAILED
            MediaState.PENDING -> getUploadState(uploadId) ?: VideoUploadState.PENDING
            MediaState.PROCESSING -> VideoUploadState.UPLOADED
            else -> null
        }
    }

    /**
     * onStateChanged carries one key's new state, where null means the key was removed.
     * onStatesChanged gives no keys, so a listener must read the states again through the getters.
     */
    interface BundleStateListener {

        fun onStateChanged(bundleId: String, state: VideoBundleState?)

        fun onStatesChanged()
    }

    interface UploadStateListener {

        fun onStateChanged(uploadId: String, state: VideoUploadState?)

        fun onStatesChanged()
    }
}
