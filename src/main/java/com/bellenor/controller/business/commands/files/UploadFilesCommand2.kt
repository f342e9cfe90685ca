/*
 * Uploads one or more content URIs to storage in a single multipart POST and returns one
 * UploadedFile per URI. execute first loads a FileSummary per URI and checks it against the
 * allowed MIME types and the size cap. The inherited auth flow then supplies a token to
 * execute(token), which builds the request from those summaries, sends it and parses the JSON
 * array. The optional listener gets per-file progress, then a completion per URI on success or the
 * same error for every URI on failure.
 */
package com.bellenor.controller.business.commands.files

import android.net.Uri
import android.text.TextUtils
import com.bellenor.controller.FileUploadListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.HttpTimeout
import com.bellenor.controller.engine.MultipartContent
import com.bellenor.controller.engine.SizeProgressListener
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.GroupResourceType
import com.bellenor.model.entities.BaseAttachment
import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.Logger

class UploadFilesCommand2(
    controller: SessionController,
    groupGid: String?,
    private val folderGid: String?,
    private val uploadListener: FileUploadListener?,
    private val uris: Array<Uri>,
    private val filenameMap: Map<Uri, String>?
) : FilesAuthCommand<Array<UploadedFile>?>(controller, groupGid) {

    /**
     * Group, folder and listener default to null and the filename map to empty, so
     * Builder(controller, uri).build() uploads one file outside any group with no listener.
     */
    class Builder {
        private val controller: SessionController
        private val uris: Array<Uri>
        private var groupGid: String? = null
        private var folderGid: String? = null
        private var uploadListener: FileUploadListener? = null
        private val filenameMap = HashMap<Uri, String>()

        constructor(controller: SessionController, uri: Uri) : this(controller, arrayOf(uri))
        constructor(controller: SessionController, uris: Array<Uri>) {
            this.controller = controller
            this.uris = uris
        }

        fun build(): UploadFilesCommand2 {
            return UploadFilesCommand2(
                controller,
                groupGid,
                folderGid,
                uploadListener,
                uris,
                filenameMap
            )
        }

        fun filename(uri: Uri, filename: String): Builder {
            filenameMap[uri] = filename
            return this
        }

        fun folderGid(folderGid: String?): Builder {
            this.folderGid = folderGid
            return this
        }

        fun groupGid(groupGid: String?): Builder {
            this.groupGid = groupGid
            return this
        }

        fun uploadListener(uploadListener: FileUploadListener?): Builder {
            this.uploadListener = uploadListener
            return this
        }
    }

    /**
     * Read from FileUploadRestrictions on every access, so validation uses the limit in force at
     * execute time.
     */
    private val maxFileSize: Long
        get() = FileUploadRestrictions.maxSize

    /**
     * Set by buildFileSummaries inside execute, and read by buildRequest, so execute(token)
     * without that step hits an uninitialized lateinit property.
     */
    private lateinit var fileSummaries: Array<FileSummary>
    private fun buildFileSummaries() {
        val n = uris.size
        val summaries = arrayOfNulls<FileSummary>(n)
        for (i in 0 until n) {
            val summary = FileSummary.load(com.bellenor.Runtime.getApplicationContext(), uris[i])
            if (Logger.isEnabled()) logi {
                "uri: " + summary.uri +
                        ", mimeType: " + summary.mimeType +
                        ", filename: " + summary.filename +
                        ", size: " + summary.fileSize
            }
            // Type is checked before size, so a file that fails both reports
            // UnsupportedMediaTypeException. The size test is strict, so a file of exactly
            // maxFileSize passes. The first bad URI aborts the whole batch.
            if (!isMimeTypeSupported(summary.mimeType)) {
                throw UnsupportedMediaTypeException(summary.mimeType)
            } else if (summary.fileSize > maxFileSize) {
                throw OverLimitException(summary.uri, summary.fileSize)
            } else {
                summaries[i] = summary
            }
        }
        // Every slot is filled here, because any failing URI threw above.
        fileSummaries = summaries as Array<FileSummary>
    }

    private fun buildRequest(token: String): HttpRequest {
        val builder = httpPost("UploadFiles", "storage/upload")
        // Without a group the token goes in the remote-authorization header and folderGid is
        // ignored. With a group it goes in the auth header, plus folderId when a folder is set.
        if (groupGid.isNullOrEmpty()) {
            builder.header("X-Bellenor-Remote-Authorization-Token", token)
        } else {
            builder.header("auth", token)
            if (!folderGid.isNullOrEmpty()) {
                builder.header("folderId", folderGid)
            }
        }
        val mb = HttpRequest.MultipartBuilder()
        val len = fileSummaries.size
        for (i in 0 until len) {
            val summary = fileSummaries[i]
            var filename: String? = null
            // A non-empty map entry wins. A missing entry or an empty string falls back to the
            // summary's own filename.
            if (filenameMap != null) filename = filenameMap[summary.uri]
            if (TextUtils.isEmpty(filename)) filename = summary.filename
            val listener = if (uploadListener == null) null else UploadProgressListener(
                summary.uri,
                uploadListener
            )
            // Part names are one-based in summary order, so the third URI becomes file3.
            mb.part(
                "file" + (i + 1),
                summary.uri,
                MultipartContent.ContentType(summary.mimeType),
                filename,
                listener
            )
        }
        builder.body(mb.build())
        return builder.build()
    }

    private fun handleResponse(response: HttpResponse): Array<UploadedFile>? {
        var files: Array<UploadedFile>? = null
        try {
            files = JsonUtils.gson().fromJson(response.json(), Array<UploadedFile>::class.java)
        } catch (t: Throwable) {
            loge("invalid json", t)
        }
        // There must be exactly one result per URI. For example, three URIs and two results
        // throws, and so does unparsable JSON, which leaves files null.
        if (files == null || files.size != uris.size) throw RuntimeException("unexpected result")
        // Results are paired with URIs by index, which relies on the response keeping the part
        // order.
        if (uploadListener != null) for (i in files.indices) {
            uploadListener.onComplete(uris[i], files[i], null)
        }
        return files
    }

    /**
     * A null or empty group gid means an upload outside any group, checked with BaseAttachment
     * rules. Otherwise the group resource rules apply.
     */
    private fun isMimeTypeSupported(mimeType: String?): Boolean {
        return if (TextUtils.isEmpty(groupGid)) BaseAttachment.isMimeTypeSupported(mimeType) else GroupResourceType.isMimeTypeSupported(
            mimeType
        )
    }

    /**
     * Validation runs before super.execute, so a bad file fails before any request. A throwable
     * from either step is converted once, reported for every URI, then rethrown unchanged.
     */
    override suspend fun execute(): Array<UploadedFile>? {
        try {
            buildFileSummaries()
            return super.execute()
        } catch (t: Throwable) {
            if (uploadListener != null) {
                val error = BellenorError.from(t)
                for (uri in uris) uploadListener.onComplete(uri, null, error)
            }
            throw t
        }
    }

    private val timeout = HttpTimeout(30, 120, 120)

    override suspend fun execute(token: String): Array<UploadedFile>? {
        val request = buildRequest(token)
        val response = request.send(timeout)
        return handleResponse(response)
    }

    class UploadProgressListener(
        private val uri: Uri,
        private val uploadListener: FileUploadListener
    ) : SizeProgressListener {
        /**
         * Forwards this part's byte counts, narrowed from Long to Int.
         */
        override fun onProgress(current: Long, total: Long) {
            uploadListener.onProgressUpdate(uri, current.toInt(), total.toInt())
        }
    }

    open class FileException(msg: String?) : Exception(msg) {
        companion object {
            private const val serialVersionUID = 6575867066234583269L
        }
    }

    class UnsupportedMediaTypeException(mimeType: String) :
        FileException("Unsupported mime type: $mimeType") {
        companion object {
            private const val serialVersionUID = 1850789603410774396L
        }
    }

    class OverLimitException(uri: Uri, size: Long) : FileException("$uri : $size") {
        companion object {
            private const val serialVersionUID = -8871884568791310723L
        }
    }
}
