/*
 * Runs the reminder screen and the message-invitees flow under Robolectric with a plain
 * Application. Runtime, database, WorkManager and the SDK are wired by hand before each test.
 * Groups, members, events and answers are made by HTTP calls, either through the SessionController
 * or through another person's session. Each screen is built from the intent the previous one
 * started and driven through its floating button. The outcome is checked in the toast and a shared
 * preference, or in chat messages read straight from the chat server.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * Reminding an event's unanswered invitees: the unanswered member is listed and picked, Send reminds and notes the time;
 * messaging the invitees who accepted, one message each, reaches each of them in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorReminderActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own controller; call builds
     * every request from it.
     */
    private val controller = SessionController()

    /**
     * A "GET" method builds with httpGet, and any other method string builds with httpPost. A body
     * is attached only when json is not null, and the reply is parsed as JSON; for example,
     * posting {"name":"Team"} to core/v1/group returns the object whose "id" is read.
     */
    private fun call(method: String, path: String, json: String? = null): JsonElement = runBlocking(Dispatchers.IO) {
        val b = if (method == "GET") controller.httpGet("Test", path) else controller.httpPost("Test", path)
        HttpClient.call((if (json == null) b else b.body(JsonParser.parseString(json))).build()).json()
    }

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // The guard skips initialization when WorkManager is already set up, since initializing it
        // a second time throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // Makes the runBlocking block yield Unit, so start returns Unit whatever signUp returns.
        Unit
    }

    @After
    fun stop() {
        // Shuts the SDK down before the database is closed, the reverse of the order in start.
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun sendRemindsTheUnansweredAndNotesTheTime() {
        val group = call("POST", "core/v1/group", """{"name":"Team"}""").asJsonObject["id"].asString
        call("POST", "core/v1/group/$group/members", """{"firstName":"Kari","lastName":"Nor","email":"kari@example.org"}""")
        // first throws when no member has the first name Kari, failing the test there.
        val kari = call("GET", "core/v1/group/$group").asJsonObject["members"].asJsonArray
            .map { it.asJsonObject }.first { it["firstName"]?.asString == "Kari" }["id"].asString
        val evt = call("POST", "core/v1/sponds", """{"heading":"Match","startTimestamp":"2030-01-01T10:00:00Z",""" +
            """"recipients":{"group":{"id":"$group"},"groupMembers":["$kari"]}}""").asJsonObject["id"].asString

        // The members' contact details come from the stored group, which the app has synced by then.
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().refreshGroup(group) }

        // As the event page's remind action opens it.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launched from a plain activity and rebuilt from the intent it started, so the test
        // checks what launch puts into that intent.
        BellenorReminderActivity.launch(page, evt)
        val intent = shadowOf(page).nextStartedActivity
        val activity = Robolectric.buildActivity(BellenorReminderActivity::class.java, intent).setup().get()
        val send = activity.requireViewById<View>(R.id.efab_button)
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Counts only RecipientItem rows, so any other kind of row the adapter holds is left out;
        // only Kari was invited, hence the expected count of 1.
        val listed = { (0 until list.adapter.count).count { list.adapter.getItem(it) is BellenorReminderActivity.RecipientItem } }
        waitFor { listed() > 0 }
        assertEquals(1, listed())
        // Everyone listed starts picked.
        assertTrue(send.isEnabled)

        activity.requireViewById<EditText>(R.id.input_text).setText("Please answer")
        send.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.toast_reminder_sent), ShadowToast.getTextOfLatestToast())
        // The reminder time is stored under the event id; a missing entry reads as the default 0L
        // and fails the check below.
        val sent = activity.getSharedPreferences("bellenor_reminder_sent_history", Context.MODE_PRIVATE).getLong(evt, 0L)
        assertTrue(sent > 0L)
    }

    @Test
    fun separateMessageToTwoInviteesReachesThem() {
        val group = GroupsOnStandIn.newAdminGroup("Team")
        val invitees = listOf(GroupsOnStandIn.OtherPerson("Kari", "Nor"), GroupsOnStandIn.OtherPerson("Ola", "Dahl"))
        // Each invitee is added by their own email, then accepts the group invitation through
        // their own session, so both members belong to real accounts.
        val members = invitees.map { person ->
            GroupsOnStandIn.addMember(group.id, "Invited", "Member", person.email).also {
                person.call("PUT", "core/v1/groups/group-invitations/${group.id}", null)
            }
        }
        val evt = call("POST", "core/v1/sponds", """{"heading":"Match","startTimestamp":"2030-01-01T10:00:00Z",""" +
            """"recipients":{"group":{"id":"${group.id}"},"groupMembers":["${members[0]}","${members[1]}"]}}""").asJsonObject["id"].asString
        // zip pairs each person with the member made for them at the same index, and that person
        // accepts the event as that member.
        invitees.zip(members).forEach { (person, member) ->
            person.call("PUT", "core/v1/sponds/$evt/responses/$member", JsonParser.parseString("""{"accepted":true}"""))
        }
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().refreshGroup(group.id) }

        // As the event page's answers section opens it: one message each, to those who accepted (picked at the start).
        val app = RuntimeEnvironment.getApplication()
        val step1 = Robolectric.buildActivity(MessageBellenorInviteesFlow1Activity::class.java,
            MessageBellenorInviteesFlow1Activity.createIntent(app, evt)).setup().get()
        step1.requireViewById<View>(R.id.option_separate_message).performClick()
        step1.requireViewById<View>(R.id.efab_button).performClick()
        val step2 = Robolectric.buildActivity(MessageBellenorInviteesFlow2Activity::class.java, shadowOf(step1).nextStartedActivity).setup().get()
        // Waits until the button is enabled and both accepted invitees are picked, because the
        // picked set fills in only after loading.
        waitFor { step2.findViewById<View>(R.id.efab_button)?.isEnabled == true && step2.selectedProfilesCount == 2 }
        assertEquals(2, step2.selectedProfilesCount)
        step2.requireViewById<View>(R.id.efab_button).performClick()
        val write = Robolectric.buildActivity(WriteBellenorMessageActivity::class.java, shadowOf(step2).nextStartedActivity).setup().get()
        write.requireViewById<EditText>(R.id.message_editor).setText("Bring the bibs")
        ShadowLooper.idleMainLooper()
        write.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { write.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(write).resultCode)
        for (person in invitees) {
            // What the invitee's chat shows: the chat server read with the chat token that person's session gets.
            val auth = person.call("POST", "core/v1/chat", null).asJsonObject["auth"].asString
            fun chat(path: String) = (URL(BackendStandIn.start(), "chat/$path").openConnection() as HttpURLConnection).run {
                setRequestProperty("auth", auth)
                inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()) }
            }
            // Gathers the messages of every chat the person has; exactly one text, "Bring the
            // bibs", is expected across all of them.
            val texts = chat("chats").asJsonArray.flatMap { chat("chats/${it.asJsonObject["id"].asString}/messages").asJsonArray }
                .map { it.asJsonObject["text"]?.asString }
            assertEquals(listOf("Bring the bibs"), texts)
        }
    }
}
