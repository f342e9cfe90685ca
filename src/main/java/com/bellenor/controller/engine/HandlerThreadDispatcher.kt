package com.bellenor.controller.engine

import android.os.Handler
import android.os.Looper

/**
 * Handler thread dispatcher using Handler.
 */
internal class HandlerThreadDispatcher(looper: Looper) : ThreadDispatcher {
    val handler = Handler(looper)

    /**
     * Posts the runnable to dispatch queue.
     */
    override fun post(runnable: Runnable): Boolean {
        // Returns false when the looper is quitting and the runnable was not queued.
        return handler.post(runnable)
    }

    /**
     * Posts the runnable to dispatch queue with delay.
     */
    override fun postDelayed(millis: Long, runnable: Runnable): Boolean {
        return handler.postDelayed(runnable, millis)
    }

    /**
     * Impl factory for HandlerThreadDispatcher.
     */
    internal class Factory(private val looper: Looper) : ThreadDispatcher.Factory {
        /**
         * Each call makes a new Handler, but all of them share this looper, so every runnable runs
         * on one thread.
         */
        override fun create(): ThreadDispatcher {
            return HandlerThreadDispatcher(looper)
        }
    }
}
