/*
 * Coordinates video uploads on one dedicated handler thread: uploads are prepared against the
 * storage API, stored as VideoUpload and VideoBundle rows, and run as VideoUploadJob instances
 * whose listener callbacks flow back into this object. Public entry points run their work inline
 * when already on that thread and otherwise post it, so every *OnThread method and the event
 * collector execute there. Running jobs live in two synchronized maps, one keyed by upload id and
 * one by bundle id, which back the progress and state queries from any thread. Bundled uploads run
 * one at a time, each finished job starting the next, while standalone uploads all start together.
 * Session and post events are only handled after initialize subscribes to them, and initialize
 * also moves stale rows into failure states.
 */
package com.bellenor.feature.media.controller

import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.posts.PostDeletedEvent
import com.bellenor.controller.events.posts.PostUploadFailedEvent
import com.bellenor.db.schema.type.EntityState
import com.bellenor.db.schema.type.MediaState
import com.bellenor.feature.media.model.RoomMediaDatabase
import com.bellenor.feature.media.model.UploadInfo
import com.bellenor.feature.media.model.VideoAttachedType
import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.dao.VideoBundleDao
import com.bellenor.feature.media.model.dao.VideoUploadDao
import com.bellenor.feature.media.model.entities.VideoBundle
import com.bellenor.feature.media.model.entities.VideoUpload
import com.bellenor.feature.media.model.queries.MediaQuery
import com.bellenor.feature.media.model.queries.VideoStateQuery
import com.bellenor.feature.media.utils.VideoUtils
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadRequest
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.SessionCreatedEvent
import com.bellenor.sdk.domain.eventbus.SessionDestroyedEvent
import com.bellenor.sdk.domain.eventbus.SessionOpenedEvent
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Progress and state queries are answered from the in-memory job maps only, so an upload or bundle
 * that has finished or never started yields null here.
 */
object VideoUploadManager : VideoProgressQuery, VideoStateQuery {

    private const val TAG = "video-upload-manager"

    /**
     * A prepare run ends with either onError or onReady, and with neither once it has been
     * cancelled.
     */
    interface PrepareCallback {
        fun onError(error: BellenorError)
        fun onReady(uploadInfos: Map<Uri, UploadInfo>)

        /**
         * Forwards each callback through the given handler so it runs on that handler's looper;
         * with a null handler the call happens inline on the current thread.
         */
        class Dispatcher(
            private val callback: PrepareCallback,
            private val handler: Handler?,
        ) : PrepareCallback {
            private fun dispatch(block: (PrepareCallback) -> Unit) {
                // If post returns false, the result is a non-null false, so the elvis branch does
                // not run and the block is dropped.
                handler?.post {
                    block(callback)
                } ?: block(callback)
            }

            override fun onError(error: BellenorError) = dispatch { it.onError(error) }
            override fun onReady(uploadInfos: Map<Uri, UploadInfo>) = dispatch { it.onReady(uploadInfos) }
        }
    }

    /**
     * Holds the jobs of one bundle in start order; progress is built once in init from the jobs'
     * progress objects, while state reads the bundle entity on each access.
     */
    private class JobBundle(
        val bundle: VideoBundle,
        val uploadJobs: Array<VideoUploadJob>,
    ) {
        val progress: VideoBundleProgress
        val state: VideoBundleState get() = bundle.state

        init {
            progress = VideoBundleProgress(
                bundleId = bundle.id,
                uploads = uploadJobs.map { it.progress }
                    .toTypedArray(),
            )
        }
    }

    /**
     * Started at construction so its looper exists before the Handler below is built.
     */
    private val handlerThread: HandlerThread = HandlerThread("Video-Thread")
        .also { it.start() }

    private val handler: Handler = Handler(handlerThread.looper)

    private val handlerThreadDispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()

    /**
     * SupervisorJob keeps one failed child, such as a prepare request, from cancelling the other
     * coroutines in this scope, and all of them run on the handler thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + handlerThreadDispatcher)

    /**
     * Read on every access rather than cached in a field.
     */
    private val mediaDatabase: RoomMediaDatabase
        get() = RoomMediaDatabase.instance

    private val storageApi: StorageApi by SpondroidSdk.diContainer.inject()

    private val postDao: PostDao by SpondroidSdk.diContainer.inject()

    /**
     * Built with the manager's handler and handed to every upload job.
     */
    private val compressManager: VideoCompressManager = VideoCompressManager(handler)

    /**
     * Running jobs by upload id, standalone and bundled alike; an entry leaves when its job ends
     * or its bundle is removed, so absence means not running. Guarded by synchronizing on the map
     * itself.
     */
    private val uploadJobMap: MutableMap<String, VideoUploadJob> = mutableMapOf()

    /**
     * Running bundles by bundle id, guarded by synchronizing on the map; a present key is what
     * makes retryBundle refuse and abortBundle act.
     */
    private val jobBundleMap: MutableMap<String, JobBundle> = mutableMapOf()

