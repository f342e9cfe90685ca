/*
 * Uploads one file from a content Uri through UploadFileUseCase and returns the result mapped into
 * the app's UploadedFile type. A Builder collects the settings, of which storage context, type,
 * upload context and usage are required. When an upload listener is given, it is wrapped in
 * UploadListenerDelegate so progress and completion callbacks are posted to the controller's
 * main-thread dispatcher, with progress passed on only when the percentage changes. The use case
 * reports each uploaded file, and a failed upload reports once with index 0 and an error before
 * the exception is rethrown.
 */
package com.bellenor.controller.business.commands.files

import android.net.Uri
import com.bellenor.controller.FileUploadListener
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.ThreadDispatcher
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.storage.UploadFileUseCase
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.content.ProgressListener

class UploadFileCommand(
    controller: SessionController,
    private val storageContext: StorageContext,
    private val uploadId: String?,
    private val type: UploadType,
    private val context: UploadContext,
    private val usage: UploadUsage,
    private val folderGid: String? = null,
    private val uri: Uri,
    private val filename: String?,
    uploadListener: FileUploadListener?
) : CoroutineCommand<UploadedFile>(controller) {

    class Builder(private val controller: SessionController, private val uri: Uri) {

        private var context: UploadContext? = null
        private var filename: String? = null
        private var folderGid: String? = null
        private var storageContext: StorageContext? = null
        private var type: UploadType? = null
        private var uploadId: String? = null
        private var uploadListener: FileUploadListener? = null
        private var usage: UploadUsage? = null

        /**
         * A missing storage context fails with IllegalArgumentException and a message, while a
         * missing type, upload context or usage fails on !! with a NullPointerException; uploadId,
         * folderGid, filename and the listener may stay null.
         */
        fun build(): UploadFileCommand {
            return UploadFileCommand(
                controller,
                storageContext ?: throw IllegalArgumentException("you must specify storage context"),
                uploadId,
                type!!,
                context!!,
                usage!!,
                folderGid,
                uri,
                filename,
                uploadListener
            )
        }

        fun filename(filename: String): Builder {
            this.filename = filename
            return this
        }

        fun folderGid(folderGid: String?): Builder {
            this.folderGid = folderGid
            return this
        }

        fun storageContext(storageContext: StorageContext): Builder {
            this.storageContext = storageContext
            return this
        }

        fun uploadContext(context: UploadContext): Builder {
            this.context = context
            return this
        }

        fun uploadId(id: String?): Builder {
            this.uploadId = id
            return this
        }

        fun uploadListener(uploadListener: FileUploadListener?): Builder {
            this.uploadListener = uploadListener
            return this
        }

        /**
         * Accepts null, but build() then throws on the !! for type.
         */
        fun uploadType(type: UploadType?): Builder {
            this.type = type
            return this
        }

        fun uploadUsage(usage: UploadUsage): Builder {
            this.usage = usage
            return this
        }
    }

    /**
     * Posts callbacks to the dispatcher. Progress is only forwarded when its percentage changes,
     * so the UI gets at most about 100 progress updates per file.
     */
    class UploadListenerDelegate(
        private val delegatee: FileUploadListener,
        private val dispatcher: ThreadDispatcher
    ) : FileUploadListener {

        @Volatile
        private var progress: Int = 0

        override fun onComplete(uploadId: String?, index: Int, sourceUri: Uri, uploadedFile: com.bellenor.model.pojo.UploadedFile?, error: BellenorError?) {
            dispatcher.post {
                delegatee.onComplete(uploadId, index, sourceUri, uploadedFile, error)
            }
        }

        override fun onProgressUpdate(uploadId: String?, current: Long, total: Long?) {
            // A null or zero total is skipped, which also avoids dividing by zero.
            if (total != null && total > 0L) {
                // Truncates: 512 of 2048 bytes gives 25.0 and so 25, while 2047 of 2048 gives
                // 99.95 and so still 99; 100 is reached only when current equals total.
                val p = (current.toDouble() / total * 100.0).toInt()
                // The delegatee still receives raw byte counts, not the percentage; since progress
                // starts at 0, updates below 1% are never forwarded.
                if (progress != p) {
                    progress = p
                    dispatcher.post {
                        delegatee.onProgressUpdate(uploadId, current, total)
                    }
                }
            }
        }
    }

    /**
     * Built lazily and only when a listener exists; the progress and completion paths share this
     * one delegate and its dispatcher.
     */
    private val uploadListenerDelegate: UploadListenerDelegate? by lazy {
        uploadListener?.let { UploadListenerDelegate(it, controller.mainThreadDispatcher) }
    }

    /**
     * Adapts Ktor's callback, where content length may be null, to the delegate; null when there
     * is no listener, so the use case gets no progress hook.
     */
    private val progressListener: ProgressListener? by lazy {
        uploadListener?.let {
            ProgressListener { bytesSentTotal, contentLength ->
                uploadListenerDelegate?.onProgressUpdate(uploadId, bytesSentTotal, contentLength)
            }
        }
    }

    private val uploadedListener: (suspend (index: Int, file: com.bellenor.sdk.domain.model.upload.UploadedFile, fileContent: FileContent) -> Unit)? by lazy {
        uploadListener?.let { adaptUploadedListener() }
    }

    /**
     * Handed to the use case as its per-file callback; the FileContent argument is ignored and the
     * error is passed as null.
     */
    private fun adaptUploadedListener(): suspend (Int, com.bellenor.sdk.domain.model.upload.UploadedFile, FileContent) -> Unit =
        { index, file, _ ->
            uploadListenerDelegate?.onComplete(uploadId, index, uri, mapUploadedFile(file), null)
        }

    companion object {

        /**
         * Copies only id, url, mediaType, groupId and parentId; other fields stay as the no-arg
         * constructor leaves them.
         */
        private fun mapUploadedFile(it: com.bellenor.sdk.domain.model.upload.UploadedFile): com.bellenor.model.pojo.UploadedFile {
            return com.bellenor.model.pojo.UploadedFile().apply {
                id = it.id
                url = it.url
                mediaType = it.mediaType
                groupId = it.groupId
                parentId = it.parentId
            }
        }
    }

    override suspend fun execute(): com.bellenor.model.pojo.UploadedFile {
        val useCase: ActionUseCase<com.bellenor.sdk.domain.model.upload.UploadedFile> = UploadFileUseCase(
            storageContext,
            context,
            type,
            usage,
            uri,
            filename,
            folderGid,
            progressListener,
            uploadedListener
        )
        try {
            // Calls the use case through its invoke operator and maps the SDK result into the app
            // type.
            return useCase().let { mapUploadedFile(it) }
        } catch (e: Throwable) {
            loge("Fail to upload file: $uri", e)
            // The listener gets one completion with index 0, no file and the error converted by
            // BellenorError.from, then the original throwable is rethrown so the caller still sees
            // the failure.
            uploadListenerDelegate?.onComplete(uploadId, 0, uri, null, BellenorError.from(e))
            throw e
        }
    }
}
