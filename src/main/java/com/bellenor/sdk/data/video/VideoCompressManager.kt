/*
 * Compresses the video behind a content Uri into an mp4 in the app's videos directory and records
 * each outcome in a database table, so a later request for an unchanged source reuses the earlier
 * file or failure. All job state lives on the thread of the injected handler: public calls from
 * other threads are posted there, and transcoder callbacks arrive there through
 * setListenerHandler. jobMap holds one running job per Uri, so repeated requests share one
 * transcode and every listener gets its progress and result. initialize posts a cleanup that drops
 * records older than a week and unreferenced files.
 */
package com.bellenor.sdk.data.video

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.common.TrackStatus
import com.otaliastudios.transcoder.internal.utils.Logger as TranscoderLogger
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.database.dao.VideoCompressDao
import com.bellenor.sdk.data.database.model.DbVideoCompress
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.MediaQuery
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

internal class VideoCompressManager(
    private val context: Context,
    private val handler: Handler,
    private val dao: VideoCompressDao
) {

    companion object {

        /**
         * Runs once when the companion is first loaded and turns on verbose transcoder logging
         * outside production builds.
         */
        init {
            if (!BuildConfig.isProduction) {
                TranscoderLogger.setLogLevel(Log.VERBOSE)
            }
        }

        private val logger = Logger("video-compress-manager")
    }

    /**
     * dateModified is captured at enqueue time and stored with the record, so a later request can
     * tell whether the source changed; the copy-on-write set ignores a listener added twice and
     * lets new listeners join while others are being iterated.
     */
    class CompressJob(val dateModified: Long, val future: Future<Void>) {
        val listeners = CopyOnWriteArraySet<VideoCompressListener>()
    }

    /**
     * A plain map that is read and written only on the handler thread, which
     * assertRunningInContext enforces.
     */
    private val jobMap = mutableMapOf<Uri, CompressJob>()

    /**
     * Because the job is removed before its future is cancelled, the later canceled callback finds
     * no job and no listener is called back after a cancel.
     */
    fun cancel(uri: Uri) {
        if (isRunningInContext()) {
            cancelInContext(uri)
        } else {
            handler.post {
                cancelInContext(uri)
            }
        }
    }

    /**
     * A caller on another thread that has a Looper gets its listener wrapped with a Handler on
     * that looper; a caller with no looper has its listener invoked directly on the handler
     * thread.
     */
    fun enqueue(uri: Uri, listener: VideoCompressListener) {
        if (isRunningInContext()) {
            enqueueInContext(uri, listener)
        } else {
            val looper = Looper.myLooper()
            val dispatcher = if (looper == null) listener else {
                VideoCompressListener.Dispatcher(listener, Handler(looper))
            }
            handler.post {
                enqueueInContext(uri, dispatcher)
            }
        }
    }

    fun initialize() {
        handler.post {
            deleteOutdatedRecords()
        }
    }

    private fun assertRunningInContext() {
        if (isRunningInContext()) {
            return
        }
        throw AssertionError("running in unexpected thread")
    }

    private fun cancelInContext(uri: Uri) {
        assertRunningInContext()
        jobMap.remove(uri)?.future?.cancel(true)
    }

    private fun compress(uri: Uri, mediaInfo: MediaInfo): Future<Void>? {
        // The output goes into the same videos directory that deleteOutdatedRecords sweeps.
        val file = File(FileUtil.getVideosDir(context, true), FileUtil.generateFileName("compress_", ".mp4"))
        val bitrate = when {
            mediaInfo.duration > 0L -> {
                // Average source bitrate, taking size as bytes and duration as milliseconds:
                // 10,000,000 bytes over 20,000 ms gives 10,000,000 / 20.0 * 8 = 4,000,000 bps; a
                // zero or negative duration yields 0.
                val bps = mediaInfo.size / (mediaInfo.duration / 1000.0) * 8.0
                bps.toLong()
            }

            else -> 0L
        }
        // Output is capped at 720x1280, 2 Mbps and 30 fps; bitrateDone is true below 4 Mbps, so
        // the 4,000,000 bps example above is false, while a zero estimate is true.
        val strategy = CompressStrategy(
            DefaultVideoStrategy.atMost(720, 1280).bitRate(2_000_000)
                .frameRate(30)
                .keyFrameInterval(3F).options(),
            bitrateDone = bitrate < 4_000_000L
        )
        // The validator lets the job run only when the video track is compressed or removed; any
        // completion code other than SUCCESS_TRANSCODED reaches listeners as a null file.
        val transcoder = Transcoder.into(file.absolutePath)
            .addDataSource(context, uri)
            .setVideoTrackStrategy(strategy)
            .setValidator { videoStatus, _ ->
                videoStatus == TrackStatus.COMPRESSING || videoStatus == TrackStatus.REMOVING
            }
            .setListenerHandler(handler)
            .setListener(object : TranscoderListener {

                // Only the partial output is removed; listeners were already dropped by
                // cancelInContext.
                override fun onTranscodeCanceled() {
                    file.safeDelete()
                    onCompressCanceled(uri)
                }

                // A null file is stored as a non-failed record with no path, which isValidRecord
                // accepts, so later requests complete with null without transcoding again.
                override fun onTranscodeCompleted(successCode: Int) {
                    onCompressCompleted(uri, if (successCode == Transcoder.SUCCESS_TRANSCODED) {
                        file
                    } else null)
                }

                // The failure is stored as a record, so later requests for the same unmodified
                // source fail at once.
                override fun onTranscodeFailed(exception: Throwable) {
                    file.safeDelete()
                    onCompressFailed(uri, exception)
                }

                override fun onTranscodeProgress(progress: Double) {
                    onCompressProgress(uri, progress)
                }
            })
        return transcoder.transcode()
    }

    private fun deleteOutdatedRecords() {
        // The cutoff is seven days: 7 × 24 × 3600 × 1000 = 604,800,000 ms.
        val outdatedTime = System.currentTimeMillis() - 604_800_000L
        val keepFilePathSet = hashSetOf<String>()
        // Expired records lose both their file and their row; each kept record's path is
        // remembered so the sweep below spares it.
        dao.getAllCompressed().forEach {
            if (it.timestamp < outdatedTime) {
                logger.info { "delete outdated: ${it.id}" }
                val file = it.compressedFile
                if (file != null) {
                    file.safeDelete()
                }
                dao.delete(it)
            } else {
                val filePath = it.compressedFilePath
                if (filePath != null) {
                    keepFilePathSet.add(filePath)
                }
            }
        }
        // Any file in the videos directory whose path no remaining record holds is deleted.
        FileUtil.getVideosDir(context, true).listFiles()?.forEach { file ->
            if (!keepFilePathSet.contains(file.absolutePath)) {
                file.safeDelete()
            }
        }
    }

    private fun enqueueInContext(uri: Uri, listener: VideoCompressListener) {
        assertRunningInContext()

        // A second request for a Uri already being compressed joins that job and only receives the
        // progress and result that follow.
        val existingJob = jobMap[uri]
        if (existingJob != null) {
            existingJob.listeners.add(listener)
            return
        }

        // If the source's metadata cannot be read, the listener fails at once and no record is
        // written.
        val mediaQuery = MediaQuery.create(context, uri)
        val mediaInfo = mediaQuery?.query()
        if (mediaInfo == null) {
            listener.onFailed()
            return
        }

        // Refreshing the timestamp restarts the week counted by deleteOutdatedRecords.
        val record = findRecord(uri, mediaInfo)
        if (record != null) {
            logger.info { "reuse old record, uri: $uri, compressed file: ${record.compressedFilePath}" }
            record.timestamp = System.currentTimeMillis()
            dao.update(record)
            if (record.failed) {
                listener.onFailed()
            } else {
                listener.onCompleted(record.compressedFile)
            }
            return
        }

        // A job is registered only when the transcoder returned a future; otherwise the listener
        // fails with nothing stored.
        val future = compress(uri, mediaInfo)
        if (future != null) {
            val job = CompressJob(mediaInfo.dateModified, future)
            job.listeners.add(listener)
            jobMap[uri] = job
        } else {
            listener.onFailed()
        }
    }

    /**
     * A stale record is deleted here, so the caller falls through to a fresh compression.
     */
    private fun findRecord(uri: Uri, mediaInfo: MediaInfo): DbVideoCompress? {
        val record = dao.get(DbVideoCompress.id(uri)) ?: return null
        if (!isValidRecord(record, mediaInfo)) {
            dao.delete(record)
            return null
        } else {
            return record
        }
    }

    private fun insertRecord(
        uri: Uri,
        dateModified: Long,
        compressedFilePath: String?,
        failed: Boolean
    ) {
        val record = DbVideoCompress(
            id = DbVideoCompress.id(uri),
            videoUri = uri.toString(),
            videoDateModified = dateModified,
            timestamp = System.currentTimeMillis(),
            compressedFilePath = compressedFilePath,
            failed = failed
        )
        // Upsert replaces any earlier record with the same Uri-derived id.
        dao.upsert(record)
    }

    /**
     * The handler's looper thread is the only thread allowed to touch jobMap.
     */
    private fun isRunningInContext() = handler.looper.thread == Thread.currentThread()

    /**
     * Valid when the source's dateModified still equals the stored one and the output file still
     * exists or no path was stored; a record whose file was deleted is invalid.
     */
    private fun isValidRecord(record: DbVideoCompress, mediaInfo: MediaInfo): Boolean {
        val compressedFilePath = record.compressedFilePath
        return mediaInfo.dateModified == record.videoDateModified &&
                (compressedFilePath == null || File(compressedFilePath).exists())
    }

    private fun onCompressCanceled(uri: Uri) {
        logger.info { "compress cancelled, uri: $uri" }
    }

    private fun onCompressCompleted(uri: Uri, file: File?) {
        logger.info { "compress complete, output file: ${file?.path}" }
        // Writes a success record, then hands the same file, possibly null, to every listener of
        // the job.
        removeAndDispatch(uri, { job ->
            insertRecord(uri, job.dateModified, file?.absolutePath, false)
        }) {
            it.onCompleted(file)
        }
    }

    private fun onCompressFailed(uri: Uri, exception: Throwable) {
        logger.error(exception) { "compress failed, uri: $uri" }
        removeAndDispatch(uri, { job ->
            insertRecord(uri, job.dateModified, null, true)
        }) {
            it.onFailed()
        }
    }

    /**
     * A missing file is a no-op and any error while deleting is swallowed.
     */
    private fun File.safeDelete() {
        try {
            if (exists()) {
                logger.info { "delete file: ${this@safeDelete.path}" }
                delete()
            }
        } catch (e: Throwable) {
        }
    }

    private fun onCompressProgress(uri: Uri, progress: Double) {
        // The thread check runs only in non-production builds.
        if (!BuildConfig.isProduction) {
            assertRunningInContext()
        }

        // Progress for a Uri with no job, as after a cancel, is dropped.
        jobMap[uri]?.listeners?.forEach {
            it.onProgress(progress.toFloat())
        }
    }

    /**
     * The job is removed before anything else; when no job exists, as after a cancel, no record is
     * written and no listener is called.
     */
    private fun removeAndDispatch(
        uri: Uri, onRemove: ((CompressJob) -> Unit)?,
        onDispatch: (VideoCompressListener) -> Unit
    ) {
        assertRunningInContext()

        val job = jobMap.remove(uri)
        if (job != null) {
            onRemove?.invoke(job)
        }
        job?.listeners?.forEach(onDispatch)
    }

    class CompressStrategy(
        options: DefaultVideoStrategy.Options,
        val bitrateDone: Boolean
    ) :
        DefaultVideoStrategy(options) {

        override fun createOutputFormat(
            inputFormats: List<MediaFormat>,
            outputFormat: MediaFormat
        ): TrackStatus {
            // keyframe interval in seconds: 5 when the source bitrate is already low, else 1.
            val keyframeInterval = if (bitrateDone) 5 else 1
            // The default key-frame interval is written into the input formats that lack one
            // before the base class builds the output format from them.
            inputFormats.forEach {
                if (!it.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                    it.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyframeInterval)
                }
            }

            return super.createOutputFormat(inputFormats, outputFormat)
        }
    }
}