    /**
     * Wraps the Room DAO so every write through delete, update, updateState and upsert is mirrored
     * into stateRecorder; all other methods, such as deleteAllBefore, updateAllStateInState or
     * getAll, pass straight through. Lazy, so the database instance is only touched on first use.
     */
    private val videoBundleDao by lazy {
        val videoBundleDao = mediaDatabase.videoBundleDao()

        object : VideoBundleDao by videoBundleDao {
            // The recorder entry is cleared only when a row was really deleted, so deleting an
            // unknown id leaves recorder state alone.
            override fun delete(id: String): Int {
                val count = videoBundleDao.delete(id)
                if (count > 0) {
                    stateRecorder.setBundleState(id, null)
                }
                return count
            }

            override fun update(entity: VideoBundle) {
                videoBundleDao.update(entity)
                stateRecorder.setBundleState(entity.id, entity.state)
            }

            override fun updateState(id: String, state: VideoBundleState) {
                videoBundleDao.updateState(id, state)
                stateRecorder.setBundleState(id, state)
            }

            override fun upsert(entity: VideoBundle) {
                videoBundleDao.upsert(entity)
                stateRecorder.setBundleState(entity.id, entity.state)
            }
        }
    }

    /**
     * Same mirroring as videoBundleDao, keyed by upload id; deleteBundle and the bulk state
     * updates are delegated unchanged and do not touch the recorder.
     */
    private val videoUploadDao by lazy {
        val videoUploadDao = mediaDatabase.videoUploadDao()

        object : VideoUploadDao by videoUploadDao {
            override fun delete(uploadId: String): Int {
                val count = videoUploadDao.delete(uploadId)
                if (count > 0) {
                    stateRecorder.setUploadState(uploadId, null)
                }
                return count
            }

            override fun update(entity: VideoUpload) {
                videoUploadDao.update(entity)
                stateRecorder.setUploadState(entity.uploadId, entity.state)
            }

            override fun updateState(uploadId: String, state: VideoUploadState) {
                videoUploadDao.updateState(uploadId, state)
                stateRecorder.setUploadState(uploadId, state)
            }

            override fun upsert(entity: VideoUpload) {
                videoUploadDao.upsert(entity)
                stateRecorder.setUploadState(entity.uploadId, entity.state)
            }
        }
    }

    /**
     * Holds progress of finished uploads and bundles, fed by onJobFinished and restoreData and
     * trimmed when bundles or uploads fail, are deleted or are retried.
     */
    val progressRecorder: VideoProgressRecorder by lazy {
        VideoProgressRecorder(this)
    }

    /**
     * In-memory copy of upload and bundle states, kept in step by the DAO wrappers and rebuilt by
     * restoreData.
     */
    val stateRecorder: VideoStateRecorder by lazy {
        VideoStateRecorder()
    }

    /**
     * Routes each job callback to the matching private handler of this object.
     */
    private val jobListener = object : VideoUploadJob.JobListener {
        override fun onJobCanceled(job: VideoUploadJob) = this@VideoUploadManager.onJobCanceled(job)
        override fun onJobError(job: VideoUploadJob, error: BellenorError) = this@VideoUploadManager.onJobError(job, error)
        override fun onJobFailed(job: VideoUploadJob, error: BellenorError) = this@VideoUploadManager.onJobFailed(job, error)
        override fun onJobFinished(job: VideoUploadJob) = this@VideoUploadManager.onJobFinished(job)
        override fun onJobProgress(job: VideoUploadJob, progress: Float) = this@VideoUploadManager.onJobProgress(job, progress)
        override fun onJobStarted(job: VideoUploadJob) = this@VideoUploadManager.onJobStarted(job)
        override fun onJobStopped(job: VideoUploadJob) = this@VideoUploadManager.onJobStopped(job)
    }

    /**
     * Makes initialize do its work once per process even when called from several threads.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Listener events are dispatched through the manager's handler.
     */
    private val eventDispatcher: VideoEventDispatcher by lazy {
        VideoEventDispatcher(handler)
    }

    // Stops all jobs of a running bundle; returns false if the bundle is not running.
    private fun abortBundle(bundleId: String, deleted: Boolean): Boolean {
        // Removing the bundle first means a second abort, or a later job callback reaching
        // removeBundle, finds nothing and does nothing.
        val jobBundle = synchronized(jobBundleMap) { jobBundleMap.remove(bundleId) } ?: return false
        synchronized(uploadJobMap) {
            jobBundle.uploadJobs.forEach { uploadJobMap.remove(it.uploadId) }
        }
        val error = BellenorError.abort()
        // Deleted bundles pass null as the stop state; failed ones pass ERROR.
        val state = if (deleted) null else VideoUploadState.ERROR
        jobBundle.uploadJobs.forEach { job ->
            job.stop(state) {
                eventDispatcher.dispatchUploadEvent { it.onUploadError(job.uploadId, error) }
            }
        }
        // Deleting removes the bundle row and its upload rows; otherwise the row is kept and
        // marked ERROR.
        if (deleted) {
            deleteBundleFromDatabase(bundleId)
        } else {
            updateBundleState(bundleId, VideoBundleState.ERROR)
        }
        eventDispatcher.dispatchBundleEvent { it.onBundleError(bundleId, error) }
        return true
    }

    /**
     * Shared tail of the job callbacks: only while the bundle is still registered does it drop the
     * bundle and all its job ids, persist bundleState and dispatch, so a bundle is reported once
     * even when several of its jobs end.
     */
    private inline fun removeBundle(
        bundleId: String,
        bundleState: VideoBundleState,
        crossinline dispatch: (VideoBundleListener) -> Unit,
    ) {
        val jobBundle = synchronized(jobBundleMap) { jobBundleMap.remove(bundleId) }
        if (jobBundle != null) {
            synchronized(uploadJobMap) {
                jobBundle.uploadJobs.forEach { uploadJobMap.remove(it.uploadId) }
            }
            updateBundleState(bundleId, bundleState)
            eventDispatcher.dispatchBundleEvent { dispatch(it) }
        }
    }

