/*
 * Runs a foreground action chain for MainActivity whenever the app comes to the foreground: it
 * refreshes the floating widget view model and triggers a sync. A foreground callback posts a
 * message delayed by 200 ms, and going to the background removes it, so a quick
 * foreground/background flip does nothing. When the message arrives, the activity lifecycle is
 * checked again and the work runs only if the activity is at least STARTED. startTrack registers
 * with both the activity lifecycle and AppStateMonitor, and onDestroy unregisters from
 * AppStateMonitor.
 */
package com.bellenor.view.ktx

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.util.Logger
import com.bellenor.view.activities.MainActivity

class MainActivityForegroundTracker(
    activity: MainActivity,
) : DefaultLifecycleObserver, AppStateMonitor.AppStateObserver {
    private val activity: MainActivity

    private val logger: Logger

    /**
     * Here activity is the constructor parameter, because the property is assigned only in the
     * init block, which runs after this initializer. Messages are handled on the activity's main
     * looper.
     */
    private val handler: Handler = Handler(activity.mainLooper) { message -> handleMessage(message) }

    override fun onBackground() {
        // Drops any pending start message, so a chain queued less than 200 ms earlier never runs.
        handler.removeMessages(MSG_START)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppStateMonitor.removeObserver(this)
    }

    override fun onForeground() {
        // Delay so the activity has a chance to reach the started state
        handler.sendEmptyMessageDelayed(MSG_START, 200)
    }

    fun startTrack() {
        activity.lifecycle.addObserver(this)
        AppStateMonitor.addObserver(this)
        // Runs the chain once at registration, without waiting for a foreground callback.
        onForeground()
    }

    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
        MSG_START ->  {
            val isStarted = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (isStarted) {
                logger.info(::foregroundMessage)
                activity.floatingWidgetViewModel?.refresh()
                SyncManager.trigger("CheckWonMatchPoll")
            } else {
                logger.info(::notStartedMessage)
            }

            // Returning true marks the message as consumed. Any other code returns false and falls
            // through to the Handler's own handling.
            return true
        }
        else -> {
            return false
        }
    }
    }

    companion object {
        private const val MSG_START = 100

        private fun foregroundMessage(): String {
            return "App moved to foreground, start foreground action chain"
        }

        private fun notStartedMessage(): String {
            return "Activity not in started state, skip foreground action chain"
        }
    }
    init {
        this.logger = Logger("AppForegroundTracker")
        this.activity = activity
    }
}
