/*
 * Drives one video upload through compression, upload and a processing request, saving the record
 * after every state change and reporting each outcome to a JobListener. start picks the first
 * step, and each step, when it finishes, calls nextStep, which chooses the next one from the saved
 * state. Progress runs from 0 to 0.3 while compressing and up to 0.5 while uploading; without
 * compression the upload alone covers 0 to 0.5. The record in video is shared with compressor
 * callbacks and coroutines, so every read or write of it locks on video. stop sets canceled, and
 * any callback or coroutine that finishes after that does nothing more.
 */
package com.bellenor.sdk.data.video

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.data.database.dao.VideoUploadDao
import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.exception.isUnauthorized
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.VideoUtils
import com.bellenor.sdk.util.file.FileInfo
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.http.content.FileContent
import com.bellenor.sdk.util.http.content.JavaFileContent
import com.bellenor.sdk.util.http.content.UriFileContent
import io.ktor.client.content.ProgressListener
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The video record is changed in place and is also the lock object, so a record passed in must not
 * be shared with another job.
 */
internal class VideoUploadJob(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val compressManager: VideoCompressManager,
    private val videoUploadDao: VideoUploadDao,
    internal val storageApi: StorageApi,
    private val listener: JobListener,
    private val video: DbVideoUpload,
    internal val groupId: String
) {
    /**
     * finishJob picks onJobError, onJobFailed, onJobFinished or onJobStopped; cancel reports
     * onJobCanceled and fail reports onJobError through stop.
     */
    internal interface JobListener {
        fun onJobStarted(job: VideoUploadJob)
        fun onJobProgress(job: VideoUploadJob, progress: Float)
        fun onJobCanceled(job: VideoUploadJob)
        fun onJobFailed(job: VideoUploadJob, error: Throwable)
        fun onJobError(job: VideoUploadJob, error: Throwable)
        fun onJobFinished(job: VideoUploadJob)
        fun onJobStopped(job: VideoUploadJob)
    }

    /**
     * start sets this with compareAndSet so a second start is ignored. stop clears it the same
     * way, so it cancels work and calls onCanceled only for a job that was running. finishJob
     * clears it when a run ends.
     */
    private val isRunning = AtomicBoolean(false)

    val entityType: VideoEntityType get() = video.entityType
    val entityId: String get() = video.entityId
    val localVideoUri: String get() = video.localVideoUri
    val uploadId: String get() = video.uploadId
    val bundleId: String? get() = video.bundleId
    /**
     * Reads take the same lock that updateVideo holds, so they see writes made on callback and
     * coroutine threads.
     */
    val state: VideoUploadState get() = synchronized(video) { video.state }
    val compressedFilePath: String? get() = synchronized(video) { video.compressedFilePath }
    val uploadUrl: String get() = synchronized(video) { video.uploadUrl }

    /**
     * Starts from the saved duration and timestamp; startProcessing later writes the new timestamp
     * into it.
     */
    private val _progress = VideoUploadProgress(video.uploadId, video.duration, video.processTimestamp)
    val progress: VideoUploadProgress get() = _progress

    /**
     * Holds the current upload or processing coroutine so stop can cancel it; each step clears it
     * when it ends.
     */
    @Volatile
    private var runningJob: Job? = null

    /**
     * Once set, nextStep returns at once and the catch blocks return early, so a stopped instance
     * takes no further steps.
     */
    @Volatile
    private var canceled: Boolean = false

    internal fun log(msg: String) {
        logger.info { "$msg, uploadId:${video.uploadId}, state:${video.state}" }
    }

    internal fun log(e: Throwable, msg: String) {
        logger.error(e) { "$msg, uploadId:${video.uploadId}, state:${video.state}" }
    }

    // region COMPRESS VIDEO

    private fun compressVideo() {
        log("compress begin")
        val videoUri = Uri.parse(localVideoUri)
        // Compression covers the first 0.3 of progress. At 0.5 done, percentReal is 0.15 and
        // percentNew is 15; the listener fires only when that whole percent changes.
        compressManager.enqueue(videoUri, object : VideoCompressListener {
            @Volatile
            var percent = 0

            override fun onProgress(progress: Float) {
                val percentReal = (progress * PROGRESS_RATIO_COMPRESS)
                val percentNew = (percentReal * 100).toInt()
                if (percent != percentNew) {
                    percent = percentNew
                    updateProgress(percentReal)
                }
            }

            // A null file sets COMPRESS_IGNORED, so uploadVideo sends the original uri instead.
            override fun onCompleted(file: File?) {
                log("compress end: $file")
                updateVideo {
                    if (file != null) {
                        it.compressedFilePath = file.absolutePath
                        it.state = VideoUploadState.PENDING
                    } else {
                        it.compressedFilePath = null
                        it.state = VideoUploadState.COMPRESS_IGNORED
                    }
                }
                nextStep()
            }

            // A failed compression does not stop the job; the upload goes ahead with the original
            // file.
            override fun onFailed() {
                log("compress failed")
                updateVideo { it.state = VideoUploadState.COMPRESS_IGNORED }
                nextStep()
            }
        })
    }

    // endregion

    // region UPLOAD VIDEO

    @Suppress("DEPRECATION")
    private fun uploadVideo() {
        log("upload begin")
        val filePath = compressedFilePath
        // The compressed file is used only when a path is stored and compression was not marked as
        // ignored.
        val compressed = !filePath.isNullOrEmpty() && state != VideoUploadState.COMPRESS_IGNORED
        val progressListener = object : ProgressListener {
            @Volatile
            private var percent = 0

            override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
                // Reports with an unknown length or a byte count outside 0..length are dropped.
                if (contentLength != null && 0L <= bytesSentTotal && bytesSentTotal <= contentLength) {
                    var progress = (bytesSentTotal.toDouble() / contentLength).toFloat()
                    // Both branches end at 0.5. With half the bytes sent, compressed gives 0.3 +
                    // 0.5 * 0.2 = 0.4 and uncompressed gives 0.25.
                    if (compressed) {
                        progress = PROGRESS_RATIO_COMPRESS + (progress * PROGRESS_RATIO_UPLOAD)
                    } else {
                        progress *= 0.5f
                    }
                    val percentNew = (progress * 100).toInt()
                    if (percent != percentNew) {
                        percent = percentNew
                        updateProgress(progress)
                    }
                }
            }
        }

        val content: FileContent = if (compressed) {
            val compressedPath = requireNotNull(filePath)
            val compressedFile = File(compressedPath)
            // Falls back to video/mp4 when VideoUtils finds no type for the path.
            val mediaType = VideoUtils.getMediaType(compressedPath) ?: "video/mp4"
            logger.info { "upload compressed file: $compressedPath, mediaType: $mediaType, fileSize: ${compressedFile.length()}" }
            JavaFileContent(compressedFile, FileInfo(mediaType, video.filename, compressedFile.length()))
        } else {
            val videoUri = Uri.parse(localVideoUri)
            val fileInfo = FileUtil.getFileInfo(context, videoUri)
            logger.info { "upload direct uri: $videoUri, mimeType: ${fileInfo.mimeType}, fileSize: ${fileInfo.fileSize}" }
            UriFileContent(context, videoUri, fileInfo)
        }

        // The coroutine is kept in runningJob so stop can cancel it.
        runningJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            try {
                storageApi.uploadVideo(uploadUrl, content, object : ProgressListener {
                    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
                        progressListener.onProgress(bytesSentTotal, contentLength)
                    }
                })
                // Cleared before nextStep, which may store the processing coroutine in it.
                runningJob = null
                updateVideo { it.state = VideoUploadState.UPLOADED }
                // Sets progress to the upload end mark, whatever the last listener report was.
                updateProgress(0.5f)
                log("upload end")
                nextStep()
            } catch (e: Throwable) {
                // After stop, the error is the cancellation itself. The coroutine returns without
                // writing state, because stop has already saved or deleted the record.
                if (canceled) {
                    log("upload canceled")
                    return@launch
                }
                log(e, "upload failed")
                runningJob = null
                // Unauthorized or forbidden becomes ERROR, which nextStep only reports. Any other
                // error becomes UPLOAD_FAILED, and the next start uploads again.
                val state = if (e.isUnauthorized() || e.isForbidden()) VideoUploadState.ERROR else VideoUploadState.UPLOAD_FAILED
                updateVideo { it.state = state }
                finishJob(state, e)
            }
        }.also { it.start() }
    }

    // endregion

    // region PROCESS VIDEO

    private fun startProcessing() {
        // With no entity attached, the job ends with its current state and no error, so finishJob
        // reports onJobStopped.
        if (entityId.isEmpty()) {
            log("ignore to start processing since this upload is not attached")
            finishJob(state)
            return
        }

        log("start processing begin")
        runningJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            try {
                storageApi.processVideo(StorageContext.group(groupId), uploadId)
                log("start processing end")
                runningJob = null
                // The same timestamp goes into the progress object and into the saved record.
                val processTimestamp = System.currentTimeMillis().also { _progress.processTimestamp = it }
                updateVideo {
                    it.state = VideoUploadState.FINISHED
                    it.processTimestamp = processTimestamp
                }
                finishJob()
            } catch (e: Throwable) {
                if (canceled) {
                    log("start processing canceled")
                    return@launch
                }
                log(e, "start processing failed")
                runningJob = null
                // As with the upload, auth errors become ERROR; other errors become
                // PROCESS_FAILED, and nextStep retries processing after that.
                val state = if (e.isUnauthorized() || e.isForbidden()) VideoUploadState.ERROR else VideoUploadState.PROCESS_FAILED
                updateVideo { it.state = state }
                finishJob(state, e)
            }
        }.also { it.start() }
    }

    // endregion

    // region JOB CONTROL

    internal fun updateProgress(progress: Float) {
        _progress.value = progress
        listener.onJobProgress(this, progress)
    }

    /**
     * The change and the DAO write happen under one lock, so readers never see a half-applied
     * change.
     */
    internal fun updateVideo(block: (DbVideoUpload) -> Unit) {
        synchronized(video) {
            block(video)
            videoUploadDao.update(video)
        }
    }

    /**
     * An error wins over state. ERROR goes to onJobError and any other state to onJobFailed. With
     * no error, only FINISHED counts as success; any other state is reported as stopped.
     */
    internal fun finishJob(state: VideoUploadState = VideoUploadState.FINISHED, error: Throwable? = null) {
        isRunning.set(false)
        when {
            error != null -> {
                if (state == VideoUploadState.ERROR) {
                    listener.onJobError(this, error)
                } else {
                    listener.onJobFailed(this, error)
                }
            }

            state == VideoUploadState.FINISHED -> listener.onJobFinished(this)
            else -> listener.onJobStopped(this)
        }
    }

    internal fun nextStep() {
        if (canceled) {
            log("job is canceled")
            return
        }

        // The failed states map back to the step that failed, so a restart resumes there.
        when (state) {
            VideoUploadState.PENDING, VideoUploadState.UPLOAD_FAILED, VideoUploadState.COMPRESS_IGNORED -> uploadVideo()
            VideoUploadState.UPLOADED, VideoUploadState.PROCESS_FAILED -> startProcessing()
            VideoUploadState.FINISHED -> finishJob()
            VideoUploadState.ERROR -> finishJob(VideoUploadState.ERROR, RuntimeException("job in error state"))
        }
    }

    // endregion

    fun start() {
        if (!isRunning.compareAndSet(false, true)) {
            return
        }

        // The three flags are read together under the lock so they come from one consistent
        // moment.
        val (compressed, uploaded, pending) = synchronized(video) {
            Triple(
                video.isCompressed,
                video.isUploaded,
                video.state == VideoUploadState.PENDING
            )
        }

        // A record that is not uploaded, for example UPLOAD_FAILED or ERROR, goes back to PENDING.
        // An uploaded record keeps its state, so nextStep resumes at processing.
        if (!uploaded && !pending) {
            updateVideo { it.state = VideoUploadState.PENDING }
        }

        listener.onJobStarted(this)
        // Compression runs only when the video was neither compressed nor uploaded before;
        // otherwise nextStep continues from the saved state.
        if (!compressed && !uploaded) {
            compressVideo()
        } else {
            nextStep()
        }
    }

    /**
     * A null state deletes the record; any other state is saved. The saved state is written even
     * if the job was not running, but onCanceled fires only for a job that was.
     */
    fun stop(state: VideoUploadState?, onCanceled: () -> Unit) {
        canceled = true
        val stopping = isRunning.compareAndSet(true, false)
        if (stopping) {
            compressManager.cancel(Uri.parse(localVideoUri))
            runningJob?.cancel()
        }
        if (state == null) {
            videoUploadDao.delete(uploadId)
        } else {
            updateVideo { it.state = state }
        }
        if (stopping) {
            onCanceled()
        }
    }

    fun cancel() {
        stop(null) { listener.onJobCanceled(this) }
    }

    fun fail() {
        stop(VideoUploadState.ERROR) { listener.onJobError(this, RuntimeException("fail")) }
    }

    companion object {
        private val logger = Logger("video-upload-job")
        /**
         * Compression takes 0.3 of progress and a compressed upload the next 0.2, so both paths
         * reach 0.5 when the upload ends.
         */
        private const val PROGRESS_RATIO_COMPRESS = 0.3f
        private const val PROGRESS_RATIO_UPLOAD = 0.2f
    }
}