    /**
     * Dispatches only if the upload was still registered, so a second callback for the same job
     * stays silent.
     */
    private inline fun removeUpload(
        uploadId: String,
        crossinline dispatch: (VideoUploadListener) -> Unit,
    ) {
        val upload = synchronized(uploadJobMap) { uploadJobMap.remove(uploadId) }
        if (upload != null) {
            eventDispatcher.dispatchUploadEvent { dispatch(it) }
        }
    }

    /**
     * Every public entry point uses this to choose between running inline and posting to the
     * handler.
     */
    private fun isRunningOnHandlerThread(): Boolean {
        return handler.looper.thread == Thread.currentThread()
    }

    /**
     * Returns false when no job is running for the id; any cleanup afterwards comes through the
     * job's listener callbacks.
     */
    private fun cancelUploadJob(uploadId: String): Boolean {
        val job = getUploadJob(uploadId) ?: return false
        job.cancel()
        return true
    }

    /**
     * Snapshots and empties each map under its lock, then stops jobs and dispatches outside the
     * lock, so no listener code runs while a map is held.
     */
    private fun clearAllJobs() {
        val error = BellenorError.abort()
        synchronized(uploadJobMap) {
            val jobList = uploadJobMap.values
                .toList()
            uploadJobMap.clear()
            jobList
        }.forEach { job ->
            job.stop(null) {
                eventDispatcher.dispatchUploadEvent { it.onUploadError(job.uploadId, error) }
            }
        }
        synchronized(jobBundleMap) {
            val jobBundleList = jobBundleMap.values
                .toList()
            jobBundleMap.clear()
            jobBundleList
        }.forEach { jobBundle ->
            eventDispatcher.dispatchBundleEvent { it.onBundleError(jobBundle.bundle.id, error) }
        }
    }

    /**
     * Posts so the failure is handled on the handler thread whatever thread calls it.
     */
    private fun failUpload(uploadId: String) {
        handler.post {
            failUploadOnThread(uploadId)
        }
    }

    /**
     * A running bundled upload fails its whole bundle; a running standalone upload fails through
     * its job; otherwise the stored row is marked ERROR, along with its bundle if it has one.
     */
    private fun failUploadOnThread(uploadId: String) {
        val job = getUploadJob(uploadId)
        if (job != null) {
            val bundleId = job.bundleId
            if (bundleId != null) {
                failBundleOnThread(bundleId)
            } else {
                job.fail()
            }
            return
        }
        // No running job and no stored row: nothing to fail.
        val upload = videoUploadDao.get(uploadId) ?: return
        videoUploadDao.updateState(uploadId, VideoUploadState.ERROR)
        val bundleId = upload.bundleId
        if (bundleId != null) {
            updateBundleState(bundleId, VideoBundleState.ERROR)
            // Drops recorded progress so a failed bundle or upload no longer reports a finished
            // value.
            progressRecorder.removeBundle(bundleId)
        } else {
            progressRecorder.removeUpload(uploadId)
        }
    }

    private fun failBundle(bundleId: String) {
        handler.post {
            failBundleOnThread(bundleId)
        }
    }

    /**
     * A running bundle is aborted and its recorder entry is then cleared, even though abortBundle
     * just wrote ERROR through the DAO wrapper; a bundle that is not running ends with ERROR in
     * both database and recorder.
     */
    private fun failBundleOnThread(bundleId: String) {
        if (abortBundle(bundleId, false)) {
            Logger.logd(TAG, "bundle aborted-failed: $bundleId")
            progressRecorder.removeBundle(bundleId)
            stateRecorder.setBundleState(bundleId, null)
            return
        }
        Logger.logd(TAG, "bundle failed: $bundleId")
        updateBundleState(bundleId, VideoBundleState.ERROR)
        progressRecorder.removeBundle(bundleId)
    }

    /**
     * Only posts have an attached state; the post overview's state is mapped onto EntityState by
     * constant name, so valueOf throws IllegalArgumentException for a name EntityState lacks.
     */
    private fun getAttachedEntityState(attachedId: String?, attachedType: VideoAttachedType?): EntityState? {
        return when (attachedType) {
            VideoAttachedType.POST -> {
                attachedId?.let(postDao::getPlainPostOverview)?.state?.let { EntityState.valueOf(it.name) }
            }
            else -> null
        }
    }

    /**
     * Maps each video media url of the attached post to its MediaState; null means the type is not
     * POST or the post is not found, and an empty map means the post has no media list.
     * cleanDirtyUploads skips deletion only in the null case.
     */
    private fun getAttachedMediaStates(attachedId: String?, attachedType: VideoAttachedType?): Map<String, MediaState>? {
        return when (attachedType) {
            VideoAttachedType.POST -> {
                attachedId?.let(postDao::getPlainPostOverview)?.let {
                    it.mediaList?.filter { media -> media.type == PostMediaType.VIDEO }
                        ?.associate { media -> media.url to MediaState.fromProtocolString(media.videoState?.name) }
                        ?: emptyMap()
                }
            }
            else -> null
        }
    }

