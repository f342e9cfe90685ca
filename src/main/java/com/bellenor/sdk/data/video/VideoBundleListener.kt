/*
 * Declares the callbacks for a video upload bundle's lifecycle, each keyed by bundle id.
 * Dispatcher wraps another listener and forwards every callback to it, either posted onto a given
 * Handler's thread or, with no Handler, directly on the calling thread.
 */
package com.bellenor.sdk.data.video

import android.os.Handler

/**
 * 视频上传捆绑的监听者
 */
interface VideoBundleListener {

    /**
     * 当捆绑开始上传时，调用此函数。
     * @param bundleId 捆绑id
     */
    fun onBundleStarted(bundleId: String)

    /**
     * 当捆绑上传时，此函数被重复调用。
     * @param bundleId 捆绑id
     * @param progress 进度值
     */
    fun onBundleProgress(bundleId: String, progress: Float)

    /**
     * 当捆绑上传结束时，调用此函数。
     * @param bundleId 捆绑id
     */
    fun onBundleFinished(bundleId: String)

    /**
     * 当捆绑上传失败时，调用此函数。
     * @param bundleId 捆绑id
     * @param error 错误信息
     */
    fun onBundleFailed(bundleId: String, error: Throwable)

    /**
     * 当捆绑上传出错时，调用此函数。
     * @param bundleId 捆绑id
     * @param error 错误信息
     */
    fun onBundleError(bundleId: String, error: Throwable)

    class Dispatcher(
        private val listener: VideoBundleListener,
        private val handler: Handler?
    ) : VideoBundleListener {

        private inline fun dispatch(crossinline block: VideoBundleListener.() -> Unit) {
            // Handler.post returns a non-null Boolean, so the elvis branch runs only when handler
            // is null. A post that returns false is not retried, so that callback is dropped.
            handler?.post { listener.block() } ?: listener.block()
        }

        override fun onBundleStarted(bundleId: String) = dispatch { onBundleStarted(bundleId) }

        override fun onBundleProgress(bundleId: String, progress: Float) =
            dispatch { onBundleProgress(bundleId, progress) }

        override fun onBundleFinished(bundleId: String) = dispatch { onBundleFinished(bundleId) }

        override fun onBundleFailed(bundleId: String, error: Throwable) =
            dispatch { onBundleFailed(bundleId, error) }

        override fun onBundleError(bundleId: String, error: Throwable) =
            dispatch { onBundleError(bundleId, error) }
    }
}
