/*
 * Hosts the Compose navigation graph inside the app theme, starting at a route passed through the
 * intent. createIntent encodes an optional route as JSON, and onCreate sets the themed content.
 * The graph reads startDest, which decodes that extra the first time it is used, so the intent is
 * parsed at most once for each activity instance.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.bellenor.compose.nav.BellenorNavGraph
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ComposeHostActivity : AbstractBellenorActivity() {

    companion object {
        private const val EXTRA_START_DEST = "extra_start_dest"

        @JvmStatic
        fun start(context: Context, startDestination: BellenorRoute? = null) {
            context.startActivity(createIntent(context, startDestination))
        }

        @JvmStatic
        fun createIntent(context: Context, startDestination: BellenorRoute?): Intent {
            val intent = Intent(context, ComposeHostActivity::class.java)
            if (startDestination != null) {
                // The route travels as JSON text, and readStartDestination decodes it with the
                // same BellenorRoute serializer, so both sides must agree on that type.
                intent.putExtra(EXTRA_START_DEST, JSON.encodeToString<BellenorRoute>(startDestination))
            }
            return intent
        }
    }

    /**
     * Lazy, so decoding happens only when the graph first composes, and the result is reused on
     * every recomposition.
     */
    private val startDest: BellenorRoute by lazy {
        readStartDestination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set on every creation, including recreation, and the start route still comes
        // from the original intent.
        setContent {
            composeThemedContent()
        }
    }

    /**
     * Does nothing when the time zone changes.
     */
    override fun onTimezoneChanged() {
    }

    @Composable
    private fun composeThemedContent() {
        BellenorTheme {
            composeNavGraph()
        }
    }

    @Composable
    private fun composeNavGraph() {
        BellenorNavGraph(startDest)
    }

    private fun readStartDestination(): BellenorRoute {
        val dest = intent.getStringExtra(EXTRA_START_DEST)
        if (dest != null) {
            // Decoding throws if the text is not a valid encoded BellenorRoute.
            return JSON.decodeFromString<BellenorRoute>(dest)
        }
        // Without the extra, the graph starts at BellenorRoute.Me.
        return BellenorRoute.Me
    }

    /**
     * Constant false, which overrides the base class value for this activity.
     */
    override val needToAdaptEdgeToEdge: Boolean
        get() = false
}
