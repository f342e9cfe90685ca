package com.bellenor.view.activities

import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The match confirmation of a home match, opened as its page's match confirmation row opens it: it stays open on the match,
 * a referee added there is listed, and Send request sends the request, which the server then holds as sent.
 */
@RunWith(RobolectricTestRunner::class)
class MatchConfirmationPreviewActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun requestToAnAddedRefereeIsSent() {
        val match = runBlocking(Dispatchers.IO) { newHomeMatchInNewGroup() }
        val preview = Robolectric.buildActivity(MatchConfirmationPreviewActivity::class.java,
            MatchConfirmationPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), match.id, null)).setup().get()
        // A settle, as it must not close: opened without the event page (which fetches the match's request first), it shows
        // its spinner until a referee is added, so its content never showed here and this waited out its time
        GroupsOnStandIn.idleUntil(1) { preview.isFinishing }
        assertFalse(preview.isFinishing)

        preview.requireViewById<View>(R.id.button_add_contact).performClick()
        val contact = Robolectric.buildActivity(MatchConfirmationRecipientEditActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        contact.requireViewById<EditText>(R.id.first_name_editor).setText("Rolf")
        contact.requireViewById<EditText>(R.id.last_name_editor).setText("Dommer")
        contact.requireViewById<EditText>(R.id.email_editor).setText("rolf@example.org")
        contact.requireViewById<View>(R.id.role_referee).performClick()
        contact.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { contact.isFinishing }
        val send = preview.requireViewById<View>(R.id.button_send_request)
        waitFor { send.visibility == View.VISIBLE }
        send.performClick()

        lateinit var request: MatchConfirmationRequest
        waitFor {
            request = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getMatchConfirmationRequest(match.id) }
            request.lastSent != null
        }
        assertNotNull(request.lastSent)
        assertEquals(MatchConfirmationStatus.ALL_PENDING, request.status)
        assertEquals(listOf("Rolf Dommer" to MatchConfirmationRecipient.Role.REFEREE), request.recipients.map { it.displayName to it.role })
    }
}
