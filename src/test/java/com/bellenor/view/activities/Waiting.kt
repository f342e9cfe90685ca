package com.bellenor.view.activities

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (for up to 10 s), then once more for what that set off. */
internal fun waitFor(done: () -> Boolean) {
    for (i in 0 until 200) {
        if (done()) break
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
}
