package com.bellenor.view.activities

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (for up to [tries] rounds of 50 ms), then once more for what that set off. */
internal fun waitFor(tries: Int = 200, done: () -> Boolean) {
    for (i in 0 until tries) {
        if (done()) break
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
}
