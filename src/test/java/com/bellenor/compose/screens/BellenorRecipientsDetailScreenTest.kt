package com.bellenor.compose.screens

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.IProfile
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RegisterBellenorAttendanceUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.InviteBellenorFlowSelectContactsActivity
import com.bellenor.view.activities.InviteBellenorFlowSelectGroupRecipientsActivity
import com.bellenor.view.activities.find
import com.bellenor.view.activities.fingerTap
import com.bellenor.view.activities.waitFor
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * An event's respondents as its page opens them on "not answered": each tab lists the respondents who answered so, and
 * the organiser's reminder button opens the reminder screen for the event; opened on attendance, late counts as attended.
 * The option icon on an invitee's row answers on their behalf and removes them from the event (of a series: from this and
 * the following events), which then leaves their own upcoming events. The screen is titled Recipients; its owner's + opens
 * the invite menu, whose Members invites another member of the group, who then stands in the list, and whose Others
 * invites people from the phone's contacts and a number typed in, who then stand in the list too, and says when a name typed
 * in matches nobody.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BellenorRecipientsDetailScreenTest {

    /**
     * The signed-in user's member id. This user answered yes in start(), so their name, "Ada
     * Berg", shows in the attending tab.
     */
    private lateinit var me: String
    private lateinit var kari: String
    /**
     * Kari's own account. It is used to accept the group invitation and to read Kari's upcoming
     * events.
     */
    private lateinit var kariAccount: GroupsOnStandIn.OtherPerson
    private lateinit var groupId: String
    private lateinit var event: Bellenor
    /**
     * Set by open(), so tests can read the activities the screen started.
     */
    private lateinit var host: ComposeHostActivity
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup()
        // At this point the new group lists only its creator, so the first member is the signed-in
        // user. Kari is added afterwards.
        me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        groupId = group.id
        kariAccount = GroupsOnStandIn.OtherPerson("Kari", "Nordmann")
        kari = GroupsOnStandIn.addMember(group.id, "Kari", "Nordmann", kariAccount.email)
        // Kari accepts the invitation from her own account with an empty body. Later tests depend
        // on this, because they read her upcoming events through that account.
        kariAccount.call("PUT", "core/v1/groups/group-invitations/${group.id}", JsonObject())
        // The use cases run blocking on IO. When they return, the event exists with both members
        // as recipients and the user has answered yes. So at the start of each test, the
        // unanswered count and the attending count are both (1).
        event = runBlocking(Dispatchers.IO) {
            val edited = EditableBellenor().apply {
                heading = "Training"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = setOf(me, kari))
            }
            val event = CreateBellenorUseCase(edited.buildResult())().bellenor
            RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, event.id, me, true)()
            event
        }
    }

    @After
    fun stop() {
        // Pausing is global Robolectric state. It has to be undone here, or the next test would
        // start with frames that never run.
        ShadowChoreographer.setPaused(false)
        ScreenDriver.stopSignedIn()
        ScreenDriver.renewWorkManager()  // the next tests' apps make their own, as without the sync flow
    }

    @Test
    fun tabsListTheRespondentsByAnswerAndTheReminderGoesToTheEvent() {
        // Opening on UNANSWERED shows only Kari. The tab label with "(1)" counts her alone.
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        assertNotNull(screen.awaitText("Kari Nordmann"))
        assertNull(screen.text("Ada Berg"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_not_answered) + " (1)"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/button_reminder"))
        // nextStartedActivity consumes the recorded start. The reminder intent must carry the
        // event id under "bellenor_gid".
        val reminder = shadowOf(host).nextStartedActivity
        assertEquals(BellenorReminderActivity::class.java.name, reminder.component!!.className)
        assertEquals(event.id, reminder.getStringExtra("bellenor_gid"))

        // tab_0 is the attending tab. It lists only the user who answered yes.
        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_0"))
        assertNotNull(screen.awaitText("Ada Berg"))
        assertNull(screen.text("Kari Nordmann"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_attending) + " (1)"))
    }

    @Test
    fun attendanceViewCountsLateAsAttended() {
        // The user is marked LATE and Kari ABSENT. The attended count is (1) and shows the user,
        // which is how late counts as attended.
        runBlocking(Dispatchers.IO) { RegisterBellenorAttendanceUseCase(event.id, mapOf(me to AttendanceStatus.LATE, kari to AttendanceStatus.ABSENT))() }
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, attended = true))
        assertNotNull(screen.awaitText(app.getString(R.string.event_attended) + " (1)"))
        assertNotNull(screen.awaitText("Ada Berg"))
        assertNull(screen.text("Kari Nordmann"))

        // tab_1 is the not-attended tab. It holds only Kari, from ABSENT.
        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_1"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_not_attended) + " (1)"))
        assertNotNull(screen.awaitText("Kari Nordmann"))
        assertNull(screen.text("Ada Berg"))
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun optionIconAnswersForAnInviteeAndRemovesThem() {
        // The option menu's frames are left to the clock (settle moves it); Robolectric would run them at once without moving it.
        ShadowChoreographer.setPaused(true)
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        // optionIcon searches the row's semantics subtree for the tagged icon. The icon need not
        // be a direct child.
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.bellenor_respondent_option_answer_on_behalf)))
        fingerTap(dialogRow(app.getString(R.string.event_action_attend)))  // the list clicks its row once the clock moves on (until moves it)
        // until polls the server until Kari's id appears among the accepted ids. This covers the
        // answer being sent in the background after the dialog row is tapped.
        assertTrue(screen.until { kari in server(event.id).responses?.acceptedIds.orEmpty() })

        // Once Kari has answered yes, she has moved to the attending tab. That is where her option
        // icon is reached the second time.
        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_0"))
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.profile_action_remove_from_event)))
        screen.click(screen.awaitText(app.getString(R.string.general_yes)))
        assertTrue(screen.until { screen.text("Kari Nordmann") == null })
        // Kari's removal is checked twice: in the event's group-member recipients, and in Kari's
        // own upcoming events as her account sees them.
        assertFalse(kari in server(event.id).recipients?.groupMembers.orEmpty())
        assertFalse(event.id in kariAccount.upcoming())
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun removingAnInviteeFromTheFollowingEventsOfASeries() {
        ShadowChoreographer.setPaused(true)  // as above
        // A series is created with both members. Its occurrences are then fetched from the server
        // list (up to 100) and kept only if their seriesId matches.
        val series = runBlocking(Dispatchers.IO) {
            val id = CreateSeriesUseCase(EditableSeries().apply { groupId = this@BellenorRecipientsDetailScreenTest.groupId; heading = "Weekly training"; respondentIds = setOf(me, kari) }.buildResult())().id
            SdkKoin.get<BellenorApi>().getSponds(100, false, groupId, null, null, null, null, null, null, false, false, false, false).filter { it.seriesId == id }
        }
        // Removal starts from ordinal 1, so the occurrence at ordinal 0 lies before it and should
        // stay.
        val second = series.single { it.seriesOrdinal == 1 }
        runBlocking(Dispatchers.IO) { RefreshBellenorUseCase(second.id)() }
        // This precondition shows that Kari has every occurrence before the removal. Without it,
        // the final check could pass even if nothing changed.
        assertTrue(series.all { it.id in kariAccount.upcoming() })

        val screen = open(BellenorRoute.BellenorRecipientsDetail(second.id, BellenorResponseType.UNANSWERED))
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.profile_action_remove_from_event_more)))
        fingerTap(dialogRow(app.getString(R.string.event_series_option_all_occurrences)))
        screen.settle()  // the list clicks its row once the clock moves on
        screen.click(screen.awaitText(app.getString(R.string.general_yes)))
        // Example: with ordinals 0, 1, 2, ..., removing "this and following" from ordinal 1 should
        // leave Kari with just the id of ordinal 0.
        val first = series.filter { it.seriesOrdinal == 0 }.map { it.id }
        // waitFor polls until Kari's upcoming list settles. The assert then checks the same
        // condition, comparing the expected ids with the ids actually left.
        waitFor { series.map { it.id }.filter { it in kariAccount.upcoming() } == first }
        assertEquals(first, series.map { it.id }.filter { it in kariAccount.upcoming() })
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun ownersPlusInvitesAMemberWhoThenStandsInTheList() {
        ShadowChoreographer.setPaused(true)  // as above
        // Ola joins the group but is not on the event. The invite flow must add him.
        val ola = GroupsOnStandIn.addMember(groupId, "Ola", "Nord")
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        assertNotNull(screen.awaitText(app.getString(R.string.general_title_recipients)))
        screen.click(screen.tagged("com.bellenor.bellenor:id/invite"))
        screen.click(screen.awaitText(app.getString(R.string.general_title_members)))
        ShadowChoreographer.setPaused(false)  // the menu is closed; the invite screen's pager lays out its lists on frames

        // Robolectric records the host's start without running it. The invite activity is
        // therefore built from that recorded intent.
        val invite = Robolectric.buildActivity(InviteBellenorFlowSelectGroupRecipientsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var members: ListView? = null  // added once the group has loaded
        // Gives the adapter position of the "Ola Nord" profile. It is null while the list is
        // missing or has not loaded him yet.
        val olaRow = { members?.let { m -> (0 until (m.adapter?.count ?: 0)).firstOrNull { (m.getItemAtPosition(it) as? IProfile)?.displayName == "Ola Nord" } } }
        // The list is looked up again on each poll, because it only appears once the group has
        // loaded.
        assertTrue(screen.until { members = find(invite.window.decorView, ListView::class.java); olaRow() != null })
        // Item views are populated first so that performItemClick has a row to click.
        shadowOf(members).populateItems()
        shadowOf(members).performItemClick(olaRow()!!)
        val send = invite.requireViewById<View>(R.id.efab_button)
        // The send button turns on only after a member is picked.
        assertTrue(screen.until { send.isEnabled })
        fingerTap(send)
        // Back on the recipients screen, Ola is now listed, and the server's group members include
        // him.
        assertNotNull(screen.awaitText("Ola Nord"))
        assertTrue(ola in server(event.id).recipients?.groupMembers.orEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun ownersPlusOthersInvitesPeopleFromThePhoneAndATypedNumberWhoThenStandInTheList() {
        ScreenDriver.withSyncFlow()  // the app's address-book sync (its work) takes the phone's contacts in
        // The in-memory provider below is registered under the contacts authority. Resolver calls
        // on contacts URIs then read its tables.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // One contact has a phone number and one has an e-mail. Both kinds of address are covered.
        phoneContact(1, "Lise Strand", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+4791234567")
        phoneContact(2, "Per Holm", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "per.holm@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowChoreographer.setPaused(true)  // as above
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        screen.click(screen.tagged("com.bellenor.bellenor:id/invite"))
        screen.click(screen.awaitText(app.getString(R.string.general_others)))
        ShadowChoreographer.setPaused(false)

        val others = Robolectric.buildActivity(InviteBellenorFlowSelectContactsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The invite button starts disabled and labelled with general_invite, because nothing is
        // picked yet.
        val invite = others.requireViewById<ExtendedFloatingActionButton>(R.id.efab_button)
        assertEquals(app.getString(R.string.general_invite), invite.text.toString())
        assertFalse(invite.isEnabled)
        val list = others.requireViewById<ListView>(android.R.id.list)
        val picked = others.requireViewById<ViewGroup>(R.id.selected_contacts)
        // Finds a visible list child by its primary_name text. Only rows currently laid out are
        // searched.
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.primary_name)?.text?.toString() == name } }
        assertTrue(screen.until { row("Lise Strand") != null && row("Per Holm") != null })
        fingerTap(row("Lise Strand")!!)
        assertTrue(screen.until { picked.childCount == 1 })  // the list clicks its row once the clock moves on
        fingerTap(row("Per Holm")!!)
        assertTrue(screen.until { picked.childCount == 2 })
        // A typed number matches no contact. Tapping the no-match row picks the typed number
        // itself, making three picks.
        others.requireViewById<EditText>(R.id.editor).setText("+4741234567")
        fingerTap(others.requireViewById(R.id.no_match_root))
        assertTrue(screen.until { picked.childCount == 3 && invite.isEnabled })
        fingerTap(invite)
        assertTrue(screen.until { others.isFinishing })
        // Three people were invited, so the plural is resolved with a quantity of 3 and a count
        // argument of 3.
        assertEquals(app.resources.getQuantityString(R.plurals.toast_bellenor_invite_successfully, 3, 3), ShadowToast.getTextOfLatestToast())
        for (person in listOf("+4791234567", "per.holm@example.com", "+4741234567")) assertNotNull(screen.awaitText(person))
        // Each invited profile is keyed by its phone number, or by its e-mail when it has none.
        // The result must be exactly the two numbers and the one e-mail.
        assertEquals(setOf("+4791234567", "per.holm@example.com", "+4741234567"), server(event.id).recipients?.profiles.orEmpty().map { it.phoneNumber ?: it.email }.toSet())
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun ownersPlusOthersSaysNoMatchingContactsForANameNobodyHas() {
        ScreenDriver.withSyncFlow()  // as above
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        phoneContact(1, "Lise Strand", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+4791234567")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowChoreographer.setPaused(true)  // as above
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        screen.click(screen.tagged("com.bellenor.bellenor:id/invite"))
        screen.click(screen.awaitText(app.getString(R.string.general_others)))
        ShadowChoreographer.setPaused(false)

        val others = Robolectric.buildActivity(InviteBellenorFlowSelectContactsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = others.requireViewById<ListView>(android.R.id.list)
        // The test waits for Lise's row so that the no-match message is judged after the contacts
        // have loaded, not before.
        assertTrue(screen.until { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.primary_name)?.text?.toString() == "Lise Strand" } })
        // "Zorro" matches no name in the contacts, so the no-match row must show with
        // select_contacts_no_match.
        others.requireViewById<EditText>(R.id.editor).setText("Zorro")
        assertTrue(screen.until { others.requireViewById<View>(R.id.no_match_root).isShown })
        assertEquals(app.getString(R.string.select_contacts_no_match), others.requireViewById<TextView>(R.id.no_match_text).text.toString())
    }

    /** The phone's contacts as its contacts provider holds them: raw contacts and their data rows (phone numbers, e-mails). */
    class PhoneContacts : ContentProvider() {
        /**
         * An in-memory database (create(null)). The tables are named to match the last path
         * segment of the contacts URIs used here: raw_contacts and data.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, version INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0)")
            execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, data1 TEXT, display_name TEXT, photo_id INTEGER DEFAULT 0)")
        }
        override fun onCreate() = true
        /**
         * The table is taken from the URI's last segment, and the rest of the URI is ignored. So a
         * URI ending in any other segment finds no table.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            db.query(uri.lastPathSegment!!, projection, selection, args, null, null, order)
        /**
         * Returns the URI with the new row id appended. For example, raw contact 1 gives
         * .../raw_contacts/1. A failed insert appends -1.
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert(uri.lastPathSegment!!, null, values).toString())
        override fun getType(uri: Uri) = null
        /**
         * Updates and deletes change nothing and report 0 rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /** A contact on the phone with one address ([mimetype]: a phone number or an e-mail). */
    private fun phoneContact(id: Long, name: String, mimetype: String, address: String) {
        // The raw contact row carries only its _id. version and deleted take their defaults, 1 and
        // 0.
        app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply { put("_id", id) })
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            // The data row ties contact_id and raw_contact_id to the same id. data1 holds the
            // number or e-mail.
            put("raw_contact_id", id); put("contact_id", id); put("mimetype", mimetype); put("data1", address); put("display_name", name)
        })
    }

    /** The option icon on a respondent's row. */
    private fun optionIcon(row: SemanticsNode): SemanticsNode =
        row.children.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "com.bellenor.bellenor:id/icon_option" }
            ?: row.children.firstNotNullOf { runCatching { optionIcon(it) }.getOrNull() }

    /** The row of the shown dialog's list that reads [text]. */
    private fun dialogRow(text: String): View {
        // The row is written from inside the waitFor lambda, which must return a Boolean. It is
        // returned once found.
        var row: View? = null
        waitFor {
            // Only the latest dialog is read, and only if it is an AlertDialog with a list, until
            // a TextView child reads the text.
            val list = (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { (it as? TextView)?.text?.toString() == text } }
            row != null
        }
        return row!!
    }

    /**
     * Reads the event from the server rather than the screen, blocking on IO, so tests can check
     * server-side state directly.
     */
    private fun server(eventId: String): ApiBellenor = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(eventId, null, false) }

    /** Opens the screen as the event page does (ComposeHostActivity.start with the route). */
    private fun open(route: BellenorRoute): ScreenDriver {
        // The host is built from the route's intent, just as the event page starts it. It is
        // settled before the driver is returned.
        host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, route)).setup().get()
        return ScreenDriver(host).also { it.settle() }
    }
}
