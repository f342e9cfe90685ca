package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import com.bellenor.compose.nav.BellenorNavGraph
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.util.json.JSON
import com.bellenor.utils.Logger

/**
 * Hosts the onboarding flow in the shared [com.bellenor.compose.nav.BellenorNavGraph], starting at
 * the route passed to [createIntent].
 */
class OnboardingFlowActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BellenorTheme {
                BellenorNavGraph(startDestination = startDest)
            }
        }
    }

    override val needToAdaptEdgeToEdge: Boolean = false

    // start route decoded from the intent extra, GetStarted when absent
    private val startDest: BellenorRoute by lazy {
        // Decoding must use the same JSON instance and serializer as createIntent, or the stored
        // route may not decode.
        intent.getStringExtra(EXTRA_START_DEST)
            ?.let { JSON.decodeFromString(BellenorRoute.serializer(), it) }
            ?: BellenorRoute.GetStarted
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Replaces the base reaction to session exit with nothing, keeping onboarding open.
     */
    override fun onSessionExit() {
        // nothing to be done here
    }

    override fun careAppReview(): Boolean = false

    /**
     * Extends the base filter rather than replacing it, so base actions still arrive; the action
     * string must match the sender's exactly.
     */
    override fun getBroadcastIntentFilter(): IntentFilter = super.getBroadcastIntentFilter().apply {
        addAction("com.bellenor.bellenor.broadcast.exit_profile_submission")
    }

    override fun onReceiveBroadcast(intent: Intent) {
        when (intent.action) {
            "com.bellenor.bellenor.broadcast.exit_profile_submission" -> {
                val message = "received broadcast: exit profile submission"
                Logger.logw("OnboardingFlowActivity", message)

                finish()
            }

            else -> super.onReceiveBroadcast(intent)
        }
    }

    companion object {
        private const val EXTRA_START_DEST = "extra_start_dest"

        /**
         * @param context context used to build the intent
         * @param startDestination [com.bellenor.compose.nav.BellenorRoute] to be used as the starting route inside the shared nav graph.
         *                         If [startDestination] is `null`, [com.bellenor.compose.nav.BellenorRoute.GetStarted] is used instead.
         */
        @JvmStatic
        fun createIntent(context: Context, startDestination: BellenorRoute? = null): Intent {
            val i = Intent(context, OnboardingFlowActivity::class.java)
            // NEW_TASK lets a non-activity context start this; CLEAR_TOP closes every activity
            // above an existing instance of this one.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Leaving the extra out makes startDest fall back to GetStarted, so null is never
            // encoded.
            if (startDestination != null) {
                i.putExtra(EXTRA_START_DEST, JSON.encodeToString(BellenorRoute.serializer(), startDestination))
            }

            return i
        }
    }
}
