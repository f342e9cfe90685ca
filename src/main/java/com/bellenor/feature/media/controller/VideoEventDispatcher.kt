/*
 * Fans video bundle and upload events out to listeners grouped by the thread they registered from.
 * Listeners added on the main thread are invoked through the main looper, and all others through
 * ioHandler. Each dispatch posts at most one runnable per non-empty list, and that runnable walks
 * the list as it stands when it runs. Removal also picks the list by the calling thread, so a
 * listener must be removed from the same kind of thread it was added on.
 */
package com.bellenor.feature.media.controller

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class VideoEventDispatcher(private val ioHandler: Handler) {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Copy-on-write lists allow adds and removes from any thread while a posted runnable iterates,
     * and addIfAbsent keeps each listener at most once per list.
     */
    private val mainThreadBundleListeners = CopyOnWriteArrayList<VideoBundleListener>()
    private val mainThreadUploadListeners = CopyOnWriteArrayList<VideoUploadListener>()
    private val otherThreadBundleListeners = CopyOnWriteArrayList<VideoBundleListener>()
    private val otherThreadUploadListeners = CopyOnWriteArrayList<VideoUploadListener>()

    fun addBundleListener(listener: VideoBundleListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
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
        // No runnable is posted for an empty list; a listener added between the post and the run
        // still receives the event.
        if (!mainThreadBundleListeners.isEmpty()) {
            mainThreadHandler.post {
                mainThreadBundleListeners.forEach { block(it) }
            }
        }
        if (!otherThreadBundleListeners.isEmpty()) {
            ioHandler.post {
                otherThreadBundleListeners.forEach { block(it) }
            }
        }
    }

    /**
     * Uses the same two-path posting as dispatchBundleEvent, for upload listeners.
     */
    fun dispatchUploadEvent(block: (VideoUploadListener) -> Unit) {
        if (!mainThreadUploadListeners.isEmpty()) {
            mainThreadHandler.post {
                mainThreadUploadListeners.forEach { block(it) }
            }
        }
        if (!otherThreadUploadListeners.isEmpty()) {
            ioHandler.post {
                otherThreadUploadListeners.forEach { block(it) }
            }
        }
    }

    /**
     * A call from a non-main thread searches only the other-thread list, so a main-thread
     * registration is left in place.
     */
    fun removeBundleListener(listener: VideoBundleListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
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