    private fun getJobBundle(bundleId: String): JobBundle? {
        return synchronized(jobBundleMap) {
            jobBundleMap[bundleId]
        }
    }

    private fun getUploadJob(uploadId: String): VideoUploadJob? {
        return synchronized(uploadJobMap) {
            uploadJobMap[uploadId]
        }
    }

    /**
     * Null once the job has left the map, even after a successful finish.
     */
    override fun getUploadProgress(uploadId: String): Float? {
        return getUploadJob(uploadId)?.progress?.value
    }

    override fun getUploadState(uploadId: String?): VideoUploadState? {
        return uploadId?.let { getUploadJob(uploadId)?.state }
    }

    override fun getBundleProgress(bundleId: String): Float? {
        return getJobBundle(bundleId)?.progress?.value
    }

    override fun getBundleState(bundleId: String?): VideoBundleState? {
        return bundleId?.let { getJobBundle(bundleId)?.state }
    }

    /**
     * Startup repair, in order: drop rows older than the cutoff, delete rows whose attached post
     * no longer needs them, then move rows left in in-flight states into failure states.
     */
    private fun initData() {
        // Cutoff is DateUtils.WEEK_IN_MILLIS before now; older rows of both tables go through
        // deleteAllBefore.
        val timestamp = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS
        videoBundleDao.deleteAllBefore(timestamp).takeIf { it > 0 }?.let {
            Logger.logd(TAG, "$it outdated bundles are deleted")
        }
        videoUploadDao.deleteAllBefore(timestamp).takeIf { it > 0 }?.let {
            Logger.logd(TAG, "$it outdated uploads are deleted")
        }
        cleanDirtyUploads()
        // PENDING bundles become FAILED; this bulk update goes straight to the DAO, so
        // stateRecorder is not changed here.
        videoBundleDao.updateAllStateInState(
            targetState = VideoBundleState.FAILED,
            sourceState = VideoBundleState.PENDING,
        ).takeIf { it > 0 }?.let {
            Logger.logd(TAG, "$it bundles are set as FAILED")
        }
        // Standalone uploads only; bundled uploads keep their states and are judged through their
        // bundle.
        videoUploadDao.updateAllStandaloneStateInStates(
            targetState = VideoUploadState.UPLOAD_FAILED,
            sourceStates = listOf(VideoUploadState.PENDING, VideoUploadState.COMPRESS_IGNORED),
        ).takeIf { it > 0 }?.let {
            Logger.logd(TAG, "$it uploads are set as UPLOAD_FAILED")
        }
        // UPLOADED standalone rows become PROCESS_FAILED.
        videoUploadDao.updateAllStandaloneStateInStates(
            targetState = VideoUploadState.PROCESS_FAILED,
            sourceStates = listOf(VideoUploadState.UPLOADED),
        ).takeIf { it > 0 }?.let {
            Logger.logd(TAG, "$it uploads are set as PROCESS_FAILED")
        }
    }

    /**
     * A canceled job counts as a bundle failure carrying an abort error.
     */
    private fun onJobCanceled(job: VideoUploadJob) {
        removeUpload(job.uploadId) {
            it.onUploadCanceled(job.uploadId)
        }
        job.bundleId?.let { bundleId ->
            removeBundle(bundleId, VideoBundleState.FAILED) {
                it.onBundleFailed(bundleId, BellenorError.abort())
            }
        }
    }

    /**
     * An error maps to bundle state ERROR, whereas failures and cancels map to FAILED; retryBundle
     * later refuses a bundle holding any upload in ERROR.
     */
    private fun onJobError(job: VideoUploadJob, error: BellenorError) {
        removeUpload(job.uploadId) {
            it.onUploadError(job.uploadId, error)
        }
        job.bundleId?.let { bundleId ->
            removeBundle(bundleId, VideoBundleState.ERROR) {
                it.onBundleError(bundleId, error)
            }
        }
    }

    private fun onJobFailed(job: VideoUploadJob, error: BellenorError) {
        removeUpload(job.uploadId) {
            it.onUploadFailed(job.uploadId, error)
        }
        job.bundleId?.let { bundleId ->
            removeBundle(bundleId, VideoBundleState.FAILED) {
                it.onBundleFailed(bundleId, error)
            }
        }
    }

    /**
     * Progress is recorded first, so a finished upload keeps a progress value after it leaves the
     * job map.
     */
    private fun onJobFinished(job: VideoUploadJob) {
        progressRecorder.addUpload(job.progress)
        val bundleId = job.bundleId
        if (bundleId != null) {
            // Bundled uploads stay in uploadJobMap until the whole bundle is removed, so only the
            // event is sent here.
            eventDispatcher.dispatchUploadEvent { it.onUploadFinished(job.uploadId) }
            // Bundle jobs run one after another: start the next unfinished one.
            val nextJob = synchronized(jobBundleMap) {
                jobBundleMap[bundleId]?.uploadJobs
                    ?.find { finishingJob -> finishingJob != job && synchronized(finishingJob) { finishingJob.state != VideoUploadState.FINISHED } }
            }
            if (nextJob != null) {
                nextJob.start()
            } else {
                // Bundle progress is stored before removeBundle drops the JobBundle that holds it.
                getJobBundle(bundleId)?.let {
                    progressRecorder.addBundle(it.progress)
                }
                removeBundle(bundleId, VideoBundleState.UPLOADED) {
                    it.onBundleFinished(bundleId)
                }
            }
        } else {
            removeUpload(job.uploadId) {
                it.onUploadFinished(job.uploadId)
            }
        }
    }

