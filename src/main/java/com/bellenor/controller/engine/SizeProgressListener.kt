package com.bellenor.controller.engine

/**
 * A functional interface, so callers can pass a lambda.
 */
fun interface SizeProgressListener {
	/**
	 * Reports the current progress and the total size, if known.
	 */
	fun onProgress(current: Long, total: Long?)
}
