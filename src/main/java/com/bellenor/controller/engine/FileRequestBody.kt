/*
 * Wraps a file as a request body whose length is read from the file on every contentLength call.
 */
package com.bellenor.controller.engine

import java.io.File

/**
 * File request body.
 */
class FileRequestBody(
    val file: File,
    private val contentType: String?,
    private val progressListener: SizeProgressListener?) : HttpRequest.RequestBody() {
    override fun contentLength(): Long {
        // File.length returns 0 when the file does not exist.
        return file.length()
    }

    override fun contentType(): String? {
        return contentType
    }

    override fun progressListener(): SizeProgressListener? {
        return progressListener
    }
}
