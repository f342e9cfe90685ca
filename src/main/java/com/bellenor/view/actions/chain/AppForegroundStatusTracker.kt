/*
 * Runs the main page's foreground action chain when the app returns to the foreground. startTrack
 * must come first: it subscribes to the activity lifecycle and to AppStateMonitor, builds the
 * chain and triggers a first run. Each start is posted as a handler message delayed by 200 ms and
 * runs only if the activity is at least STARTED by then. Going to the background cancels a pending
 * start and resets any MatchPollWinnerAction in the chain, and destroying the activity removes the
 * AppStateMonitor subscription.
 */
package com.bellenor.view.actions.chain

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.util.Logger
import com.bellenor.view.actions.chain.foreground.MatchPollWinnerAction
import com.bellenor.view.activities.MainActivity

/**
 * Observe app brought to foreground.
 */
class AppForegroundStatusTracker(private val mainActivity: MainActivity) : DefaultLifecycleObserver, AppStateMonitor.AppStateObserver {

    private val logger = Logger("AppForegroundTracker")

    /**
     * Returning true only for MSG_START marks every other message as not handled by this callback.
     */
    private val handler = Handler(mainActivity.mainLooper) { message ->
        if (message.what == MSG_START) {
            if (mainActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                logger.info { "App moved to foreground, start foreground action chain" }
                chain?.start()
            } else {
                logger.info { "Activity not in started state, skip foreground action chain" }
            }
            true
        } else {
            false
        }
    }

    private var chain: ActionChain? = null

    override fun onBackground() {
        // A background event within 200 ms of a foreground event cancels the queued start, so the
        // chain does not run for that brief visit.
        handler.removeMessages(MSG_START)
        chain?.actions?.firstOrNull { it is MatchPollWinnerAction }?.let {
            (it as MatchPollWinnerAction).reset()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppStateMonitor.removeObserver(this)
    }

    override fun onForeground() {
        // Posting with a delay means the STARTED check in the handler runs 200 ms later, not at
        // the moment of the event.
        handler.sendEmptyMessageDelayed(MSG_START, 200L)
    }

    fun startTrack() {
        mainActivity.lifecycle.addObserver(this)
        AppStateMonitor.addObserver(this)
        chain = MainPageActionChain.buildForegroundChain(mainActivity)
        // Runs the chain for the launch itself, under the same delay and STARTED check.
        onForeground()
    }

    companion object {
        private const val MSG_START = 100
    }
}
