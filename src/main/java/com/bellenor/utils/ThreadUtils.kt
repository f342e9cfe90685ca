package com.bellenor.utils

import com.bellenor.Runtime
import unnamed.MediaEasingValidator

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
            MediaEasingValidator.fail("You must call this method on the main thread")
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs at once, before the caller continues. Otherwise
            // it is queued.
            if (isOnMainThread()) {
                runnable.run()
            } else {
                Runtime.postToMainThread(runnable)
            }
        }
    }
}
