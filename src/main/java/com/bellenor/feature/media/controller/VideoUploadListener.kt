/*
 * Declares the callbacks for one upload's lifecycle, keyed by upload id, plus a Dispatcher that
 * implements the same callbacks by forwarding each one to a wrapped listener. With no Handler the
 * forwarding is synchronous on the caller's thread. With a Handler, each call is posted to that
 * handler's thread and runs later, in posting order.
 */
package com.bellenor.feature.media.controller

import android.os.Handler
import com.bellenor.controller.engine.BellenorError

interface VideoUploadListener {

    fun onUploadStarted(uploadId: String)

    fun onUploadError(uploadId: String, error: BellenorError)

    fun onUploadFailed(uploadId: String, error: BellenorError)

    fun onUploadStopped(uploadId: String)

    fun onUploadCanceled(uploadId: String)

    fun onUploadProgress(uploadId: String, progress: Float)

    fun onUploadFinished(uploadId: String)

    class Dispatcher(
        private val listener: VideoUploadListener,
        private val handler: Handler?
    ) : VideoUploadListener {
        // Forwards to the listener directly, or on the handler's thread when a handler is set
        private fun dispatch(block: (VideoUploadListener.() -> Unit)) {
            if (handler == null) {
                block.invoke(this.listener)
            } else {
                // Posting returns at once and the listener runs afterwards, so any exception it
                // throws surfaces on the handler's thread rather than to the caller of the
                // Dispatcher.
                handler.post { block.invoke(this.listener) }
            }
        }

        override fun onUploadStarted(uploadId: String) {
            dispatch { onUploadStarted(uploadId) }
        }

        override fun onUploadError(uploadId: String, error: BellenorError) {
            dispatch { onUploadError(uploadId, error) }
        }

        override fun onUploadFailed(uploadId: String, error: BellenorError) {
            dispatch { onUploadFailed(uploadId, error) }
        }

        override fun onUploadStopped(uploadId: String) {
            dispatch { onUploadStopped(uploadId) }
        }

        override fun onUploadCanceled(uploadId: String) {
            dispatch { onUploadCanceled(uploadId) }
        }

        override fun onUploadProgress(uploadId: String, progress: Float) {
            dispatch { onUploadProgress(uploadId, progress) }
        }

        override fun onUploadFinished(uploadId: String) {
            dispatch { onUploadFinished(uploadId) }
        }
    }
}
