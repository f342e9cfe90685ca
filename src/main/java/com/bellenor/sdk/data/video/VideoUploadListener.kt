/*
 * Declares callbacks for each stage of an upload, each keyed by uploadId. Dispatcher forwards
 * every callback to a wrapped listener. When it has a Handler, each call is posted and runs later
 * on that handler's thread, in the order it was posted. Without one, the call runs at once on the
 * caller's thread.
 */
package com.bellenor.sdk.data.video

import android.os.Handler

internal interface VideoUploadListener {
    fun onUploadCanceled(uploadId: String)
    fun onUploadError(uploadId: String, error: Throwable)
    fun onUploadFailed(uploadId: String, error: Throwable)
    fun onUploadFinished(uploadId: String)
    fun onUploadProgress(uploadId: String, progress: Float)
    fun onUploadStarted(uploadId: String)
    fun onUploadStopped(uploadId: String)

    class Dispatcher(
        private val listener: VideoUploadListener,
        private val handler: Handler?,
    ) : VideoUploadListener {
        // Posts to the handler when one is given, otherwise calls the listener directly.
        private fun dispatch(block: VideoUploadListener.() -> Unit) {
            // When the handler is non-null, post returns a non-null Boolean, so the elvis branch
            // never runs; if post returns false, the listener is not called at all.
            handler?.post { listener.block() } ?: listener.block()
        }

        override fun onUploadCanceled(uploadId: String) {
            dispatch {
                onUploadCanceled(uploadId)
            }
        }

        override fun onUploadError(uploadId: String, error: Throwable) {
            dispatch {
                onUploadError(uploadId, error)
            }
        }

        override fun onUploadFailed(uploadId: String, error: Throwable) {
            dispatch {
                onUploadFailed(uploadId, error)
            }
        }

        override fun onUploadFinished(uploadId: String) {
            dispatch {
                onUploadFinished(uploadId)
            }
        }

        override fun onUploadProgress(uploadId: String, progress: Float) {
            // With a handler, each progress value becomes its own posted message, so values arrive
            // in the order they were sent.
            dispatch {
                onUploadProgress(uploadId, progress)
            }
        }

        override fun onUploadStarted(uploadId: String) {
            dispatch {
                onUploadStarted(uploadId)
            }
        }

        override fun onUploadStopped(uploadId: String) {
            dispatch {
                onUploadStopped(uploadId)
            }
        }
    }
}
