package com.bellenor.view.activities

import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper until [done] holds, for up to a minute (as long as a loaded machine may take; [tries], rounds of
 * 50 ms, only lengthens it), then once more for what that set off.
 */
internal fun waitFor(tries: Int = 200, done: () -> Boolean) {
    val deadline = System.nanoTime() + maxOf(60_000L, tries * 50L) * 1_000_000
    while (!done() && System.nanoTime() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    ShadowLooper.idleMainLooper()
}

/** The rounds of a test's own wait loop (`for (i in forAMinute())`): as many as a minute holds, as long as a loaded machine may take. */
internal fun forAMinute(): Sequence<Int> {
    val deadline = System.nanoTime() + 60_000_000_000
    return generateSequence(0) { it + 1 }.takeWhile { System.nanoTime() < deadline }
}
