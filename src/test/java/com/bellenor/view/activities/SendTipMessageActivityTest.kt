package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.SessionManager
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Telling a group's contact person about fundraising, as the group picker opens the message screen: the edited tip reaches them in chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTipMessageActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // The signed-in user, as the session holds them (the sender and the thread lookup read Me).
        SessionManager.myProfile = MyProfile(Profile(SdkKoin.get<ProfileApi>().getMyProfile().id, "Ada", "Berg"))
    }

    @After
    fun stop() {
        // Resetting to EMPTY keeps this user from leaking into the next test's session.
        SessionManager.myProfile = MyProfile.EMPTY
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun sentTipReachesTheContactPerson() {
        val group = runBlocking(Dispatchers.IO) {
            // The group is made with a raw POST. The "id" read from the JSON reply is what both
            // createIntent and Community.forGroup use.
            HttpClient.call(ServiceCore.controller.httpPost("Test", "core/v1/group").body(JsonParser.parseString("""{"name":"Team"}""")).build())
                .json().asJsonObject["id"].asString
        }
        val intent = SendTipMessageActivity.createIntent(RuntimeEnvironment.getApplication(), group, "contact", "Our club raises money with bonus", ChatMessageType.TEXT)
        val activity = Robolectric.buildActivity(SendTipMessageActivity::class.java, intent).setup().get()
        // Lets the screen's startup work run before the editor is changed, so the append adds to
        // the prefilled text.
        ShadowLooper.idleMainLooper()
        activity.requireViewById<EditText>(R.id.message_editor).append(" - join us!")
        ShadowLooper.idleMainLooper()

        activity.requireViewById<View>(R.id.efab_button).performClick()
        // Polls until the activity finishes. If sending fails instead, the toast text in the next
        // assertion's message shows why.
        waitFor(100) { activity.isFinishing }

        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(activity).resultCode)
        val texts = runBlocking(Dispatchers.IO) {
            val chat = SdkKoin.get<ChatApi>()
            // A missing thread makes findThread return null, and the !! fails the test here.
            val thread = chat.findThread(Community.forGroup(group), setOf("contact"))!!
            chat.getMessages(thread.id, 10, null, null).map { it.text }
        }
        assertEquals(listOf("Our club raises money with bonus - join us!"), texts)
    }
}
