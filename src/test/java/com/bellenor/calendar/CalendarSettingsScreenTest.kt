package com.bellenor.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.service.CalendarSyncService
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.newEventInNewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Me > Calendar: the default calendar picked from the device's calendars, the alert time and a sync switch are stored, and a
 * group's own calendar (picked from the group's row) is stored for that group alone; the sync then writes the event I
 * accepted in that group into the group's calendar, with the alert.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1200dp") // the group rows below the switches, and every alert time, on one screen
class CalendarSettingsScreenTest {

    /** The device's calendars (CalendarContract), as the calendar app offers them; keeps the events and reminders written. */
    class DeviceCalendars : ContentProvider() {
        val inserted = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { if (uri == CalendarContract.Calendars.CONTENT_URI) { addRow(arrayOf(1L, "Home")); addRow(arrayOf(2L, "Training")) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += uri to values!!
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun tearDown() = ScreenDriver.stopSignedIn()

    @Test
    fun pickedCalendarsAndAlertAreStoredAndMyEventGoesIntoItsGroupsCalendar() {
        ScreenDriver.signUpInStartedApp()
        val event = runBlocking(Dispatchers.IO) {
            newEventInNewGroup("Regatta").also {
                RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, it.id, it.respondents.single { r -> r.isSelf }.recipientId, true)()
                SdkKoin.get<BellenorRepository>().refreshUpcomingSponds()
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val device = Robolectric.setupContentProvider(DeviceCalendars::class.java, CalendarContract.AUTHORITY)
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, null)).setup().get()
        val screen = ScreenDriver(host)
        screen.click(screen.tagged("$ID/calendar"))
        val syncUnanswered = runBlocking { SdkKoin.get<CalendarRepository>().getSettings() }.isSyncUnansweredEvents

        val settings = { runBlocking { SdkKoin.get<CalendarRepository>().getSettings() } }
        screen.click(screen.tagged("$ID/default_calendar"))
        screen.click(screen.awaitText("Training"))
        screen.until { settings().defaultCalendarId == 2L }
        screen.click(screen.tagged("$ID/calendar_alert"))
        screen.click(screen.tagged("$ID/alert_1_hour"))
        screen.until { settings().reminderMinutes == 60 }
        screen.click(screen.tagged("$ID/sync_unanswered_events"))
        screen.until { settings().isSyncUnansweredEvents != syncUnanswered }

        val stored = runBlocking { SdkKoin.get<CalendarRepository>().getSettings() }
        assertEquals(2L, stored.defaultCalendarId)
        assertEquals(60, stored.reminderMinutes)
        assertEquals(!syncUnanswered, stored.isSyncUnansweredEvents)
        assertNotNull("back on the settings, showing the default calendar", screen.awaitText("Training"))

        screen.click(screen.awaitText("Rowers"))
        screen.click(screen.tagged("$ID/group_calendar_settings_item"))
        screen.click(screen.awaitText("Home"))
        screen.until { settings().getGroupCalendarId(event.groupId) == 1L }
        val forGroup = runBlocking { SdkKoin.get<CalendarRepository>().getSettings() }
        assertEquals(1L, forGroup.getGroupCalendarId(event.groupId))
        assertEquals(2L, forGroup.defaultCalendarId)

        // as CalendarSyncWork does after a save; the work itself may also have run by now (3 s after the save), and this
        // provider keeps no events to find, so each sync writes the event anew: read the last one written
        runBlocking(Dispatchers.IO) { SdkKoin.get<CalendarSyncService>().sync() }
        val written = device.inserted.last { it.first == CalendarContract.Events.CONTENT_URI }.second
        assertEquals("Regatta", written.getAsString(CalendarContract.Events.TITLE))
        assertEquals("the group's calendar", 1L, written.getAsLong(CalendarContract.Events.CALENDAR_ID))
        val reminder = device.inserted.last { it.first == CalendarContract.Reminders.CONTENT_URI }.second
        assertEquals(60, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))
    }

    private companion object {
        const val ID = "com.bellenor.bellenor:id"
    }
}
