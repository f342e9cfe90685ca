/*
 * Compresses videos given by content URIs with the Transcoder library and stores each outcome in a
 * Room table, so a later request for an unchanged video is answered from the stored record. All
 * job bookkeeping runs on the thread of the given handler. Calls from other threads are posted
 * there, transcoder callbacks are delivered there, and jobMap is read and written only there. A
 * request joins a running job for the same URI, reuses a valid record, or starts a new transcode,
 * whose result is recorded and sent to each listener. After creation, records older than a week
 * are purged, along with any video files that no kept record points to.
 */
package com.bellenor.feature.media.controller

import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.common.TrackStatus
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.feature.media.model.RoomMediaDatabase
import com.bellenor.feature.media.model.dao.VideoCompressDao
import com.bellenor.feature.media.model.entities.VideoCompress
import com.bellenor.feature.media.model.queries.MediaQuery
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

/**
 * A video compress manager, used to compress the specified video file.
 */
class VideoCompressManager(private val handler: Handler) {

    companion object {
        const val TAG = "video-compress-manager"

        private const val VIDEO_SIZE_HEIGHT = 1280
        private const val VIDEO_SIZE_WIDTH = 720
        /**
         * Target bitrate in bits per second; compress treats a source below twice this value as
         * already low-bitrate.
         */
        private const val VIDEO_BITRATE = 2000000L

        init {
            if (!AppConfig.PRODUCTION) {
                com.otaliastudios.transcoder.internal.utils.Logger.setLogLevel(2)
            }
        }
    }

    /**
     * Lazy, so the database is first opened on first use, which here happens on the handler
     * thread.
     */
    private val dao: VideoCompressDao by lazy { RoomMediaDatabase.instance.videoCompressDao() }
    /**
     * Running jobs keyed by source URI; a plain LinkedHashMap with no locking, so it is confined
     * to the handler thread.
     */
    private val jobMap = LinkedHashMap<Uri, CompressJob>()

    init {
        // Posted rather than called directly, so the cleanup runs on the handler thread like the
        // rest of the DAO work.
        handler.post { deleteOutdatedRecords() }
    }

    private fun assertRunningInContext() {
        if (!isRunningInContext()) {
            throw IllegalStateException("running in unexpected thread")
        }
    }

    private fun cancelInContext(uri: Uri) {
        assertRunningInContext()
        // Removing the job first means a later completion or failure callback for it finds no
        // entry in removeAndDispatch, so nothing is recorded or dispatched.
        jobMap.remove(uri)?.apply {
            future.cancel(true)
        }
    }

    private fun compress(uri: Uri, mediaInfo: MediaInfo): Future<Void>? {
        val context = Runtime.getApplicationContext()
        // With no output file available the method returns null, which enqueueInContext turns into
        // onFailed.
        val outputFile = FilePathUtils.newVideoFile(context) ?: run {
            Logger.loge(TAG, "no place to compress")
            return null
        }
        // Bits per second from a byte size and a millisecond duration: 5,000,000 bytes over 20,000
        // ms gives 5,000,000 / 20 * 8 = 2,000,000, which is below 4,000,000, so CompressStrategy
        // gets bitrateDone = true. A zero or negative duration yields 0, which also counts as low.
        val sourceBitrate = if (mediaInfo.duration > 0) {
            ((mediaInfo.size / (mediaInfo.duration.toDouble() / 1000)) * 8).toLong()
        } else {
            0L
        }
        // Output is capped at 720 by 1280 at 2,000,000 bps and 30 fps, with a key-frame interval
        // of 3 seconds.
        val options = DefaultVideoStrategy.atMost(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT)
            .bitRate(VIDEO_BITRATE)
            .frameRate(30)
            .keyFrameInterval(3f)
            .options()
        val videoTrackStrategy = CompressStrategy(options, sourceBitrate < VIDEO_BITRATE * 2)
        // Callbacks arrive on handler, which keeps them on the thread jobMap is confined to. The
        // validator lets the transcode go ahead only when the video track is compressed or
        // removed. Any completion code other than SUCCESS_TRANSCODED is then reported with a null
        // file.
        return Transcoder.into(outputFile.absolutePath)
            .addDataSource(context, uri)
            .setVideoTrackStrategy(videoTrackStrategy)
            .setValidator { videoStatus, _ ->
                (videoStatus == TrackStatus.COMPRESSING || videoStatus == TrackStatus.REMOVING)
            }
            .setListenerHandler(handler)
            .setListener(object : TranscoderListener {

                override fun onTranscodeProgress(progress: Double) {
                    onCompressProgress(uri, progress)
                }

                override fun onTranscodeCompleted(successCode: Int) {
                    // A null file still counts as completed, not failed, and is stored as a record
                    // with no compressed path.
                    onCompressCompleted(uri, if (successCode == Transcoder.SUCCESS_TRANSCODED) {
                        outputFile
                    } else {
                        null
                    })
                }

                override fun onTranscodeCanceled() {
                    // The unfinished output file is deleted, and no record is written for a
                    // cancelled job.
                    outputFile.safeDelete()
                    onCompressCanceled(uri)
                }

                override fun onTranscodeFailed(exception: Throwable) {
                    // The partial output is deleted before the failure is recorded and dispatched.
                    outputFile.safeDelete()
                    onCompressFailed(uri, exception)
                }
            })
            .transcode()
    }

