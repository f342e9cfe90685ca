/*
 * Records progress values for video bundles and their uploads, and answers progress queries. The
 * wrapped querier is asked first, and the recorded values are used only when it returns null.
 * Writers lock on the instance, change a copy of the current map and then publish an immutable
 * replacement to a volatile field, so readers never lock and always see a whole map. A bundle
 * carries its uploads, so adding or removing a bundle also adds or removes their entries.
 */
package com.bellenor.sdk.data.video

import com.bellenor.sdk.domain.query.VideoProgressQuerier

class VideoProgressRecorder(
    private val uploadingQuery: VideoProgressQuerier
) : VideoProgressQuerier {
    /**
     * This map is replaced as a whole and never changed in place, so getUploadProgress can read it
     * without the lock.
     */
    @Volatile
    private var uploadProgressMap: Map<String, VideoUploadProgress> = emptyMap()

    @Volatile
    private var bundleProgressMap: Map<String, VideoBundleProgress> = emptyMap()

    internal fun addBundle(bundle: VideoBundleProgress) {
        addBundles(listOf(bundle))
    }

    internal fun addBundles(bundles: List<VideoBundleProgress>) {
        // An empty list returns early, skipping the lock and both map copies.
        if (bundles.isEmpty()) return
        synchronized(this) {
            val bundlesMutable = bundleProgressMap.toMutableMap()
            val uploadsMutable = uploadProgressMap.toMutableMap()
            bundles.forEach { bundle ->
                bundlesMutable[bundle.bundleId] = bundle
                bundle.uploads.forEach { upload ->
                    uploadsMutable[upload.uploadId] = upload
                }
            }
            bundleProgressMap = bundlesMutable.toMap()
            uploadProgressMap = uploadsMutable.toMap()
        }
    }

    internal fun addUpload(upload: VideoUploadProgress) {
        addUploads(listOf(upload))
    }

    internal fun addUploads(uploads: List<VideoUploadProgress>) {
        if (uploads.isEmpty()) return
        synchronized(this) {
            val uploadsMutable = uploadProgressMap.toMutableMap()
            uploads.forEach { upload ->
                uploadsMutable[upload.uploadId] = upload
            }
            uploadProgressMap = uploadsMutable.toMap()
        }
    }

    internal fun clear() {
        synchronized(this) {
            uploadProgressMap = emptyMap()
            bundleProgressMap = emptyMap()
        }
    }

    override fun getBundleProgress(bundleId: String): Float? {
        // A non-null live value always wins: if the querier gives 0.7 and the recorded value is
        // 0.4, the result is 0.7; if the querier gives null, the result is 0.4.
        return uploadingQuery.getBundleProgress(bundleId) ?: bundleProgressMap[bundleId]?.value
    }

    override fun getUploadProgress(uploadId: String): Float? {
        return uploadingQuery.getUploadProgress(uploadId) ?: uploadProgressMap[uploadId]?.value
    }

    internal fun removeBundle(bundleId: String) {
        synchronized(this) {
            val bundle = bundleProgressMap[bundleId]
            if (bundle != null) {
                val ids = bundle.uploads.map { upload -> upload.uploadId }.toSet()
                // This drops the bundle's uploads even if they were also added on their own
                // through addUpload; an unknown bundleId leaves both maps unchanged.
                uploadProgressMap = uploadProgressMap - ids
            }
            bundleProgressMap = bundleProgressMap - bundleId
        }
    }

    internal fun removeUpload(uploadId: String) {
        synchronized(this) {
            uploadProgressMap = uploadProgressMap - uploadId
        }
    }
}
