/*
 * Opens a Compose navigation graph, themed with BellenorTheme, at a route the caller picks.
 * Callers build the launch intent through the companion, which stores the route in an extra as a
 * serialized string. In onCreate the activity decodes that string once, when the content is
 * composed, and opens at Me if no route was passed. The forgot-password and edit-profile helpers
 * only set the route's arguments and then call start.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.bellenor.compose.nav.BellenorNavGraph
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.util.json.JSON

class ComposeMeActivity : AbstractBellenorActivity() {

    companion object {
        const val EXTRA_REGISTRATION_RESULT = "registration_result"
        const val RESULT_LOGIN_RESET_PASSWORD = 101

        @JvmStatic
        fun createIntent(context: Context, startDestination: BellenorRoute?): Intent {
            val intent = Intent(context, ComposeMeActivity::class.java)
            if (startDestination != null) {
                // The route is encoded as the BellenorRoute base type so that startDest, which
                // decodes with that same type, gets the concrete route back.
                intent.putExtra(
                    EXTRA_START_DEST,
                    JSON.encodeToString<BellenorRoute>(startDestination)
                )
            }
            return intent
        }

        /**
         * With a null destination no extra is written, so the screen opens at Me.
         */
        fun start(context: Context, startDestination: BellenorRoute? = null) {
            context.startActivity(createIntent(context, startDestination))
        }

        fun startForgotPasswordFromLogin(context: Context, phoneNumber: String? = null, email: String? = null) {
            // The phone number and email from the login screen become the route's initial values,
            // and either one may be null.
            val startDestination = BellenorRoute.ForgotPassword(fromLogin = true, initialPhoneNumber = phoneNumber, initialEmail = email)
            start(context, startDestination)
        }

        fun startToEditProfile(context: Context) {
            val startDestination = BellenorRoute.EditProfile(finishAllAfterEdit = true)
            start(context, startDestination)
        }

        /**
         * The key is private, so only createIntent writes this extra and only startDest reads it.
         */
        private const val EXTRA_START_DEST = "extra_start_dest"
    }

    override val needToAdaptEdgeToEdge: Boolean = false

    // Start destination passed as serialized route, falling back to the Me screen
    private val startDest by lazy {
        intent.getStringExtra(EXTRA_START_DEST)?.let { dest ->
            JSON.decodeFromString<BellenorRoute>(dest)
        }
            ?: BellenorRoute.Me
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BellenorTheme {
                BellenorNavGraph(startDest)
            }
        }
    }

    /**
     * The override is left empty, so this activity takes no action when the timezone changes.
     */
    override fun onTimezoneChanged() {
    }
}
