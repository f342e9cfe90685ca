/*
 * Drives one stored video upload through compression, upload to its upload URL and a storage
 * processing call for a group. Each stage writes the new state to the shared entity and the DAO,
 * then reports to the JobListener. start() picks the first stage from the saved state, and each
 * stage's callback or coroutine calls nextStep() to dispatch on the state it just wrote, until
 * finishJob() or a failure ends the run. The entity is guarded by synchronized(video), while the
 * canceled flag, isRunning and runningJob link start() and stop() to the running callbacks.
 * Reported progress covers 0 to 0.3 for compression and up to 0.5 after upload; processing adds
 * none.
 */
package com.bellenor.feature.media.controller

import androidx.core.net.toUri

import com.bellenor.Runtime
import com.bellenor.controller.engine.SizeProgressListener
import com.bellenor.controller.engine.BellenorError
import com.bellenor.feature.media.model.VideoUploadState
import com.bellenor.feature.media.model.dao.VideoUploadDao
import com.bellenor.feature.media.model.entities.VideoUpload
import com.bellenor.feature.media.utils.VideoUtils
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.util.file.FileInfo
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.http.content.FileContent
import com.bellenor.sdk.util.http.content.JavaFileContent
import com.bellenor.sdk.util.http.content.UriFileContent
import com.bellenor.utils.Logger

