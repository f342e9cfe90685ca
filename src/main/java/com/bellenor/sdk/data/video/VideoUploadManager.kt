/*
 * Manages video uploads, either standalone or grouped into bundles. Requests become database rows
 * and VideoUploadJob instances, and job callbacks then update the in-memory maps, the stored
 * states, the recorders and the listeners. Public suspend methods switch onto a dispatcher built
 * from the supplied Handler, so the in-context helpers run on that handler's thread. The job maps
 * are guarded by synchronized blocks, and volatile snapshots of their progress serve the progress
 * queries. Bundle jobs run one after another, while standalone jobs start together. initialize
 * prunes and fixes stored rows, and restoreData rebuilds the state and progress recorders from the
 * database.
 */
package com.bellenor.sdk.data.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.bellenor.sdk.data.database.RoomMediaDatabase
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.model.video.VideoUploadInfo
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.domain.query.VideoProgressQuerier
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class VideoUploadManager(
    internal val context: Context,
    private val handler: Handler,
    internal val storageApi: StorageApi,
    internal val mediaDatabase: RoomMediaDatabase,
    private val postDao: PostDao
) : VideoProgressQuerier {

    /**
     * Pairs a stored bundle row with its jobs in start order. progress is built once from the
     * jobs' progress objects, so the job array stays fixed for the bundle's life.
     */
    class JobBundle(val bundle: DbVideoBundle, val uploadJobs: Array<VideoUploadJob>) {
        val progress = VideoBundleProgress(bundle.id, uploadJobs.map { it.progress })
    }

    companion object {
        /**
         * Copies only id, entity id, entity type and state; any other field of the row is not
         * carried into the domain model.
         */
        fun DbVideoBundle.toDomain() = VideoBundle(
            id = id,
            entityId = entityId,
            entityType = entityType,
            state = state
        )
    }

    internal val logger = Logger("video-upload-manager")

    /**
     * Every withContext below uses this dispatcher, so the in-context helpers and the DAO calls
     * they make run on the handler's thread.
     */
    private val threadDispatcher by lazy { handler.asCoroutineDispatcher() }

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the scope that all
     * upload jobs created here share.
     */
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + threadDispatcher) }

    private val compressManager = VideoCompressManager(context, handler, mediaDatabase.videoCompressDao())

    /**
     * Keyed by upload id, this holds every running job, standalone or bundled; jobBundleMap below
     * is keyed by bundle id. In this class both maps change only inside synchronized blocks on the
     * map, each followed by a refresh of its snapshot.
     */
    internal val uploadJobMap = mutableMapOf<String, VideoUploadJob>()
    internal val jobBundleMap = mutableMapOf<String, JobBundle>()

    @Volatile
    private var uploadJobProgressMap = emptyMap<String, VideoUploadProgress>()

    @Volatile
    private var jobBundleProgressMap = emptyMap<String, VideoBundleProgress>()

    /**
     * Both recording DAOs wrap the Room DAOs and receive this manager; all database reads and
     * writes in this class go through them.
     */
    private val videoBundleDao: RecordingVideoBundleDao by lazy { RecordingVideoBundleDao(mediaDatabase.videoBundleDao(), this) }

    private val videoUploadDao: RecordingVideoUploadDao by lazy { RecordingVideoUploadDao(mediaDatabase.videoUploadDao(), this) }

    /**
     * A single listener instance is shared by every job created here and forwards each callback to
     * the matching private handler.
     */
    private val jobListener = object : VideoUploadJob.JobListener {
        override fun onJobCanceled(job: VideoUploadJob) {
            this@VideoUploadManager.onJobCanceled(job)
        }

        override fun onJobError(job: VideoUploadJob, error: Throwable) {
            this@VideoUploadManager.onJobError(job, error)
        }

        override fun onJobFailed(job: VideoUploadJob, error: Throwable) {
            this@VideoUploadManager.onJobFailed(job, error)
        }

        override fun onJobFinished(job: VideoUploadJob) {
            this@VideoUploadManager.onJobFinished(job)
        }

        override fun onJobProgress(job: VideoUploadJob, progress: Float) {
            this@VideoUploadManager.onJobProgress(job, progress)
        }

        override fun onJobStarted(job: VideoUploadJob) {
            this@VideoUploadManager.onJobStarted(job)
        }

        override fun onJobStopped(job: VideoUploadJob) {
            this@VideoUploadManager.onJobStopped(job)
        }
    }

    internal val eventDispatcher: VideoEventDispatcher by lazy { VideoEventDispatcher(handler) }

    val progressRecorder: VideoProgressRecorder by lazy { VideoProgressRecorder(this) }

    val uploadStateRecorder: VideoUploadStateRecorder by lazy { VideoUploadStateRecorder() }

    val bundleStateRecorder: VideoBundleStateRecorder by lazy { VideoBundleStateRecorder() }

    /**
     * Returns null once a bundle is no longer running, because the snapshot holds only active
     * bundles; finished bundle progress goes to progressRecorder instead.
     */
    override fun getBundleProgress(bundleId: String) = jobBundleProgressMap[bundleId]?.value

    override fun getUploadProgress(uploadId: String) = uploadJobProgressMap[uploadId]?.value

    /**
     * compressManager is initialized on the caller's thread, while the database cleanup is posted
     * to the handler and runs after any messages already queued there.
     */
    fun initialize() {
        compressManager.initialize()
        handler.post { initializeInContext() }
    }

    /**
     * No bundle row is created for these uploads, and all of their jobs start at once.
     */
    suspend fun upload(
        uploadInfos: List<VideoUploadInfo>,
        groupId: String,
        entityId: String,
        entityType: VideoEntityType
    ) {
        withContext(threadDispatcher) {
            uploadInContext(uploadInfos, groupId, entityId, entityType)
        }
    }

    /**
     * The entity type and id are parsed from the bundle id, and an unparseable type throws
     * IllegalArgumentException before any thread switch. The new bundle row is stamped with the
     * current time.
     */
    suspend fun upload(uploadInfos: List<VideoUploadInfo>, groupId: String, bundleId: String) {
        val bundleEntityType =
            VideoBundle.entityTypeFromBundleId(bundleId) ?: throw IllegalArgumentException("invalid bundle id: $bundleId")
        val bundleEntityId = VideoBundle.entityIdFromBundleId(bundleId)
        withContext(threadDispatcher) {
            uploadInContext(
                uploadInfos,
                groupId,
                DbVideoBundle(bundleId, bundleEntityId, bundleEntityType, System.currentTimeMillis())
            )
        }
    }

    /**
     * Deletes bundles of the given type whose entity is in entityIds and whose attached state is
     * anything other than PENDING, including null. Only bundle ids known to bundleStateRecorder
     * are checked. Example: type POST, entityIds {a}, and a bundle for post a that is PUBLISHED is
     * deleted; if the post is PENDING, the bundle is kept.
     */
    suspend fun checkBundles(type: VideoEntityType, entityIds: Set<String>) {
        if (entityIds.isEmpty()) {
            return
        }
        withContext(threadDispatcher) {
            bundleStateRecorder.bundleStateMap.value.keys.takeIf { it.isNotEmpty() }?.forEach { bundleId ->
                VideoBundle.entityTypeFromBundleId(bundleId)?.takeIf { it == type }?.also {
                    val entityId = VideoBundle.entityIdFromBundleId(bundleId)
                    if (entityIds.contains(entityId)) {
                        val entityState = getAttachedEntityState(entityId, it)
                        if (entityState != PostState.PENDING) {
                            deleteBundleInContext(bundleId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when the bundle is already running, is not stored, has no upload rows, has an
     * upload in ERROR, or has every upload FINISHED.
     */
    suspend fun retryBundle(bundleId: String, groupId: String): Boolean {
        return withContext(threadDispatcher) {
            retryBundleInContext(bundleId, groupId)
        }
    }

    /**
     * If the bundle is running, its jobs are stopped with state ERROR and the row is set to ERROR,
     * then the recorded state is cleared. Otherwise only the stored state becomes ERROR. Bundle
     * progress is removed in both cases.
     */
    suspend fun failBundle(bundleId: String) {
        withContext(threadDispatcher) {
            if (abortBundleInContext(bundleId, false)) {
                logger.info { "bundle aborted-failed: $bundleId" }
                progressRecorder.removeBundle(bundleId)
                bundleStateRecorder.setBundleState(bundleId, null)
            } else {
                logger.info { "bundle failed: $bundleId" }
                updateBundleState(bundleId, VideoBundleState.ERROR)
                progressRecorder.removeBundle(bundleId)
            }
        }
    }

    /**
     * Unlike failBundle, this does nothing when the bundle has no running jobs.
     */
    suspend fun abortBundle(bundleId: String) {
        withContext(threadDispatcher) {
            if (abortBundleInContext(bundleId, false)) {
                logger.info { "bundle aborted: $bundleId" }
                progressRecorder.removeBundle(bundleId)
                bundleStateRecorder.setBundleState(bundleId, null)
            }
        }
    }

    /**
     * This works whether or not the bundle is running; see deleteBundleInContext.
     */
    suspend fun deleteBundle(bundleId: String) {
        withContext(threadDispatcher) {
            deleteBundleInContext(bundleId)
        }
    }

    /**
     * An empty list returns at once, without a switch to the handler thread.
     */
    suspend fun prepare(uris: List<Uri>, groupId: String): Map<Uri, VideoUploadInfo> {
        if (uris.isEmpty()) {
            return emptyMap()
        }
        return withContext(threadDispatcher) {
            VideoUploadManagerPrepare(this@VideoUploadManager, uris, groupId).prepare()
        }.toMap()
    }

    suspend fun clearData() = withContext(threadDispatcher) {
        VideoUploadManagerClearData(this@VideoUploadManager).clearData()
    }

    /**
     * Every stored upload and bundle state goes into the state recorders. Progress is restored
     * only for finished standalone uploads and for UPLOADED bundles that still have upload rows.
     */
    suspend fun restoreData() {
        withContext(threadDispatcher) {
            logger.info("restore data")
            val allStandaloneUploads = videoUploadDao.getAll()
            val allBundles = videoBundleDao.getAll()
            val allUploadsStateMap = mutableMapOf<String, VideoUploadState>()
            val allBundlesStateMap = mutableMapOf<String, VideoBundleState>()
            val standaloneUploadProgresses = mutableListOf<VideoUploadProgress>()
            val bundleProgressMap = mutableMapOf<String, MutableList<VideoUploadProgress>>()
            // Lists are created only for UPLOADED bundles, so the ?.add below drops the uploads of
            // bundles in any other state or with no stored row.
            allBundles.forEach { bundle ->
                allBundlesStateMap[bundle.id] = bundle.state
                if (bundle.state == VideoBundleState.UPLOADED) {
                    bundleProgressMap[bundle.id] = mutableListOf()
                }
            }
            allStandaloneUploads.forEach { upload ->
                allUploadsStateMap[upload.uploadId] = upload.state
                val bundleId = upload.bundleId
                if (bundleId == null) {
                    if (upload.isFinished) {
                        standaloneUploadProgresses.add(VideoUploadProgress(upload.uploadId, upload.duration, upload.processTimestamp))
                    }
                } else {
                    bundleProgressMap[bundleId]?.add(VideoUploadProgress(upload.uploadId, upload.duration, upload.processTimestamp))
                }
            }
            uploadStateRecorder.setUploadStates(allUploadsStateMap)
            bundleStateRecorder.setBundleStates(allBundlesStateMap)
            progressRecorder.addUploads(standaloneUploadProgresses)
            // Example: an UPLOADED bundle with two upload rows yields one VideoBundleProgress with
            // two entries, while an UPLOADED bundle with no rows is filtered out.
            progressRecorder.addBundles(
                bundleProgressMap
                    .filter { it.value.isNotEmpty() }
                    .map { VideoBundleProgress(it.key, it.value.toList()) }
            )
        }
    }

    /**
     * Returns false with no side effects when the bundle is not running. The bundle and its jobs
     * leave the maps before the jobs are stopped, so later callbacks routed through removeUpload
     * or removeBundle find no entry and dispatch nothing.
     */
    private fun abortBundleInContext(bundleId: String, delete: Boolean): Boolean {
        val jobBundle = synchronized(jobBundleMap) {
            jobBundleMap.remove(bundleId)?.also {
                updateJobBundleProgressMap()
            }
        } ?: return false
        synchronized(uploadJobMap) {
            jobBundle.uploadJobs.forEach {
                uploadJobMap.remove(it.uploadId)
            }
            updateUploadJobProgressMap()
        }
        val error = RuntimeException("aborted by user")
        // When deleting, the jobs are stopped with a null state; otherwise they are stopped with
        // ERROR. Each job's stop callback dispatches onUploadError with the shared error.
        val state = if (delete) {
            null
        } else {
            VideoUploadState.ERROR
        }
        jobBundle.uploadJobs.forEach { job ->
            job.stop(state) {
                eventDispatcher.dispatchUploadEvent { it.onUploadError(job.uploadId, error) }
            }
        }
        // Deleting removes the rows, and aborting stores ERROR. onBundleError is dispatched in
        // both cases.
        if (delete) {
            deleteBundleFromDatabase(bundleId)
        } else {
            updateBundleState(bundleId, VideoBundleState.ERROR)
        }
        eventDispatcher.dispatchBundleEvent { it.onBundleError(bundleId, error) }
        return true
    }

    /**
     * Validates a request and builds rows without writing them. Returns null for an empty list,
     * for a bundle id that is already running or stored, or for any upload id that already has a
     * running job.
     */
    private fun createVideoUploads(
        uploadInfos: List<VideoUploadInfo>,
        entityId: String,
        entityType: VideoEntityType,
        bundleId: String?
    ): List<DbVideoUpload>? {
        if (uploadInfos.isEmpty()) {
            logger.error("empty upload request")
            return null
        }
        if (bundleId != null) {
            getJobBundle(bundleId)?.also {
                logger.error { "bundle already existed: $bundleId" }
                return null
            }
            videoBundleDao.get(bundleId)?.also {
                logger.error { "bundle already existed: $bundleId" }
                return null
            }
        }
        uploadInfos.forEach { info ->
            getUploadJob(info.uploadId)?.also {
                logger.error { "upload is running: ${info.uploadId}" }
                return null
            }
        }
        val newStandaloneUploads = mutableListOf<DbVideoUpload>()
        val idSet = mutableSetOf<String>()
        // Duplicate upload ids in one request keep only the first occurrence; for example, ids [a,
        // b, a] produce the rows a and b.
        uploadInfos.forEach {
            if (idSet.add(it.uploadId)) {
                newStandaloneUploads.add(
                    DbVideoUpload(
                        uploadId = it.uploadId,
                        uploadUrl = it.uploadUrl,
                        localVideoUri = it.localMediaUri,
                        filename = it.filename,
                        entityId = entityId,
                        entityType = entityType,
                        bundleId = bundleId,
                        duration = it.duration,
                        remoteVideoUrl = it.remoteMediaUrl,
                        remoteVideoThumbnailUrl = it.remoteThumbnailUrl
                    )
                )
            }
        }
        return newStandaloneUploads
    }

    /**
     * The bundle row and its upload rows are deleted in one transaction. The result is the
     * combined row count, and 0 means nothing matched.
     */
    private fun deleteBundleFromDatabase(bundleId: String): Int {
        var deleteCount = 0
        mediaDatabase.transaction {
            deleteCount = videoBundleDao.delete(bundleId) + videoUploadDao.deleteBundle(bundleId)
        }
        return deleteCount
    }

    /**
     * A running bundle is aborted with deletion. Otherwise only stored rows are deleted, and the
     * recorders are cleared only if some row was actually removed.
     */
    private fun deleteBundleInContext(bundleId: String) {
        if (abortBundleInContext(bundleId, true)) {
            logger.info { "bundle aborted-deleted: $bundleId" }
            progressRecorder.removeBundle(bundleId)
            bundleStateRecorder.setBundleState(bundleId, null)
        } else if (deleteBundleFromDatabase(bundleId) > 0) {
            logger.info { "bundle deleted: $bundleId" }
            progressRecorder.removeBundle(bundleId)
            bundleStateRecorder.setBundleState(bundleId, null)
        }
    }

    /**
     * Runs during initialization. It first deletes bundles whose attached post is PUBLISHED, then
     * checks standalone uploads that have a non-empty remote URL against their entity's video
     * media.
     */
    private fun deletePublishedVideos() {
        videoBundleDao.getAll().forEach { bundle ->
            if (getAttachedEntityState(bundle.entityId, bundle.entityType) == PostState.PUBLISHED && deleteBundleFromDatabase(bundle.id) > 0) {
                logger.info { "delete bundle due to entity entity has been published: $bundle" }
            }
        }
        val entityUploadMap = mutableMapOf<VideoEntityType, MutableMap<String, MutableList<DbVideoUpload>>>()
        videoUploadDao.getAllStandalone().forEach { standaloneUpload ->
            val entityId = standaloneUpload.entityId
            val entityType = standaloneUpload.entityType
            standaloneUpload.remoteVideoUrl?.takeIf { it.isNotEmpty() }?.also {
                entityUploadMap
                    .getOrPut(entityType) { mutableMapOf() }
                    .getOrPut(entityId) { mutableListOf() }
                    .add(standaloneUpload)
            }
        }
        // Groups whose entity lookup returns null (non-post types or missing posts) are left
        // untouched. A post whose media list is null gives an empty map, so all of its grouped
        // uploads are removed. Example: url u1 mapped to COMPLETE is deleted, while u1 mapped to
        // any other state is kept.
        entityUploadMap.forEach { uploadEntry0 ->
            uploadEntry0.value.forEach { uploadEntry1 ->
                getAttachedMediaStates(uploadEntry1.key, uploadEntry0.key)?.also { mediaStates ->
                    uploadEntry1.value.forEach {
                        // Uploads whose media is no longer listed on the entity are removed as well
                        val mediaState = it.remoteVideoUrl?.let { url -> mediaStates[url] }
                        if ((mediaState == null || mediaState == VideoMediaState.COMPLETE) && videoUploadDao.delete(it.uploadId) > 0) {
                            logger.info { "remove standalone upload due to entity media is complete: $it" }
                        }
                    }
                }
            }
        }
    }

    /**
     * Jobs are registered in the maps before any of them starts, so their callbacks find entries
     * to remove. A bundle must have at least one job, because first() throws on an empty list; its
     * remaining jobs are started one by one from onJobFinished.
     */
    private fun enqueueJobs(uploadJobs: List<VideoUploadJob>, dbBundle: DbVideoBundle?) {
        synchronized(uploadJobMap) {
            uploadJobs.forEach {
                uploadJobMap[it.uploadId] = it
            }
            updateUploadJobProgressMap()
        }
        dbBundle?.also {
            synchronized(jobBundleMap) {
                jobBundleMap[it.id] = JobBundle(it, uploadJobs.toTypedArray())
                updateJobBundleProgressMap()
            }
        }
        if (dbBundle == null) {
            uploadJobs.forEach {
                it.start()
            }
        } else {
            // On the enqueueUploads path the row was just set to PENDING, so no update runs; a
            // retried bundle read from the database may carry another state.
            if (dbBundle.state != VideoBundleState.PENDING) {
                updateBundleState(dbBundle.id, VideoBundleState.PENDING)
            }
            eventDispatcher.dispatchBundleEvent { it.onBundleStarted(dbBundle.id) }
            uploadJobs.first().start()
        }
    }

    /**
     * The bundle row, forced to PENDING, and all upload rows are written in one transaction with
     * one job per row. The jobs are enqueued only after the transaction block.
     */
    private fun enqueueUploads(uploadStandalones: List<DbVideoUpload>, groupId: String, dbBundle: DbVideoBundle?) {
        if (uploadStandalones.isEmpty()) {
            return
        }
        val uploadJobs = mutableListOf<VideoUploadJob>()
        mediaDatabase.transaction {
            dbBundle?.also {
                it.state = VideoBundleState.PENDING
                videoBundleDao.upsert(it)
            }
            uploadStandalones.forEach {
                videoUploadDao.upsert(it)
                uploadJobs.add(
                    VideoUploadJob(context, coroutineScope, compressManager, videoUploadDao, storageApi, jobListener, it, groupId)
                )
            }
        }
        enqueueJobs(uploadJobs, dbBundle)
    }

    /**
     * Only posts are looked up; other entity types and missing posts give null.
     */
    private fun getAttachedEntityState(entityId: String, entityType: VideoEntityType): PostState? {
        if (entityType == VideoEntityType.POST) {
            return postDao.getPlainPostOverview(entityId)?.state
        }
        return null
    }

    /**
     * Maps each video media URL of the post to its state, counting a missing state as COMPLETE.
     * Returns null for non-post types or a missing post, and an empty map when the post has no
     * media list.
     */
    private fun getAttachedMediaStates(entityId: String, entityType: VideoEntityType): Map<String, VideoMediaState>? {
        if (entityType == VideoEntityType.POST) {
            return postDao.getPlainPostOverview(entityId)?.let { overview ->
                overview.mediaList
                    ?.filter { it.type == PostMediaType.VIDEO }
                    ?.associate { it.url to (it.videoState ?: VideoMediaState.COMPLETE) }
                    ?: emptyMap()
            }
        }
        return null
    }

    private fun getJobBundle(bundleId: String): JobBundle? = synchronized(jobBundleMap) {
        jobBundleMap[bundleId]
    }

    private fun getUploadJob(uploadId: String): VideoUploadJob? = synchronized(uploadJobMap) {
        uploadJobMap[uploadId]
    }

    /**
     * Runs on the handler thread: it prunes old rows, removes published work, and then moves rows
     * left in in-progress states to failed states.
     */
    private fun initializeInContext() {
        // Records older than seven days are outdated
        val outdatedTime = System.currentTimeMillis() - 604_800_000L
        videoBundleDao.deleteAllBefore(outdatedTime).takeIf { it > 0 }?.also {
            logger.info { "$it outdated bundles are deleted" }
        }
        videoUploadDao.deleteAllBefore(outdatedTime).takeIf { it > 0 }?.also {
            logger.info { "$it outdated uploads are deleted" }
        }
        deletePublishedVideos()
        videoBundleDao.updateAllStateInState(VideoBundleState.FAILED, VideoBundleState.PENDING).takeIf { it > 0 }?.also {
            logger.info { "$it bundles are set as FAILED" }
        }
        // Standalone uploads stored as PENDING or COMPRESS_IGNORED become UPLOAD_FAILED, and
        // UPLOADED ones become PROCESS_FAILED.
        videoUploadDao.updateAllStandaloneStateInStates(
            targetState = VideoUploadState.UPLOAD_FAILED,
            sourceStates = listOf(VideoUploadState.PENDING, VideoUploadState.COMPRESS_IGNORED)
        ).takeIf { it > 0 }?.also {
            logger.info { "$it uploads are set as UPLOAD_FAILED" }
        }
        videoUploadDao.updateAllStandaloneStateInStates(
            targetState = VideoUploadState.PROCESS_FAILED,
            sourceStates = listOf(VideoUploadState.UPLOADED)
        ).takeIf { it > 0 }?.also {
            logger.info { "$it uploads are set as PROCESS_FAILED" }
        }
    }

    private fun onJobCanceled(job: VideoUploadJob) {
        removeUpload(job.uploadId) { it.onUploadCanceled(job.uploadId) }
    }

    /**
     * An error in any job of a bundle ends the whole bundle: removeBundle stores ERROR, drops the
     * other jobs from uploadJobMap and dispatches onBundleError.
     */
    private fun onJobError(job: VideoUploadJob, error: Throwable) {
        removeUpload(job.uploadId) { it.onUploadError(job.uploadId, error) }
        job.bundleId?.also { bundleId ->
            removeBundle(bundleId, VideoBundleState.ERROR) { it.onBundleError(bundleId, error) }
        }
    }

    /**
     * This takes the same path as onJobError but stores FAILED and dispatches the failure events.
     */
    private fun onJobFailed(job: VideoUploadJob, error: Throwable) {
        removeUpload(job.uploadId) { it.onUploadFailed(job.uploadId, error) }
        job.bundleId?.also { bundleId ->
            removeBundle(bundleId, VideoBundleState.FAILED) { it.onBundleFailed(bundleId, error) }
        }
    }

    /**
     * Progress is recorded for each finished job. A bundle job stays in uploadJobMap until its
     * bundle completes, so onUploadFinished is dispatched directly here. Example: for a bundle
     * [j1, j2], j1 finishing starts j2; when j2 finishes, no unfinished job is left, so the
     * aggregate progress is recorded and the bundle is stored as UPLOADED.
     */
    private fun onJobFinished(job: VideoUploadJob) {
        progressRecorder.addUpload(job.progress)
        job.bundleId?.also { bundleId ->
            eventDispatcher.dispatchUploadEvent { it.onUploadFinished(job.uploadId) }
            val unfinishedJob = synchronized(jobBundleMap) {
                jobBundleMap[bundleId]?.uploadJobs?.firstOrNull {
                    it != job && it.state != VideoUploadState.FINISHED
                }
            }
            if (unfinishedJob != null) {
                unfinishedJob.start()
                return
            }
            getJobBundle(bundleId)?.also {
                progressRecorder.addBundle(it.progress)
            }
            removeBundle(bundleId, VideoBundleState.UPLOADED) { it.onBundleFinished(bundleId) }
        } ?: also {
            removeUpload(job.uploadId) { it.onUploadFinished(job.uploadId) }
        }
    }

    /**
     * Upload progress is dispatched on every tick, and the bundle aggregate is read before
     * dispatching, so listeners get the value from that moment.
     */
    private fun onJobProgress(job: VideoUploadJob, progress: Float) {
        eventDispatcher.dispatchUploadEvent { it.onUploadProgress(job.uploadId, progress) }
        job.bundleId?.also { bundleId ->
            getJobBundle(bundleId)?.also {
                val bundleProgress = it.progress.value
                eventDispatcher.dispatchBundleEvent {
                    it.onBundleProgress(bundleId, bundleProgress)
                }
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
     * When the bundle is not in jobBundleMap, nothing happens, not even a state update. Only the
     * first error, failure or finish seen for a bundle takes effect.
     */
    private fun removeBundle(bundleId: String, newState: VideoBundleState, onNext: (VideoBundleListener) -> Unit) {
        synchronized(jobBundleMap) {
            jobBundleMap.remove(bundleId)?.also {
                updateJobBundleProgressMap()
            }
        }?.also {
            synchronized(uploadJobMap) {
                it.uploadJobs.forEach {
                    uploadJobMap.remove(it.uploadId)
                }
                updateUploadJobProgressMap()
            }
            updateBundleState(bundleId, newState)
            eventDispatcher.dispatchBundleEvent(onNext)
        }
    }

    /**
     * The event is dispatched only if the job was still present, so callbacks for an already
     * removed job stay silent.
     */
    private fun removeUpload(uploadId: String, onNext: (VideoUploadListener) -> Unit) {
        synchronized(uploadJobMap) {
            uploadJobMap.remove(uploadId)?.also {
                updateUploadJobProgressMap()
            }
        }?.also {
            eventDispatcher.dispatchUploadEvent(onNext)
        }
    }

    /**
     * Jobs are rebuilt for all stored uploads of the bundle, including FINISHED ones. Example:
     * states [FINISHED, UPLOAD_FAILED] give unfinishCount 1, so the retry proceeds, while
     * [FINISHED, FINISHED] return false.
     */
    private fun retryBundleInContext(bundleId: String, groupId: String): Boolean {
        synchronized(jobBundleMap) {
            if (jobBundleMap.containsKey(bundleId)) {
                return false
            }
        }
        val dbBundle = videoBundleDao.get(bundleId) ?: return false
        val uploadJobs = synchronized(this) {
            val dbUploads = videoUploadDao.getBundle(bundleId).takeIf { it.isNotEmpty() } ?: return false
            var unfinishCount = 0
            dbUploads.forEach {
                if (it.state == VideoUploadState.ERROR) {
                    logger.error("retry on error bundle")
                    return false
                }
                if (it.state != VideoUploadState.FINISHED) {
                    unfinishCount++
                }
            }
            if (unfinishCount < 1) {
                logger.error("retry on finished bundle")
                return false
            }
            dbUploads.map {
                VideoUploadJob(context, coroutineScope, compressManager, videoUploadDao, storageApi, jobListener, it, groupId)
            }
        }
        // The old aggregate progress is dropped before the new jobs register.
        progressRecorder.removeBundle(bundleId)
        enqueueJobs(uploadJobs, dbBundle)
        return true
    }

    private fun updateBundleState(bundleId: String, newState: VideoBundleState) {
        videoBundleDao.updateState(bundleId, newState)
    }

    /**
     * Callers hold the map's lock, as every call in this class does, so the snapshot matches the
     * map at that moment.
     */
    internal fun updateJobBundleProgressMap() {
        jobBundleProgressMap = jobBundleMap.mapValues { it.value.progress }
    }

    internal fun updateUploadJobProgressMap() {
        uploadJobProgressMap = uploadJobMap.mapValues { it.value.progress }
    }

    /**
     * Nothing is enqueued when validation returns null.
     */
    private fun uploadInContext(uploadInfos: List<VideoUploadInfo>, groupId: String, dbBundle: DbVideoBundle) {
        createVideoUploads(uploadInfos, dbBundle.entityId, dbBundle.entityType, dbBundle.id)?.also {
            enqueueUploads(it, groupId, dbBundle)
        }
    }

    /**
     * The bundle id is null, so the rows stay standalone and their jobs all start together.
     */
    private fun uploadInContext(uploadInfos: List<VideoUploadInfo>, groupId: String, entityId: String, entityType: VideoEntityType) {
        createVideoUploads(uploadInfos, entityId, entityType, null)?.also {
            enqueueUploads(it, groupId, null)
        }
    }
}
