package com.bellenor.view.activities

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertTrue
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

/**
 * A finger's tap: DOWN and UP at [view]'s centre through its window, once it stands shown (waited for), sized and wholly
 * inside the window (a hidden or 0 px view takes no finger, though performClick works on it).
 */
internal fun fingerTap(view: View) {
    waitFor { view.isShown && view.width > 0 && view.height > 0 }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val window = view.rootView
    assertTrue("$view is ${view.width}x${view.height} at ${at[0]},${at[1]} in the ${window.width}x${window.height} window",
        view.isShown && view.width > 0 && view.height > 0 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    tap(window, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger's tap at the centre of Compose [node], through the window that shows it (a dialog's, say). */
internal fun fingerTap(node: SemanticsNode) {
    val windows = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
    val at = node.boundsInWindow.center
    tap(windows.last { shows(it, node) }, at.x, at.y)
}

private fun shows(view: View, node: SemanticsNode): Boolean =
    view is RootForTest && view.semanticsOwner.getAllSemanticsNodes(true).any { it.id == node.id } ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), node) }

/** DOWN and UP at ([x], [y]) in [window]. */
private fun tap(window: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper()
}

/** The first view of [type] in the tree under [view] (itself included), or null. */
internal fun <T : View> find(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}