    private fun deleteOutdatedRecords() {
        // Records older than one week before now are purged together with their files; newer
        // records add their file path to preservedFileSet.
        val deadline = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS
        val preservedFileSet = HashSet<String>()
        dao.getAllCompressed().forEach {
            if (it.timestamp < deadline) {
                Logger.logd(TAG, "delete outdated: ${it.id}")
                it.compressedFile?.safeDelete()
                dao.delete(it)
            } else {
                it.compressedFilePath?.let { compressedFilePath -> preservedFileSet.add(compressedFilePath) }
            }
        }
        // Remove the #file which can't be found in #preservedFileSet.
        FilePathUtils.getVideoFiles(Runtime.getApplicationContext()).forEach {
            if (!preservedFileSet.contains(it.absolutePath)) {
                it.safeDelete()
            }
        }
    }

    private fun enqueueInContext(uri: Uri, listener: VideoCompressListener) {
        assertRunningInContext()
        // When a job is already running, the listener is only added, and the set ignores
        // duplicates; it then gets later progress and the final result.
        jobMap[uri]?.let {
            it.listeners.add(listener)
        } ?: MediaQuery.create(Runtime.getContentResolver(), uri)?.query()?.let { mediaInfo ->
            findRecord(uri, mediaInfo)?.let { record ->
                if (Logger.isEnabled()) {
                    val compressedFilePath = record.compressedFilePath
                    Logger.logd(TAG, "reuse old record, uri: $uri, compressed file: $compressedFilePath")
                }
                // Refreshing the timestamp keeps a reused record from being purged as outdated.
                record.timestamp = System.currentTimeMillis()
                dao.update(record)
                // Failed records are reused too, so a video that failed once is reported as failed
                // until its modification date changes.
                if (record.failed) {
                    listener.onFailed()
                } else {
                    listener.onCompleted(record.compressedFile)
                }
            } ?: compress(uri, mediaInfo)?.let { future ->
                val job = CompressJob(mediaInfo.dateModified, future)
                job.listeners.add(listener)
                jobMap[uri] = job
            } ?: listener.onFailed()
        } ?: listener.onFailed()
    }

    /**
     * Returns the stored record if it is still valid for the media, otherwise deletes it and returns null.
     */
    private fun findRecord(uri: Uri, mediaInfo: MediaInfo): VideoCompress? =
        dao.get(VideoCompress.id(uri))?.takeIf { if (isValidRecord(it, mediaInfo)) {
            true
        } else {
            dao.delete(it)
            false
        } }

    /**
     * An upsert keyed by VideoCompress.id(uri) replaces any earlier result for the URI, with the
     * timestamp set to now.
     */
    private fun insertRecord(uri: Uri, dateModified: Long, compressedFilePath: String?, failed: Boolean) {
        dao.upsert(VideoCompress(VideoCompress.id(uri), uri.toString(), dateModified, System.currentTimeMillis(),
            compressedFilePath, failed))
    }

