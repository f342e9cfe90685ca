/*
 * Keeps last-known progress values for video bundles and uploads, keyed by id, as a fallback for
 * the live uploadingQuery. Reads ask uploadingQuery first and use the stored value only when it
 * returns null. Adding a bundle also indexes each of its uploads, so removing that bundle drops
 * them too. Every mutation is handed to ThreadUtils.runOnMainThread, matching the main-thread
 * asserts on reads.
 */
package com.bellenor.feature.media.controller

import androidx.annotation.MainThread
import com.bellenor.feature.media.model.entities.VideoBundle
import com.bellenor.utils.Logger
import com.bellenor.utils.ThreadUtils

class VideoProgressRecorder(private val uploadingQuery: VideoProgressQuery)
    : VideoProgressQuery {

    /**
     * Holds uploads added directly and uploads added as part of a bundle; a later entry with the
     * same uploadId replaces the earlier one.
     */
    private val uploadProgressMap = linkedMapOf<String, VideoUploadProgress>()
    private val bundleProgressMap = linkedMapOf<String, VideoBundleProgress>()

    internal fun addBundle(bundle: VideoBundleProgress) {
        addBundles(listOf(bundle))
    }

    internal fun addBundles(bundles: List<VideoBundleProgress>) {
        // An empty list returns here, so no main-thread work is scheduled for it.
        if (bundles.isEmpty()) {
            return
        }
        ThreadUtils.runOnMainThread {
            bundles.forEach {
                Logger.logd(TAG, "add bundle: " + it.bundleId)
                bundleProgressMap[it.bundleId] = it
                // Indexing a bundle's uploads lets getUploadProgress answer for them without a
                // separate addUploads call.
                it.uploads.forEach {
                    uploadProgressMap[it.uploadId] = it
                }
            }
        }
    }

    internal fun addUpload(upload: VideoUploadProgress) {
        addUploads(listOf(upload))
    }

    internal fun addUploads(uploads: List<VideoUploadProgress>) {
        if (uploads.isEmpty()) {
            return
        }
        ThreadUtils.runOnMainThread {
            uploads.forEach {
                Logger.logd(TAG, "add upload: " + it.uploadId)
                uploadProgressMap[it.uploadId] = it
            }
        }
    }

    internal fun clear() {
        Logger.logd(TAG, "clear")
        ThreadUtils.runOnMainThread {
            uploadProgressMap.clear()
            bundleProgressMap.clear()
        }
    }

    @MainThread
    override fun getBundleProgress(bundleId: String): Float? {
        ThreadUtils.assertMainThread()
        // Only a null from uploadingQuery falls through: if it reports 0.4f, a stored 0.9f is
        // ignored.
        return uploadingQuery.getBundleProgress(bundleId) ?: bundleProgressMap[bundleId]?.value
    }

    @MainThread
    fun getPostProgress(postGid: String): Float? {
        return getBundleProgress(VideoBundle.bundleIdForPost(postGid))
    }

    @MainThread
    override fun getUploadProgress(uploadId: String): Float? {
        ThreadUtils.assertMainThread()
        return uploadingQuery.getUploadProgress(uploadId) ?: uploadProgressMap[uploadId]?.value
    }

    internal fun removeBundle(bundleId: String) {
        Logger.logd(TAG, "remove bundle: " + bundleId)
        ThreadUtils.runOnMainThread {
            // Only uploads listed in the stored bundle are removed; uploads added separately stay,
            // and an unknown bundleId removes nothing.
            val state = bundleProgressMap.remove(bundleId)
            state?.uploads?.forEach {
                uploadProgressMap.remove(it.uploadId)
            }
        }
    }

    internal fun removeUpload(uploadId: String) {
        Logger.logd(TAG, "remove upload: " + uploadId)
        ThreadUtils.runOnMainThread {
            uploadProgressMap.remove(uploadId)
        }
    }

    companion object {

        const val TAG = "VideoProgressRecorder"
    }
}