import io.ktor.client.content.ProgressListener

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoUploadJob(
    private val coroutineScope: CoroutineScope,
    private val compressManager: VideoCompressManager,
    private val videoUploadDao: VideoUploadDao,
    private val storageApi: StorageApi,
    private val listener: JobListener,
    private val video: VideoUpload,
    private val groupGid: String,
) {
    /**
     * Its methods are called directly from the compress callbacks, the launched coroutines and
     * start/stop, with no thread switch in this class.
     */
    interface JobListener {
        fun onJobCanceled(job: VideoUploadJob)

        fun onJobError(job: VideoUploadJob, error: BellenorError)

        fun onJobFailed(job: VideoUploadJob, error: BellenorError)

        fun onJobFinished(job: VideoUploadJob)

        fun onJobProgress(job: VideoUploadJob, progress: Float)

        fun onJobStarted(job: VideoUploadJob)

        fun onJobStopped(job: VideoUploadJob)
    }

    /**
     * Set by stop() and cleared by start(); the catch blocks check it so that a cancelled request
     * is not written as a failure state.
     */
    @Volatile
    private var canceled: Boolean = false
    /**
     * Lets start() run once until a finish or stop, and lets stop() learn whether a run was active
     * so its callback fires at most once.
     */
    private val isRunning: AtomicBoolean = AtomicBoolean(false)
    @Volatile
    private var runningJob: Job? = null

    val progress: VideoUploadProgress =
        VideoUploadProgress(video.uploadId, video.duration, video.processTimestamp)

    val bundleId: String?
        get() = video.bundleId

    val compressedFilePath: String?
        get() = synchronized(video) { video.compressedFilePath }

    val entityId: String?
        get() = synchronized(video) {
            video.attachedId
        }

    val localVideoUri: String
        get() = video.localVideoUri

    val state: VideoUploadState
        get() = synchronized(video) { video.state }
    val uploadId: String
        get() = video.uploadId
    val uploadUrl: String
        get() = synchronized(video) { video.uploadUrl }

    /**
     * A failed compression, or one that yields no file, is not fatal: the state becomes
     * COMPRESS_IGNORED and the upload later reads the original URI.
     */
    private fun compressVideo() {
        log("compress begin")
        compressManager.enqueue(localVideoUri.toUri(), object : VideoCompressListener {
            @Volatile
            private var percent: Int = 0

            override fun onCompleted(file: File?) {
                log("compress end: $file")
                updateVideo {
                    if (file != null) {
                        it.compressedFilePath = file.absolutePath
                        it.state = VideoUploadState.PENDING
                    } else {
                        it.compressedFilePath = null
                        // this is allowed
                        it.state = VideoUploadState.COMPRESS_IGNORED
                    }
                }
                nextStep()
            }

            override fun onFailed() {
                log("compress failed")
                updateVideo {
                    // this is allowed
                    it.state = VideoUploadState.COMPRESS_IGNORED
                }
                nextStep()
            }

            override fun onProgress(progress: Float) {
                // Compression fills the first 0.3 of overall progress; for example, 0.5 gives 0.15
                // and percent 15, and callbacks fire only when that whole percent changes.
                val value: Float = progress * PROGRESS_RATIO_COMPRESS
                val i = (value * 100).toInt()
                if (percent != i) {
                    percent = i
                    updateProgress(value)
                }
            }
        })
    }

    /**
     * The state and the error pick the callback: an error with ERROR goes to onJobError, any other
     * error to onJobFailed, no error with FINISHED to onJobFinished, and no error with any other
     * state to onJobStopped.
     */
    private fun finishJob(state: VideoUploadState = VideoUploadState.FINISHED, error: BellenorError? = null) {
        isRunning.set(false)
        if (error != null) {
            if (state == VideoUploadState.ERROR) {
                listener.onJobError(this, error)
            } else {
                listener.onJobFailed(this, error)
            }
        } else {
            if (state == VideoUploadState.FINISHED) {
                listener.onJobFinished(this)
            } else {
                listener.onJobStopped(this)
            }
        }
    }

    private fun log(msg: String) {
        if (Logger.isEnabled) {
            Logger.logd(TAG, "$msg, uploadId:$uploadId, state:${video.state}")
        }
    }

    /**
     * After stop, canceled stays set until the next start, so late compress or upload callbacks end
     * here without moving on.
     */
    private fun nextStep() {
        if (canceled) {
            log("job is canceled")
            return
        }
        // UPLOAD_FAILED repeats the whole upload, while PROCESS_FAILED skips straight to the
        // processing call.
        when (state) {
            VideoUploadState.PENDING,
            VideoUploadState.COMPRESS_IGNORED,
            VideoUploadState.UPLOAD_FAILED,
                -> uploadVideo()

            VideoUploadState.UPLOADED,
            VideoUploadState.PROCESS_FAILED,
                -> startProcessing()

            VideoUploadState.FINISHED ->
                finishJob()

            VideoUploadState.ERROR ->
                finishJob(state = VideoUploadState.ERROR, error = BellenorError.invalidStatus())
        }
    }

    private fun startProcessing() {
        val entityId = entityId
        // With no attached entity, finishJob receives the current non-FINISHED state and no error,
        // so the listener gets onJobStopped; process() can later attach an id and call start()
        // again.
        if (entityId.isNullOrEmpty()) {
            // if is not attached to any entity?
            log("ignore to start processing since this upload is not attached")
            finishJob(state, null)
            return
        }

        log("start processing begin")
        // A lazy start lets runningJob be assigned before the body runs, so the body's runningJob
        // = null cannot be overwritten afterwards by a stale Job.
        runningJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            try {
                storageApi.processVideo(
                    StorageContext.group(groupGid),
                    uploadId
                )
                log("start processing end")
                runningJob = null
                // The same timestamp goes to the progress object and to the stored entity so that
                // they agree.
                val now = System.currentTimeMillis()
                progress.processTimestamp = now
                updateVideo {
                    it.state = VideoUploadState.FINISHED
                    it.processTimestamp = now
                }
                finishJob()
            } catch (e: Throwable) {
                // The cancel from stop() lands here as a thrown exception; since canceled is
                // already set, the job returns without writing a state or notifying.
                if (canceled) {
                    log("start processing canceled")
                    return@launch
                }
                val error = BellenorError.from(e)
                log("start processing failed: $error")
                runningJob = null

                // 400 and 401 end in ERROR, which nextStep only turns into an invalidStatus error;
                // any other code leaves PROCESS_FAILED, which a later start() retries.
                val state = when (error.code) {
                    // client errors those are not quite likely can retry by reason of the requests.
                    400,
                    401,
                        -> VideoUploadState.ERROR

                    else -> VideoUploadState.PROCESS_FAILED
                }
                updateVideo {
                    it.state = state
                }
                finishJob(state, error)
            }
        }
        runningJob!!.start()
    }

    private fun updateProgress(progress: Float) {
        this@VideoUploadJob.progress.value = progress
        listener.onJobProgress(this, progress)
    }

    /**
     * The change and the DAO write run under the same lock as the synchronized getters, so those
     * getters and the stored row see the whole change together.
     */
    private fun updateVideo(block: (video: VideoUpload) -> Unit) {
        synchronized(video) {
            block(video)
            videoUploadDao.update(video)
        }
    }

    private fun uploadVideo() {
        log("upload begin")
        val compressedFilePath = compressedFilePath
        // A saved path still counts as uncompressed when the state is COMPRESS_IGNORED.
        val isCompressed = !compressedFilePath.isNullOrEmpty() &&
            state != VideoUploadState.COMPRESS_IGNORED

        val progressListener = object : SizeProgressListener {
            @Volatile
            private var percent: Int = 0

            override fun onProgress(current: Long, total: Long?) {
                // Reports with a null total, or with current outside 0..total, are dropped. At
                // half uploaded, a compressed file gives 0.3 + 0.5 * 0.2 = 0.4, and an
                // uncompressed one gives 0.5 * 0.5 = 0.25.
                if (total != null && current in 0..total) {
                    val value: Float = (current.toDouble() / total).toFloat()
                    val progress = if (isCompressed) {
                        PROGRESS_RATIO_COMPRESS + value * PROGRESS_RATIO_UPLOAD
                    } else {
                        value * (PROGRESS_RATIO_COMPRESS + PROGRESS_RATIO_UPLOAD)
                    }
                    val i = (progress * 100).toInt()
                    if (percent != i) {
                        percent = i
                        updateProgress(progress)
                    }
                }
            }
        }
        val content: FileContent = if (isCompressed) {
            val file = File(compressedFilePath!!)
            // Falls back to video/mp4 when VideoUtils returns no type for the path.
            val mediaType = VideoUtils.getMediaType(compressedFilePath)
                ?: "video/mp4"
            if (Logger.isEnabled) {
                Logger.logd(
                    TAG,
                    "upload compressed file: $compressedFilePath, mediaType: $mediaType," + " fileSize: ${file.length()}"
                )
            }
            JavaFileContent(file, FileInfo(mediaType, video.filename, file.length()))
        } else {
            // Without a compressed file, the original content URI is streamed, with its type and
            // size read through FileUtil.
            val uri = localVideoUri.toUri()
            val context = Runtime.applicationContext
            val info: FileInfo = FileUtil.getFileInfo(context, uri)
            if (Logger.isEnabled) {
                Logger.logd(
                    TAG,
                    "upload direct uri: $uri, mimeType: ${info.mimeType}, fileSize: ${info.fileSize}"
                )
            }
            UriFileContent(context, uri, info)
        }
        runningJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            try {
                storageApi.uploadVideo(
                    uploadUrl,
                    content,
                    ProgressListener { current, total ->
                        progressListener.onProgress(current, total)
                    }
                )
                runningJob = null
                updateVideo { it.state = VideoUploadState.UPLOADED }
                // Sets progress to 0.5 once the upload returns, even if the last report was
                // rounded lower.
                val p = PROGRESS_RATIO_COMPRESS + PROGRESS_RATIO_UPLOAD
                updateProgress(p)
                log("upload end")
                nextStep()
            } catch (e: Throwable) {
                if (canceled) {
                    log("upload canceled")
                    return@launch
                }
                val error = BellenorError.from(e)
                log("upload failed: $error")
                runningJob = null
                // Only 401 and 403 end in ERROR; every other code leaves UPLOAD_FAILED so that a
                // later start() uploads again.
                val state = when (error.code) {
                    // client errors those are not quite likely can retry by reason of the requests.
                    401,
                    403,
                        -> VideoUploadState.ERROR

                    else -> VideoUploadState.UPLOAD_FAILED
                }
                updateVideo { it.state = state }
                finishJob(state, error)
            }
        }
        runningJob!!.start()
    }

    /**
     * A null state makes stop() delete the stored row instead of updating it.
     */
    fun cancel() {
        stop(state = null) {
            listener.onJobCanceled(this)
        }
    }

    /**
     * Persists ERROR and, if the job was running, reports an abort error.
     */
    fun fail() {
        stop(VideoUploadState.ERROR) {
            listener.onJobError(this, BellenorError.abort())
        }
    }

    /**
     * Refuses an upload that is already attached and returns false; otherwise it stores the id and
     * calls start(), which returns early if a run is already active.
     */
    fun process(entityId: String): Boolean {
        synchronized(video) {
            // safety check: the entity is updated?
            if (video.attachedId != null) {
                Logger.loge(TAG, "process on attached upload")
                return false
            }

            video.attachedId = entityId
            videoUploadDao.update(video)
        }

        start()
        return true
    }

    fun start() {
        if (!isRunning.compareAndSet(false, true)) {
            return
        }
        canceled = false

        // The three values are read in one locked snapshot, so they come from the same entity
        // state.
        val (isCompressed, isUploaded, isPending) = synchronized(video) {
            Triple(video.isCompressed(), video.isUploaded(), video.state == VideoUploadState.PENDING)
        }
        // Any state that isUploaded does not report and that is not PENDING, such as ERROR or
        // UPLOAD_FAILED, is rewritten to PENDING before dispatch.
        if (!isUploaded && !isPending) {
            updateVideo {
                it.state = VideoUploadState.PENDING
            }
        }

        listener.onJobStarted(this@VideoUploadJob)

        // Compression runs only when the entity reports neither compressed nor uploaded; otherwise
        // nextStep resumes from the saved state.
        if (!isCompressed && !isUploaded) {
            compressVideo()
        } else {
            nextStep()
        }
    }

    fun stop(state: VideoUploadState?, block: () -> Unit) {
        // The flag is set before the cancels so the catch blocks see it and return quietly.
        canceled = true
        val wasRunning = isRunning.compareAndSet(true, false)
        if (wasRunning) {
            compressManager.cancel(localVideoUri.toUri())
            runningJob?.cancel()
        }

        // The row is deleted or updated even when no run was active; only the callback depends on
        // wasRunning.
        if (state == null) {
            videoUploadDao.delete(uploadId)
        } else {
            updateVideo { it.state = state }
        }
        if (wasRunning) {
            block()
        }
    }

    companion object {
        /**
         * Compression takes the first 0.3 and upload the next 0.2, so overall progress stops at
         * 0.5.
         */
        private const val PROGRESS_RATIO_COMPRESS: Float = 0.3f
        private const val PROGRESS_RATIO_UPLOAD: Float = 0.2f

        const val TAG: String = "video-upload-job"
    }
}
