/*
 * Resets the upload manager: it empties every database table, removes all running upload jobs and
 * job bundles from the manager's maps, notifies listeners of each with one shared error, and
 * finally empties the progress, upload state and bundle state recorders. Each map is copied and
 * cleared while holding its own lock, and the stops and notifications run after the lock is
 * released.
 */
package com.bellenor.sdk.data.video

/**
 * 清空数据
 */
internal class VideoUploadManagerClearData(private val manager: VideoUploadManager) {

    /**
     * 清空数据
     *
     * 包括数据库和记录
     */
    fun clearData() {
        manager.logger.info("clear data")

        // 清空数据库
        manager.mediaDatabase.clearAllTables()

        // One exception instance is created and handed to every upload and bundle listener, so all
        // of them receive the same object.
        val exception = RuntimeException("cleared by user")

        // 停止上传任务
        val uploadJobs: List<VideoUploadJob>
        // Copying the values before clearing lets the jobs be stopped outside the lock, and the
        // progress map is rebuilt while still locked so it matches the now empty job map.
        synchronized(manager.uploadJobMap) {
            uploadJobs = manager.uploadJobMap.values.toList()
            manager.uploadJobMap.clear()
            manager.updateUploadJobProgressMap()
        }
        uploadJobs.forEach { uploadJob ->
            uploadJob.stop(null) {
                manager.eventDispatcher.dispatchUploadEvent { listener ->
                    notifyUploadError(uploadJob, exception, listener)
                }
            }
        }

        // 停止捆绑任务
        val jobBundles: List<VideoUploadManager.JobBundle>
        synchronized(manager.jobBundleMap) {
            jobBundles = manager.jobBundleMap.values.toList()
            manager.jobBundleMap.clear()
            manager.updateJobBundleProgressMap()
        }
        // Bundles are not stopped here; each one only triggers a bundle error event with its
        // bundle id.
        jobBundles.forEach { jobBundle ->
            manager.eventDispatcher.dispatchBundleEvent { listener ->
                notifyBundleError(jobBundle, exception, listener)
            }
        }

        // 清空进度表
        manager.progressRecorder.clear()
        // 清空上传状态表
        manager.uploadStateRecorder.clear()
        // 清空捆绑状态表
        manager.bundleStateRecorder.clear()
    }

    private companion object {

        private fun notifyUploadError(uploadJob: VideoUploadJob, exception: RuntimeException, listener: VideoUploadListener) {
            listener.onUploadError(uploadJob.uploadId, exception)
        }

        private fun notifyBundleError(jobBundle: VideoUploadManager.JobBundle, exception: RuntimeException, listener: VideoBundleListener) {
            listener.onBundleError(jobBundle.bundle.id, exception)
        }
    }
}
