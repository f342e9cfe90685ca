/*
 * Adapts Ktor's suspending transfer-progress callback to a SizeProgressListener, passing both byte
 * counts through unchanged.
 */
package com.bellenor.controller.engine

import io.ktor.client.content.ProgressListener

/**
 * ProgressListener that forwards transfer progress to a [SizeProgressListener]
 */
internal class SizeProgressReporter(
        private val progressListener: SizeProgressListener
) : ProgressListener {

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        progressListener.onProgress(bytesSentTotal, contentLength)
    }
}
