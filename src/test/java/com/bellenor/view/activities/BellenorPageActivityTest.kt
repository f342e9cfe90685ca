package com.bellenor.view.activities

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.lineup.RefreshLineupFormationsUseCase
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.DeleteBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorPaymentUseCase
import com.bellenor.view.widgets.BehalfOfResponseView
import com.bellenor.view.widgets.CommentItemView
import com.bellenor.view.widgets.MessageComposerBar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The page of an event I was invited to: titled with its heading, its sections listed, the heading among them, its maker its one host,
 * its spots taken of its maximum;
 * the accept button on my answer row replies to the event (one another member made, too), so the server holds me as accepted, or, when it has a fee, opens its payment; declining asks whether to
 * decline without a reason (the server holds me as declined) or to write the hosts a message about this event;
 * a comment sent from the page's composer shows on the page, and Reply on it opens its thread, where the reply shows;
 * an availability request's page lists the child event made from it; a match's page offers its line-up's create button,
 * which opens the line-up editor, and lists the line-up saved there; accepting as host on the page shows the host's
 * "Send a message to the invitees" there; an event's attachments beyond the three listed open from the row that offers them;
 * the event's hosts, opened from the page, offer an add button that opens Add hosts for the event.
 * On my own event the menu's "Cancel event" opens the cancel screen for it; once it is cancelled, only its deletion
 * (no edit or invite) is offered, which removes it from the server and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class BellenorPageActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun pageShowsTheEvent() {
        val event = runBlocking(Dispatchers.IO) {
            newEventInNewGroup("Training").let { UpdateBellenorUseCase(it.id, EditableBellenor(it).apply { maxJoin = 12 }.buildResult())() }
        }
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val activity = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        waitFor(100) { activity.title.toString() == "Training" && (list.adapter?.itemCount ?: 0) > 1 && texts(list).contains("Training") }

        assertFalse(activity.isFinishing)
        assertEquals("Training", activity.title.toString())
        assertTrue("rows: " + list.adapter?.itemCount, (list.adapter?.itemCount ?: 0) > 1)
        assertTrue("shown: " + texts(list), texts(list).contains("Training"))
        // made with no hosts sent (the editor's "only me"), its creator hosts it
        assertEquals("1 of 1 host attending", (scrolledTo(list) { it.id == R.id.event_hosts_response && it.isShown } as TextView).text.toString())
        assertEquals("0 of 12 spots taken", (scrolledTo(list) { it.id == R.id.waiting_status_title && it.isShown } as TextView).text.toString())
    }

    /** A page opened from a reminder opens the reminder screen on top once; recreating the page (rotation) opens no second one. */
    @Test
    fun aReminderOpensItsScreenOnceThoughThePageIsRecreated() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val app = RuntimeEnvironment.getApplication()
        val intent = BellenorPageActivity.createIntent(app, event.id).setAction("com.bellenor.bellenor.intent.action.nag_reminder")
        Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().recreate()

        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == BellenorReminderActivity::class.java.name })
    }

    @Test
    fun childEventOfAnAvailabilityRequestIsListedOnItsPage() {
        val ar = runBlocking(Dispatchers.IO) { newEventInNewGroup("Cup weekend", type = BellenorType.AVAILABILITY) }
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(BellenorPageActivity::class.java, BellenorPageActivity.createIntent(app, ar.id)).setup().get()
            .requireViewById<RecyclerView>(android.R.id.list)
        // Picking the child event's people, as the page's button opens it; the event made from there has no match info.
        val picker = Robolectric.buildActivity(ARChildEventPickRecipientsActivity::class.java, ARChildEventPickRecipientsActivity.createIntent(app, ar.id)).setup().get()
        waitFor(100) { picker.bellenor != null }
        runBlocking(Dispatchers.IO) { CreateBellenorUseCase(ARChildEventPickPeopleActivity.cloneFromParent(picker.bellenor!!).apply { heading = "Final" }.buildResult())() }

        waitFor(100) { texts(list).contains("Final").also { if (!it) list.scrollBy(0, 200) } }
        assertTrue("shown: " + texts(list), texts(list).contains("Final"))
        assertFalse(picker.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun acceptOnMyAnswerRowRepliesToTheEvent() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        myAnswerRow(event.id).requireViewById<View>(R.id.button_accept).performClick()

        val server = serverOnceReplied(event.id)
        assertEquals(server.behalfOfIds!!.toList(), server.responses!!.acceptedIds)
        assertTrue(server.responses!!.unansweredIds.orEmpty().isEmpty())

        // On an event that another member of the group made and is invited to, my answer row answers for me, not for its maker.
        val groupId = event.group!!.id
        val ola = GroupsOnStandIn.OtherPerson("Ola", "Coach")
        val olaMember = GroupsOnStandIn.addMember(groupId, "Ola", "Coach", ola.email)
        ola.call("PUT", "core/v1/groups/group-invitations/$groupId", JsonObject())
        val theirs = ola.call("POST", "core/v1/sponds", JsonParser.parseString("""{"heading":"Match","startTimestamp":"2030-01-01T10:00:00Z",""" +
            """"recipients":{"group":{"id":"$groupId"},"groupMembers":["$olaMember","${server.behalfOfIds!!.single()}"]}}""")).asJsonObject["id"].asString
        fingerTap(myAnswerRow(theirs).requireViewById(R.id.button_accept))
        val accepted = { runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(theirs, null, false) }.responses!!.acceptedIds.orEmpty() }
        waitFor(100) { accepted().isNotEmpty() }
        assertEquals(server.behalfOfIds!!.toList(), accepted())
    }

    @Test
    fun acceptingAnEventWithAFeeOpensItsPayment() {
        val event = runBlocking(Dispatchers.IO) {
            eventHostedByAnother("Regatta").also { UpdateBellenorPaymentUseCase(it.id, EventPaymentDetails("acct", "Rowers", currency = "NOK", amount = 20000, total = 20000))() }
        }
        myAnswerRow(event.id).requireViewById<View>(R.id.button_accept).performClick()

        var started: Intent? = null
        waitFor(100) { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(PaymentDialogActivity::class.java.name, started!!.component!!.className)
        val server = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        assertTrue("not joined before paying", server.responses!!.acceptedIds.orEmpty().isEmpty())
    }

    @Test
    fun declineWithoutReasonFromMyAnswerRow() {
        val event = runBlocking(Dispatchers.IO) { eventHostedByAnother("Training") }
        myAnswerRow(event.id).requireViewById<View>(R.id.button_decline).performClick()
        // Not a host: asked whether to message the hosts or decline without a reason.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        val server = serverOnceReplied(event.id)
        assertEquals(server.behalfOfIds!!.toList(), server.responses!!.declinedIds)
    }

    @Test
    fun declineWithAMessageOpensTheMessageToTheHosts() {
        val event = runBlocking(Dispatchers.IO) { eventHostedByAnother("Training") }
        myAnswerRow(event.id).requireViewById<View>(R.id.button_decline).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WriteDeclineMessageActivity::class.java.name, started.component!!.className)
        assertEquals(event.id, started.getParcelableExtra<ChatBellenor>(WriteDeclineMessageActivity.EXTRA_CHAT_BELLENOR)!!.id)
    }

    @Test
    fun myEventIsCancelledThenDeletedFromTheMenu() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val page = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get()
        waitFor(100) { page.title.toString() == "Training" }

        assertEquals(listOf("Invite", "Edit", "Duplicate event", "Mute", "Cancel event"), shownMenu(page))
        shadowOf(page).clickMenuItem(R.id.delete)
        val cancel = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(CancelReasonActivity::class.java.name, cancel.component!!.className)
        assertEquals(event.id, cancel.getStringExtra("bellenor_gid"))

        runBlocking(Dispatchers.IO) { DeleteBellenorUseCase(event.id, false, "Pitch is flooded")() }
        waitFor(100) { "Delete" in shownMenu(page) }
        assertEquals(listOf("Duplicate event", "Mute", "Delete"), shownMenu(page))
        shadowOf(page).clickMenuItem(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { page.isFinishing }

        assertTrue(page.isFinishing)
        val gone = runCatching { runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) } }
        if (gone.isSuccess) fail("still on the server: " + gone.getOrNull())
    }

    @Test
    fun lineupCreatedFromTheMatchPageIsListedThere() {
        // The formations are fetched at most once a day (DateUtils.isToday of the last fetch, 0 at first); Robolectric's clock
        // starts on that first day, so it is set to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val match = runBlocking(Dispatchers.IO) { RefreshLineupFormationsUseCase()(); newHomeMatchInNewGroup() }
        val list = Robolectric.buildActivity(BellenorPageActivity::class.java, BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), match.id))
            .setup().get().requireViewById<RecyclerView>(android.R.id.list)
        scrolledTo(list) { it.id == R.id.create_lineup && it.isShown }.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ComposeLineupActivity::class.java.name, started.component!!.className)

        val editor = Robolectric.buildActivity(ComposeLineupActivity::class.java, started).setup().get()
        val formation = editor.requireViewById<View>(R.id.formation).requireViewById<TextView>(R.id.summary)
        waitFor { formation.text.isNotEmpty() }
        editor.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { editor.isFinishing }
        assertTrue(scrolledTo(list) { it.id == R.id.name && it.isShown && (it as TextView).text.toString() == "Lineup 1" }.isShown)
    }

    @Test
    fun acceptingAsHostOnThePageShowsTheMessageToTheInvitees() {
        val group = PostJobsOnStandIn.group("Rowers")
        val event = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult())
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Training"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.map { it.id }.toSet())
                hostProfileIds = setOf(Me.profileId)
            }.buildResult())().bellenor
        }
        val list = Robolectric.buildActivity(BellenorPageActivity::class.java, BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id))
            .setup().get().requireViewById<RecyclerView>(android.R.id.list)
        assertFalse("offered before answering as host", scrolledTo(list) { it.id == R.id.message_invitees && (it.parent as View).isShown }.isShown)

        val hostRow = scrolledTo(list) { it.id == R.id.host_header_text && it.isShown }.parent as View
        hostRow.requireViewById<View>(R.id.button_accept).performClick()
        val message = scrolledTo(list) { it.id == R.id.message_invitees && it.isShown } as TextView
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bellenor_send_message_to_the_invitees), message.text.toString())
    }

    /** An event with four attachments lists three; its "View 1 more attachment" row, tapped as a finger would in a phone-sized window, opens the event's attachments. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun viewMoreAttachmentsRowOpensTheEventsAttachments() {
        val event = runBlocking(Dispatchers.IO) {
            val event = newEventInNewGroup("Cup")
            val edit = EditableBellenor(event)
            edit.attachments = listOf("Rules", "Map", "Menu", "Rota").map { Attachment(title = it, type = AttachmentType.PDF, mediaUrl = "https://example.org/$it.pdf") }
            UpdateBellenorUseCase(event.id, edit.buildResult())()
        }
        val page = Robolectric.buildActivity(BellenorPageActivity::class.java, BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id))
            .setup().get()
        val list = page.requireViewById<RecyclerView>(android.R.id.list)
        val more = scrolledTo(list) { it.id == R.id.attachments_footer && it.isShown }
        list.scrollBy(0, IntArray(2).also { more.getLocationInWindow(it) }[1] - list.height / 2)
        ShadowLooper.idleMainLooper()
        fingerTap(more)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BellenorAttachmentsActivity::class.java.name, started.component!!.className)
        assertEquals(event.id, started.getStringExtra("bellenor_gid"))
    }

    /** On my event in a group I administer, the page's hosts open the event's hosts, whose add button, tapped as a finger would in a phone-sized window, opens Add hosts for it. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun hostsAddButtonOpensAddHostsForTheEvent() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val event = runBlocking(Dispatchers.IO) {
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Training"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.map { it.id }.toSet())
            }.buildResult())().bellenor
        }
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(BellenorPageActivity::class.java, BellenorPageActivity.createIntent(app, event.id))
            .setup().get().requireViewById<RecyclerView>(android.R.id.list)
        fingerTap(scrolledTo(list) { it.id == R.id.title_note && it.isShown })
        val opening = Robolectric.buildActivity(BellenorHostsActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // Until its event has loaded, the add button (which could not open Add hosts yet) stands hidden.
        assertEquals(View.GONE, opening.get().requireViewById<View>(R.id.fab_button).visibility)
        val hosts = opening.start().postCreate(null).resume().visible().get()
        fingerTap(hosts.requireViewById(R.id.fab_button))

        val started = shadowOf(hosts).nextStartedActivity
        assertEquals(AddBellenorHostsActivity::class.java.name, started.component!!.className)
        assertEquals(event.id, started.getStringExtra("bellenor_gid"))
    }

    /** The first view of the page that [match] takes, scrolling down (and from the top again) until it is there. */
    private fun scrolledTo(list: RecyclerView, match: (View) -> Boolean): View {
        for (i in forAMinute()) {
            views(list).firstOrNull(match)?.let { return it }
            if (list.canScrollVertically(1)) list.scrollBy(0, 200) else list.scrollToPosition(0)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        throw AssertionError("not on the page: " + texts(list))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownMenu(page: BellenorPageActivity): List<String> {
        page.invalidateOptionsMenu()
        ShadowLooper.idleMainLooper()
        val menu = shadowOf(page).optionsMenu
        page.onPrepareOptionsMenu(menu)
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }

    /** An event I am invited to, hosted by another user rather than by me, its maker (its host when none is named). */
    private suspend fun eventHostedByAnother(heading: String): Bellenor = newEventInNewGroup(heading).also {
        val host = GroupsOnStandIn.OtherPerson("Ola", "Coach").call("GET", "core/v1/profile", null).asJsonObject["id"].asString
        SdkKoin.get<BellenorApi>().updateHosts(it.id, setOf(host))
        RefreshBellenorUseCase(it.id)()
    }

    /** The page of the event, scrolled down to my answer row (it comes below the summary). */
    private fun myAnswerRow(eventId: String): BehalfOfResponseView {
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), eventId)
        val list = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get().requireViewById<RecyclerView>(android.R.id.list)
        for (i in forAMinute()) {
            find(list, BehalfOfResponseView::class.java)?.let { return it }
            list.scrollBy(0, 200)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        throw AssertionError("no answer row")
    }

    private fun serverOnceReplied(eventId: String): ApiBellenor {
        val api = SdkKoin.get<BellenorApi>()
        lateinit var server: ApiBellenor
        waitFor(100) {
            server = runBlocking(Dispatchers.IO) { api.getBellenor(eventId, null, false) }
            server.responses?.unansweredIds.orEmpty().isEmpty()
        }
        return server
    }

    @Test
    fun commentSentOnThePageShowsThereAndItsReplyInItsThread() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val activity = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        var composer: MessageComposerBar? = null
        for (i in forAMinute()) {
            composer = find(list, MessageComposerBar::class.java)
            if (composer != null) break
            list.scrollBy(0, 200)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Sent as the page sends it, with the page's notify setting (notifications.hostsOnly).
        composer!!.requireViewById<EditText>(R.id.edit_text).setText("Who drives?")
        composer.requireViewById<View>(R.id.button_send).performClick()
        var row: CommentItemView? = null
        waitFor(100) {
            row = find(list, CommentItemView::class.java)
            row?.comment != null
        }
        assertEquals("Who drives?", row!!.comment!!.text)

        row!!.requireViewById<View>(R.id.reply).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BellenorCommentThreadActivity::class.java.name, started.component!!.className)
        assertEquals(row!!.comment!!.id, started.getStringExtra("root_comment_gid"))
        assertTrue(started.getBooleanExtra("reply", false))
        val thread = Robolectric.buildActivity(BellenorCommentThreadActivity::class.java, started).setup().get()
        waitFor { thread.commentComposerBar.visibility == View.VISIBLE }
        thread.commentComposerBar.requireViewById<EditText>(R.id.edit_text).setText("I can")
        thread.commentComposerBar.requireViewById<View>(R.id.button_send).performClick()
        waitFor(100) { texts(thread.window.decorView).contains("I can") }

        assertEquals("Who drives?", thread.rootComment?.text)
        assertTrue(texts(thread.window.decorView).contains("I can"))
        // The page's comment shows the reply under it.
        waitFor(100) { find(list, CommentItemView::class.java)?.let { texts(it).contains("I can") } == true }
        assertTrue(texts(find(list, CommentItemView::class.java)!!).contains("I can"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