    /**
     * Sends the upload's own progress, then the current value of its bundle's combined progress
     * object.
     */
    private fun onJobProgress(job: VideoUploadJob, progress: Float) {
        eventDispatcher.dispatchUploadEvent { it.onUploadProgress(job.uploadId, progress) }
        job.bundleId?.let { bundleId ->
            getJobBundle(bundleId)?.let {
                val value = it.progress.value
                eventDispatcher.dispatchBundleEvent { dispatcher -> dispatcher.onBundleProgress(bundleId, value) }
            }
        }
    }

    private fun onJobStarted(job: VideoUploadJob) {
        eventDispatcher.dispatchUploadEvent { it.onUploadStarted(job.uploadId) }
    }

    private fun onJobStopped(job: VideoUploadJob) {
        eventDispatcher.dispatchUploadEvent { it.onUploadStopped(job.uploadId) }
    }

    /**
     * Starts the chain at index 0 with an insertion-ordered map, so onReady lists infos in the
     * order of uris.
     */
    private fun prepare(
        uris: List<Uri>,
        groupGid: String,
        callback: PrepareCallback,
        cancelHandle: CancelHandle.Reference,
    ) {
        val map: MutableMap<Uri, UploadInfo> = LinkedHashMap()
        prepare(uris, groupGid, 0, object : PrepareCallback {
            override fun onError(error: BellenorError) { callback.onError(error) }
            override fun onReady(uploadInfos: Map<Uri, UploadInfo>) { callback.onReady(uploadInfos) }
        }, map, cancelHandle)
    }

    // Prepares the uploads one uri at a time, then reports all collected upload infos.
    private fun prepare(
        uris: List<Uri>,
        groupGid: String,
        index: Int,
        callback: PrepareCallback,
        uploadInfos: MutableMap<Uri, UploadInfo>,
        cancelHandle: CancelHandle.Reference,
    ) {
        // Checked before each step, so a cancel between steps ends the chain without calling
        // either callback.
        if (cancelHandle.isCancelled()) {
            return
        }
        if (index < uris.size) {
            val uri = uris[index]
            // Unreadable media ends the whole run with an error; infos collected for earlier uris
            // are not delivered.
            val info = MediaQuery.create(com.bellenor.Runtime.contentResolver, uri)
                ?.query()
            if (info == null) {
                callback.onError(BellenorError(12, "invalid media uri: $uri"))
                return
            }
            val fileSummary = FileSummary.load(com.bellenor.Runtime.applicationContext, uri)
            // Example: a file with an unsupported extension but a supported mime type keeps its
            // base name and takes the mime type's extension; otherwise the original name is kept,
            // or video.mp4 when there is none.
            val filename = if (!VideoUtils.supportExtension(fileSummary.fileExtension) && VideoUtils.supportMimeType(info.mimeType)) {
                fileSummary.filenameWithoutExtension + "." + VideoUtils.getExtensionByMimeType(info.mimeType)
            } else {
                fileSummary.filename ?: "video.mp4"
            }
            // Lazy start lets the cancel handle point at this job before it runs. The call for the
            // next uri is made inside this coroutine, so requests go strictly one after another.
            val job = coroutineScope.launch(start = CoroutineStart.LAZY) {
                try {
                    val apiPrepareUploadResponse = storageApi.prepareUpload(
                        storageContext = StorageContext.group(groupGid),
                        request = ApiPrepareUploadRequest(
                            context = UploadContext.GROUP,
                            type = UploadType.VIDEO,
                            usage = UploadUsage.POST_VIDEO,
                            fileName = filename,
                        ),
                    )
                    uploadInfos[uri] = UploadInfo(
                        filename = filename,
                        width = info.orientedWidth,
                        height = info.orientedHeight,
                        duration = info.duration,
                        uploadId = apiPrepareUploadResponse.id,
                        uploadUrl = apiPrepareUploadResponse.uploadUrl,
                        localMediaUri = uri.toString(),
                    )
                    prepare(uris, groupGid, index + 1, callback, uploadInfos, cancelHandle)
                } catch (e: Throwable) {
                    // Rethrown so a cancel is not reported through onError.
                    if (e is CancellationException) throw e
                    callback.onError(BellenorError.from(e))
                }
            }
            // Replaced at every step, so cancelling the handle targets the request currently in
            // flight.
            cancelHandle.set(object : CancelHandle {
                override fun cancel() {
                    job.cancel()
                }

                override fun isCancelled(): Boolean {
                    return job.isCancelled
                }
            })
            job.start()
        } else {
            // Reached when index equals the size, including at once for an empty list, which
            // yields an empty map.
            callback.onReady(uploadInfos)
        }
    }

