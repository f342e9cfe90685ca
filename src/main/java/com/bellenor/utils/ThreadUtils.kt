/*
 * ThreadUtils offers static checks and dispatch for the main thread, all based on
 * Runtime.isMainThread.
 */
package com.bellenor.utils

import com.bellenor.Runtime

class ThreadUtils {

    companion object {

        @JvmStatic
        fun isOnMainThread(): Boolean {
            return Runtime.isMainThread
        }

        @JvmStatic
        fun assertMainThread() {
            if (isOnMainThread()) {
                return
            }
            // Calling off the main thread throws IllegalArgumentException rather than returning a
            // result.
            throw IllegalArgumentException("You must call this method on the main thread")
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs at once, inside this call; from any other
            // thread it is posted and runs later.
            if (isOnMainThread()) {
                runnable.run()
            } else {
                Runtime.postToMainThread(runnable)
            }
        }
    }
}