    private fun isRunningInContext(): Boolean =
        handler.looper.thread == Thread.currentThread()

    /**
     * A record is valid only if the source's modification date is unchanged and, when it names a
     * compressed file, that file still exists. Records with no path pass the second check.
     */
    private fun isValidRecord(record: VideoCompress, mediaInfo: MediaInfo): Boolean =
        (mediaInfo.dateModified == record.videoDateModified) &&
                (record.compressedFilePath?.let { File(it).exists() } ?: true)

    private fun onCompressCanceled(uri: Uri) {
        if (Logger.isEnabled()) {
            Logger.logd(TAG, "compress cancelled, uri: $uri")
        }
    }

    private fun onCompressCompleted(uri: Uri, file: File?) {
        if (Logger.isEnabled()) {
            Logger.logd(TAG, "compress complete, output file: $file")
        }
        removeAndDispatch(uri, { insertRecord(uri, it.dateModified, file?.absolutePath, false) }) {
            it.onCompleted(file)
        }
    }

    private fun onCompressFailed(uri: Uri, exception: Throwable) {
        if (Logger.isEnabled()) {
            Logger.loge(TAG, "compress failed, uri: $uri", exception)
        }
        removeAndDispatch(uri, { insertRecord(uri, it.dateModified, null, true) }) {
            it.onFailed()
        }
    }

    private fun onCompressProgress(uri: Uri, progress: Double) {
        // The thread check runs only outside production builds.
        if (!AppConfig.PRODUCTION) {
            assertRunningInContext()
        }
        jobMap[uri]?.let {
            it.listeners.forEach { listener -> listener.onProgress(progress.toFloat()) }
        }
    }

    /**
     * Removes the job first, then runs removeAction on it and dispatchAction on each of its
     * listeners; if no job exists for the URI, neither runs.
     */
    private fun removeAndDispatch(uri: Uri, removeAction: (CompressJob) -> Unit, dispatchAction: (VideoCompressListener) -> Unit) {
        assertRunningInContext()
        jobMap.remove(uri)?.also(removeAction)
                .also { it?.listeners?.forEach { listener -> dispatchAction(listener) } }
    }

    /**
     * Exceptions from the check or from the delete are swallowed, and the delete result is
     * ignored.
     */
    private fun File.safeDelete() {
        runCatching {
            if (exists()) {
                Logger.logd(TAG, "delete file: $this")
                delete()
            }
        }
    }

    /**
     * Runs at once when already on the handler thread, otherwise it is posted there.
     */
    fun cancel(uri: Uri) {
        if (isRunningInContext()) {
            cancelInContext(uri)
        } else {
            handler.post { cancelInContext(uri) }
        }
    }

    fun enqueue(uri: Uri, listener: VideoCompressListener) {
        if (isRunningInContext()) {
            enqueueInContext(uri, listener)
        } else {
            // A caller on a Looper thread has its listener paired with a Handler on that looper;
            // otherwise the listener itself is called from the handler thread.
            val threadListener = Looper.myLooper()?.let { looper -> VideoCompressListener
                .Dispatcher(listener, Handler(looper)) } ?: listener
            handler.post { enqueueInContext(uri, threadListener) }
        }
    }

    private class CompressStrategy(options: DefaultVideoStrategy.Options, val bitrateDone: Boolean) :
        DefaultVideoStrategy(options) {

        /**
         * Input formats without an I-frame interval get 5 when the source bitrate is already low
         * and 1 otherwise, before the default output format is built.
         */
        override fun createOutputFormat(inputFormats: MutableList<MediaFormat>, outputFormat: MediaFormat): TrackStatus {
            val interval = if (bitrateDone) 5 else 1
            inputFormats.forEach {
                if (!it.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                    it.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, interval)
                }
            }
            return super.createOutputFormat(inputFormats, outputFormat)
        }
    }

    /**
     * dateModified is the source's date when the job started. The CopyOnWriteArraySet drops
     * duplicate listeners and allows adds while it is being iterated.
     */
    private class CompressJob(val dateModified: Long, val future: Future<Void>) {
        @Volatile
        var progress = 0.0
        val listeners = CopyOnWriteArraySet<VideoCompressListener>()
    }
}
