/*
 * Reports video compression progress, completion with a possibly null output file, and failure.
 * Dispatcher forwards each callback to the wrapped listener. It posts the callback to the Handler
 * when one is given; the Handler defaults to null, and then the callback runs directly on the
 * current thread.
 */
package com.bellenor.sdk.data.video

import android.os.Handler
import java.io.File

internal interface VideoCompressListener {

    fun onProgress(progress: Float)

    fun onCompleted(file: File?)

    fun onFailed()

    class Dispatcher(
        private val listener: VideoCompressListener,
        private val handler: Handler? = null
    ) : VideoCompressListener {

        private inline fun dispatch(crossinline block: VideoCompressListener.() -> Unit) {
            handler?.post { listener.block() } ?: listener.block()
        }

        override fun onProgress(progress: Float) {
            dispatch {
                onProgress(progress)
            }
        }

        override fun onCompleted(file: File?) {
            dispatch {
                onCompleted(file)
            }
        }

        override fun onFailed() {
            dispatch {
                onFailed()
            }
        }
    }
}
