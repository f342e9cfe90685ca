/*
 * Declares callbacks for a bundle's start, progress, error, finish and failure, plus a Dispatcher
 * that wraps another listener and relays every call to it. When built with a Handler it posts each
 * call to that Handler's thread; with a null Handler it runs the call on the caller's thread.
 */
package com.bellenor.feature.media.controller

import android.os.Handler
import com.bellenor.controller.engine.BellenorError

interface VideoBundleListener {

	fun onBundleStarted(bundleId: String)

	fun onBundleProgress(bundleId: String, progress: Float)

	fun onBundleError(bundleId: String, error: BellenorError)

	fun onBundleFinished(bundleId: String)

	fun onBundleFailed(bundleId: String, error: BellenorError)

	/** Forwards callbacks to [listener], posting them on [handler] when one is given. */
	class Dispatcher(
		private val listener: VideoBundleListener,
		private val handler: Handler?
	) : VideoBundleListener {

		// Calls posted to the handler run after this method returns, in the order they were
		// posted.
		private fun dispatch(block: (VideoBundleListener) -> Unit) {
			// post returns a non-null Boolean, so the elvis branch runs only when handler is null;
			// a post that returns false is not retried inline.
			handler?.post { block(listener) } ?: block(listener)
		}

		override fun onBundleStarted(bundleId: String) = dispatch {
			it.onBundleStarted(bundleId)
		}

		override fun onBundleProgress(bundleId: String, progress: Float) = dispatch {
			it.onBundleProgress(bundleId, progress)
		}

		override fun onBundleError(bundleId: String, error: BellenorError) = dispatch {
			it.onBundleError(bundleId, error)
		}

		override fun onBundleFinished(bundleId: String) = dispatch {
			it.onBundleFinished(bundleId)
		}

		override fun onBundleFailed(bundleId: String, error: BellenorError) = dispatch {
			it.onBundleFailed(bundleId, error)
		}
	}

}
