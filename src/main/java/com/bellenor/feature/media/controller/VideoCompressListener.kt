/*
 * Declares callbacks for a compression job's progress, completion with a possibly null file, and
 * failure. Its Dispatcher relays each call to a wrapped listener, either posted on an optional
 * Handler or, by default, run directly on the calling thread.
 */
package com.bellenor.feature.media.controller

import android.os.Handler
import java.io.File

interface VideoCompressListener {

	fun onProgress(progress: Float)

	fun onCompleted(file: File?)

	fun onFailed()

	/** Forwards callbacks to [listener], posting them on [handler] when one is given. */
	class Dispatcher(
		private val listener: VideoCompressListener,
		private val handler: Handler? = null,
	) : VideoCompressListener {

		private fun dispatch(block: (VideoCompressListener) -> Unit) {
			// With no handler the listener runs synchronously inside the caller's call.
			handler?.post { block(listener) } ?: block(listener)
		}

		override fun onProgress(progress: Float) = dispatch {
			it.onProgress(progress)
		}

		override fun onCompleted(file: File?) = dispatch {
			it.onCompleted(file)
		}

		override fun onFailed() = dispatch {
			it.onFailed()
		}
	}
}