    /**
     * Off the handler thread this returns null when the post fails; on it, the raw callback is
     * used and fires on the handler thread.
     */
    fun prepare(uris: List<Uri>, groupGid: String, callback: PrepareCallback): CancelHandle? {
        val cancelHandle = CancelHandle.Reference()
        if (isRunningOnHandlerThread()) {
            prepare(uris, groupGid, callback, cancelHandle)
            return cancelHandle
        }
        // Results are delivered on the caller's looper, or the main looper if it has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        return handler.post {
            prepare(
                uris = uris,
                groupGid = groupGid,
                callback = PrepareCallback.Dispatcher(callback, Handler(looper)),
                cancelHandle = cancelHandle,
            )
        }.let {
            if (it) cancelHandle else null
        }
    }

    /**
     * Empties every table, all running work and both recorders.
     */
    private fun clearData() {
        Logger.logd(TAG, "clear data")
        mediaDatabase.clearAllTables()
        clearAllJobs()
        progressRecorder.clear()
        stateRecorder.clear()
    }

    /**
     * False when no job is running for the id; otherwise the job's own answer.
     */
    private fun processOnThread(uploadId: String, attachedId: String): Boolean {
        return getUploadJob(uploadId)?.process(attachedId) ?: false
    }

    /**
     * On the handler thread this returns the job's answer; elsewhere it only tells whether the
     * task was posted.
     */
    fun process(uploadId: String, attachedId: String): Boolean {
        return if (isRunningOnHandlerThread()) {
            processOnThread(uploadId, attachedId)
        } else {
            handler.post {
                processOnThread(uploadId, attachedId)
            }
        }
    }

    /**
     * Rebuilds both recorders from the database: every stored state, progress for finished
     * standalone uploads, and per-upload progress for bundles stored as UPLOADED.
     */
    private fun restoreData() {
        Logger.logd(TAG, "restore data")
        val uploads = videoUploadDao.getAll()
        val bundles = videoBundleDao.getAll()
        val uploadStateMap = mutableMapOf<String, VideoUploadState>()
        val bundleStateMap = mutableMapOf<String, VideoBundleState>()
        val standaloneUploadProgressList = mutableListOf<VideoUploadProgress>()
        val bundleProgressMap = mutableMapOf<String, MutableMap<String, VideoUploadProgress>>()
        bundles.forEach { bundle ->
            bundleStateMap[bundle.id] = bundle.state
            // Only UPLOADED bundles get a slot, so uploads of other bundles fall through the ?.let
            // below and get no progress.
            if (bundle.state == VideoBundleState.UPLOADED) {
                bundleProgressMap[bundle.id] = mutableMapOf()
            }
        }
        uploads.forEach { upload ->
            val uploadId = upload.uploadId
            val bundleId = upload.bundleId
            uploadStateMap[uploadId] = upload.state
            if (bundleId == null) {
                if (upload.isFinished()) {
                    standaloneUploadProgressList.add(
                        VideoUploadProgress(
                            uploadId = uploadId,
                            duration = upload.duration,
                            processTimestamp = upload.processTimestamp,
                        ),
                    )
                }
            } else {
                bundleProgressMap[bundleId]?.let {
                    it[uploadId] = VideoUploadProgress(
                        uploadId = uploadId,
                        duration = upload.duration,
                        processTimestamp = upload.processTimestamp,
                    )
                }
            }
        }
        stateRecorder.setUploadStates(uploadStateMap)
        stateRecorder.setBundleStates(bundleStateMap)
        progressRecorder.addUploads(standaloneUploadProgressList)
        // A bundle with no stored upload is left out instead of being recorded with an empty
        // array.
        progressRecorder.addBundles(
            bundleProgressMap.filterValues { it.isNotEmpty() }
                .map { e ->
                    VideoBundleProgress(
                        bundleId = e.key,
                        uploads = e.value.values.toTypedArray(),
                    )
                },
        )
    }

    /**
     * Deletes bundles whose attached post is PUBLISHED, and standalone uploads whose remote url
     * the attached post lists as COMPLETE or does not list at all.
     */
    private fun cleanDirtyUploads() {
        videoBundleDao.getAll()
            .forEach { bundle ->
                if (getAttachedEntityState(bundle.attachedId, bundle.attachedType) == EntityState.PUBLISHED &&
                    deleteBundleFromDatabase(bundle.id) > 0
                ) {
                    Logger.logd(TAG, "delete bundle due to attached entity has been published: $bundle")
                }
            }
        videoUploadDao.getAllStandalone()
            .mapNotNull { upload ->
                val attachedId = upload.attachedId
                val attachedType = upload.attachedType
                val remoteVideoUrl = upload.remoteVideoUrl
                if (attachedId != null && attachedType != null && !remoteVideoUrl.isNullOrEmpty()) {
                    attachedType to (attachedId to upload)
                } else {
                    null
                }
            }
            .groupBy (
                keySelector = { it.first },
                valueTransform = { it.second },
            )
            .mapValues {
                it.value.groupBy (
                    keySelector = { e -> e.first },
                    valueTransform = { e -> e.second },
                )
            }
            .forEach {
                it.value.forEach { e ->
                    val mediaStates = getAttachedMediaStates(e.key, it.key)
                    if (mediaStates != null) {
                        e.value.forEach { upload ->
                            when (mediaStates[upload.remoteVideoUrl]) {
                                null, MediaState.COMPLETE -> if (videoUploadDao.delete(upload.uploadId) > 0) {
                                    Logger.logd(TAG, "remove standalone upload due to attached media is complete: $upload")
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
    }

    /**
     * Posts so deletion runs on the handler thread.
     */
    private fun deleteBundle(bundleId: String) {
        handler.post {
            deleteBundleOnThread(bundleId)
        }
    }

    /**
     * A running bundle is aborted with deleted set, which stops its jobs and deletes its rows;
     * otherwise only stored rows go, and recorders are cleared only when something was removed.
     */
    private fun deleteBundleOnThread(bundleId: String) {
        if (abortBundle(bundleId, true)) {
            Logger.logd(TAG, "bundle aborted-deleted: $bundleId")
            progressRecorder.removeBundle(bundleId)
            stateRecorder.setBundleState(bundleId, null)
            return
        }
        deleteBundleFromDatabase(bundleId)
            .takeIf { it > 0 }?.let {
                Logger.logd(TAG, "bundle deleted: $bundleId")
                progressRecorder.removeBundle(bundleId)
                stateRecorder.setBundleState(bundleId, null)
            }
    }

    /**
     * Deletes the bundle row and all its uploads in one transaction and returns the summed count;
     * a bundle with three uploads gives 1 + 3 = 4. Callers only compare it with zero.
     */
    private fun deleteBundleFromDatabase(bundleId: String): Int {
        var count = 0
        mediaDatabase.transaction {
            count += videoBundleDao.delete(bundleId)
            count += videoUploadDao.deleteBundle(bundleId)
        }
        return count
    }

    private fun initializeOnThread() {
        initData()
    }

    /**
     * Repairs rows on the handler thread and subscribes to session and post events; the collector
     * runs in the handler-thread scope, so each event is handled there in arrival order.
     */
    fun initialize() {
        if (initialized.compareAndSet(false, true)) {
            handler.post {
                initializeOnThread()
            }
            coroutineScope.launch {
                EventBus.observe(
                    categories = arrayOf(EventCategories.Session, EventCategories.Post),
                ).collect { event ->
                    when (event) {
                        is SessionCreatedEvent,
                        is SessionDestroyedEvent,
                        -> clearData()

                        is SessionOpenedEvent -> restoreData()

                        is PostUploadFailedEvent -> {
                            // A post's bundle id is derived from its gid; failBundle posts the
                            // work instead of running it inside the collector.
                            Logger.logd(TAG, "post upload failed: ${event.postGid}")
                            failBundle(VideoBundle.bundleIdForPost(event.postGid))
                        }

                        is PostDeletedEvent -> deleteBundle(VideoBundle.bundleIdForPost(event.postGid))
                    }
                }
            }
        }
    }

    /**
     * Refuses when the bundle is still running, not stored, has no uploads, has every upload
     * FINISHED, or has any upload in ERROR; otherwise builds one job per stored upload, finished
     * ones included.
     */
    private fun retryBundleOnThread(bundleId: String, groupGid: String): Boolean {
        synchronized(jobBundleMap) {
            if (bundleId in jobBundleMap) return false
        }
        val bundle = videoBundleDao.get(bundleId) ?: return false
        // The returns inside this block leave retryBundleOnThread itself, since synchronized is an
        // inline function.
        val jobs = synchronized(this) {
            val uploads = videoUploadDao.getBundle(bundleId)
            if (uploads.isEmpty()) {
                return false
            }
            // Example: states FINISHED and UPLOAD_FAILED give a count of 1 and the retry goes on;
            // two FINISHED give 0 and it is refused.
            if (uploads.count { it.state != VideoUploadState.FINISHED } < 1) {
                Logger.loge(TAG, "retry on finished bundle")
                return false
            }
            if (uploads.any { it.state == VideoUploadState.ERROR }) {
                Logger.loge(TAG, "retry on error bundle")
                return false
            }
            uploads.map { upload ->
                VideoUploadJob(
                    coroutineScope = coroutineScope,
                    compressManager = compressManager,
                    videoUploadDao = videoUploadDao,
                    storageApi = storageApi,
                    listener = jobListener,
                    video = upload,
                    groupGid = groupGid,
                )
            }
        }
        // Old bundle progress is dropped before the jobs register again.
        progressRecorder.removeBundle(bundleId)
        enqueueJobs(jobs, bundle)
        return true
    }

    fun retryBundle(bundleId: String, groupGid: String): Boolean {
        return if (isRunningOnHandlerThread()) {
            retryBundleOnThread(bundleId, groupGid)
        } else {
            handler.post {
                retryBundleOnThread(bundleId, groupGid)
            }
        }
    }

    /**
     * Goes through the wrapper, so the recorder follows the database.
     */
    private fun updateBundleState(bundleId: String, bundleState: VideoBundleState) {
        videoBundleDao.updateState(bundleId, bundleState)
    }

    /**
     * Writes the bundle as PENDING and every upload in one transaction before any job exists, then
     * hands the jobs to enqueueJobs.
     */
    private fun enqueueUploads(uploads: List<VideoUpload>, groupGid: String, bundle: VideoBundle?) {
        if (uploads.isEmpty()) {
            return
        }
        val jobs = mutableListOf<VideoUploadJob>()
        mediaDatabase.transaction {
            if (bundle != null) {
                bundle.state = VideoBundleState.PENDING
                videoBundleDao.upsert(bundle)
            }
            uploads.forEach { upload ->
                videoUploadDao.upsert(upload)
                jobs.add(
                    VideoUploadJob(
                        coroutineScope = coroutineScope,
                        compressManager = compressManager,
                        videoUploadDao = videoUploadDao,
                        storageApi = storageApi,
                        listener = jobListener,
                        video = upload,
                        groupGid = groupGid,
                    ),
                )
            }
        }
        enqueueJobs(jobs, bundle)
    }

    /**
     * For a bundle the list must be non-empty, as first() throws otherwise; both callers return
     * early on empty input.
     */
    private fun enqueueJobs(uploadJobs: List<VideoUploadJob>, bundle: VideoBundle?) {
        // Jobs are registered before any starts, so their first callbacks find them in the maps.
        synchronized(uploadJobMap) {
            uploadJobs.forEach { uploadJobMap[it.uploadId] = it }
        }
        if (bundle != null) {
            synchronized(jobBundleMap) {
                jobBundleMap[bundle.id] = JobBundle(
                    bundle = bundle,
                    uploadJobs = uploadJobs.toTypedArray(),
                )
            }
        }
        if (bundle == null) {
            // Standalone uploads all start at once.
            uploadJobs.forEach (VideoUploadJob::start)
        } else {
            if (bundle.state != VideoBundleState.PENDING) {
                bundle.state = VideoBundleState.PENDING
                updateBundleState(bundle.id, VideoBundleState.PENDING)
            }
            eventDispatcher.dispatchBundleEvent { it.onBundleStarted(bundle.id) }
            // Only the first bundled job starts here; onJobFinished starts each following one.
            uploadJobs.first().start()
        }
    }

    /**
     * Returns null, writing nothing, for an empty list, a bundle id already running or stored, or
     * any upload id already running.
     */
    private fun createVideoUploads(
        uploadInfos: List<UploadInfo>,
        attachedId: String?,
        attachedType: VideoAttachedType?,
        bundleId: String?,
    ): List<VideoUpload>? {
        if (uploadInfos.isEmpty()) {
            Logger.loge(TAG, "empty upload request")
            return null
        }
        if (bundleId != null && (getJobBundle(bundleId) != null || videoBundleDao.get(bundleId) != null)) {
            Logger.loge(TAG, "bundle already existed: $bundleId")
            return null
        }
        uploadInfos.find { getUploadJob(it.uploadId) != null }?.let {
            Logger.loge(TAG, "upload is running: ${it.uploadId}")
            return null
        }
        // Keeps the first info per upload id: ids a, b, a give uploads for a and b, in that order.
        return LinkedHashSet<String>()
            .let { uploadIds ->
                uploadInfos.mapNotNull { uploadInfo ->
                    if (uploadIds.add(uploadInfo.uploadId)) {
                        VideoUpload(
                            uploadId = uploadInfo.uploadId,
                            uploadUrl = uploadInfo.uploadUrl,
                            localVideoUri = uploadInfo.localMediaUri,
                            filename = uploadInfo.filename,
                            attachedId = attachedId,
                            attachedType = attachedType,
                            bundleId = bundleId,
                            duration = uploadInfo.duration,
                            remoteVideoUrl = uploadInfo.remoteMediaUrl,
                            remoteVideoThumbnailUrl = uploadInfo.remoteThumbnailUrl,
                        )
                    } else {
                        null
                    }
                }
            }
    }

    private fun uploadOnThread(
        uploadInfos: List<UploadInfo>,
        groupGid: String,
        bundle: VideoBundle,
    ): Boolean {
        val uploads = createVideoUploads(
            uploadInfos = uploadInfos,
            attachedId = bundle.attachedId,
            attachedType = bundle.attachedType,
            bundleId = bundle.id,
        ) ?: return false
        enqueueUploads(
            uploads = uploads,
            groupGid = groupGid,
            bundle = bundle,
            )
        return true
    }

    /**
     * Off the handler thread the result only says whether the task was posted, not whether uploads
     * were enqueued.
     */
    fun upload(
        uploadInfos: List<UploadInfo>,
        groupGid: String,
        bundle: VideoBundle,
    ): Boolean {
        return if (isRunningOnHandlerThread()) {
            // bundle.copy() is the object that enqueueUploads later marks PENDING and upserts.
            uploadOnThread(uploadInfos, groupGid, bundle.copy())
        } else {
            handler.post {
                uploadOnThread(uploadInfos, groupGid, bundle.copy())
            }
        }
    }

    private fun uploadOnThread(
        uploadInfos: List<UploadInfo>,
        groupGid: String,
        attachedId: String?,
        attachedType: VideoAttachedType?,
    ): Boolean {
        val uploads = createVideoUploads(
            uploadInfos = uploadInfos,
            attachedId = attachedId,
            attachedType = attachedType,
            bundleId = null,
        ) ?: return false
        enqueueUploads(
            uploads = uploads,
            groupGid = groupGid,
            bundle = null,
        )
        return true
    }

    /**
     * Standalone uploads, optionally tied to an attached entity so cleanDirtyUploads can later
     * match them against that entity's media.
     */
    fun upload(
        uploadInfos: List<UploadInfo>,
        groupGid: String,
        attachedId: String? = null,
        attachedType: VideoAttachedType? = null,
    ): Boolean {
        return if (isRunningOnHandlerThread()) {
            uploadOnThread(uploadInfos, groupGid, attachedId, attachedType)
        } else {
            handler.post {
                uploadOnThread(uploadInfos, groupGid, attachedId, attachedType)
            }
        }
    }

    /**
     * Same threading as process: off the handler thread the result is whether the task was posted.
     */
    fun cancelUpload(uploadId: String): Boolean {
        return if (isRunningOnHandlerThread()) {
            cancelUploadJob(uploadId)
        } else {
            handler.post {
                cancelUploadJob(uploadId)
            }
        }
    }
}
