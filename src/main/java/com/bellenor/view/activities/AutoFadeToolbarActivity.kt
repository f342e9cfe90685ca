/*
 * Keeps the inherited toolbar and, when careSystemUi is true, the system bars in step. showToolbar
 * fades them in and, with autoHide, posts a delayed message to a main-looper Handler whose
 * callback calls hideToolbar. toolbarShown records the last requested state for
 * toggleToolbarVisibility, and each show or hide first drops any pending hide message.
 */
package com.bellenor.view.activities

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * An activity (media viewers, players) whose toolbar fades out and comes back on demand. The
 * toolbar is the one initializeBaseViews found.
 */
abstract class AutoFadeToolbarActivity : AbstractBellenorActivity() {

    /**
     * The callback returns true only for MSG_HIDE_TOOLBAR, marking that message handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { handleHandlerMessage(this, it) }

    private var toolbarShown = true

    /**
     * True when the system bars are hidden and shown together with the toolbar.
     */
    abstract fun careSystemUi(): Boolean

    /**
     * True to show the toolbar (then fade it out) when the activity resumes.
     */
    open fun showToolbarOnResume(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (showToolbarOnResume()) {
            showToolbar(true)
        }
    }

    override fun onDestroy() {
        // Pending hide messages are dropped so hideToolbar never runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * With autoHide, the toolbar fades out again after [AUTO_HIDE_DELAY_MS].
     */
    fun showToolbar(autoHide: Boolean) {
        handler.removeMessages(MSG_HIDE_TOOLBAR)
        toolbarShown = true
        toolbar?.run {
            // Cancelling the running fade keeps a fade-out in progress from turning the toolbar
            // invisible after it is shown again.
            animate().cancel()
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(FADE_DURATION_MS)
        }
        showSystemBars(true)
        if (autoHide) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_TOOLBAR, AUTO_HIDE_DELAY_MS)
        }
    }

    fun hideToolbar() {
        handler.removeMessages(MSG_HIDE_TOOLBAR)
        toolbarShown = false
        toolbar?.run {
            animate().cancel()
            // INVISIBLE is set only when the fade ends, and it keeps the toolbar's layout space.
            animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { visibility = View.INVISIBLE }
        }
        showSystemBars(false)
    }

    fun hideToolbarWithoutAnimation() {
        handler.removeMessages(MSG_HIDE_TOOLBAR)
        toolbarShown = false
        toolbar?.run {
            animate().cancel()
            alpha = 0f
            visibility = View.INVISIBLE
        }
        showSystemBars(false)
    }

    fun toggleToolbarVisibility() {
        // Each show here restarts the 3000 ms countdown to the next automatic hide.
        if (toolbarShown) hideToolbar() else showToolbar(true)
    }

    private fun showSystemBars(show: Boolean) {
        if (!careSystemUi()) {
            return
        }
        WindowCompat.getInsetsController(window, window.decorView).run {
            // While the bars are hidden, a swipe from the edge reveals them for a moment.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            if (show) show(WindowInsetsCompat.Type.systemBars()) else hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    companion object {
        private const val MSG_HIDE_TOOLBAR = 1
        private const val AUTO_HIDE_DELAY_MS = 3000L
        private const val FADE_DURATION_MS = 300L

        @JvmStatic
        fun handleHandlerMessage(activity: AutoFadeToolbarActivity, message: Message): Boolean {
            if (message.what == MSG_HIDE_TOOLBAR) {
                activity.hideToolbar()
                return true
            }
            return false
        }
    }
}
