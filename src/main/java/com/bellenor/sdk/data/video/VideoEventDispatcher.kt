/*
 * Fans bundle and upload events out to listeners grouped by the thread they registered from:
 * listeners added on the main thread are called on the main looper, all others on ioHandler. Add
 * and remove choose the list by the caller's current looper, so a listener must be removed from
 * the same kind of thread it was added on, or it stays registered. Copy-on-write lists let
 * listeners be added or removed while a dispatch is iterating.
 */
package com.bellenor.sdk.data.video

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

internal class VideoEventDispatcher(private val ioHandler: Handler) {

    /**
     * Posts callbacks for listeners that registered on the main thread.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private val mainThreadBundleListeners = CopyOnWriteArrayList<VideoBundleListener>()
    /**
     * Listeners registered from any non-main thread, including threads without a Looper, are all
     * called on ioHandler.
     */
    private val otherThreadBundleListeners = CopyOnWriteArrayList<VideoBundleListener>()
    private val mainThreadUploadListeners = CopyOnWriteArrayList<VideoUploadListener>()
    private val otherThreadUploadListeners = CopyOnWriteArrayList<VideoUploadListener>()

    fun addBundleListener(listener: VideoBundleListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // addIfAbsent keeps a listener from being registered twice in the same list, though it
            // can still end up once in each list.
            mainThreadBundleListeners.addIfAbsent(listener)
        } else {
            otherThreadBundleListeners.addIfAbsent(listener)
        }
    }

    fun addUploadListener(listener: VideoUploadListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainThreadUploadListeners.addIfAbsent(listener)
        } else {
            otherThreadUploadListeners.addIfAbsent(listener)
        }
    }

    fun dispatchBundleEvent(block: (VideoBundleListener) -> Unit) {
        // The emptiness check only avoids an empty post; the list is read again when the runnable
        // runs, so listeners added in between are also called.
        if (mainThreadBundleListeners.isNotEmpty()) {
            mainThreadHandler.post {
                mainThreadBundleListeners.forEach(block)
            }
        }

        if (otherThreadBundleListeners.isNotEmpty()) {
            ioHandler.post {
                otherThreadBundleListeners.forEach(block)
            }
        }
    }

    fun dispatchUploadEvent(block: (VideoUploadListener) -> Unit) {
        if (mainThreadUploadListeners.isNotEmpty()) {
            mainThreadHandler.post {
                mainThreadUploadListeners.forEach(block)
            }
        }

        if (otherThreadUploadListeners.isNotEmpty()) {
            ioHandler.post {
                otherThreadUploadListeners.forEach(block)
            }
        }
    }

    fun removeBundleListener(listener: VideoBundleListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Removal only searches the list matching the calling thread.
            mainThreadBundleListeners.remove(listener)
        } else {
            otherThreadBundleListeners.remove(listener)
        }
    }

    fun removeUploadListener(listener: VideoUploadListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainThreadUploadListeners.remove(listener)
        } else {
            otherThreadUploadListeners.remove(listener)
        }
    }
}
