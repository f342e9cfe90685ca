package com.bellenor.view.activities

import android.app.Application
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Country and time zone as the profile editor opens them: a picked row is saved to my profile on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsCountryAndTimeZoneTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // Ends the block with Unit, so this @Before function returns Unit rather than the value of
        // signUp; JUnit 4 requires setup methods to return void.
        Unit
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * Fetches my profile from the server and returns the named key as a string, or null when the
     * key is absent.
     */
    private fun myProfile(key: String): String? = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject[key]?.asString
    }

    @Test
    fun pickedTimeZoneIsSavedAndTheScreenCloses() {
        val intent = SettingsSelectTimeZoneActivity.createIntent(RuntimeEnvironment.getApplication(), "Europe/Oslo")
        val activity = Robolectric.buildActivity(SettingsSelectTimeZoneActivity::class.java, intent).setup().get()
        activity.requireViewById<EditText>(R.id.search_editor).setText("america/new_york")
        ShadowLooper.idleMainLooper()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        // Row 0 of the filtered list is bound by hand so it can be tapped; the search
        // "america/new_york" is expected to put America/New_York there.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)

        holder.itemView.performClick()
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The server holds the zone id in its canonical casing, not the lower-case text that was
        // typed.
        assertEquals("America/New_York", myProfile("timezone"))
    }

    @Test
    fun pickedCountryIsSavedAndHomeOpensWhenAskedTo() {
        val intent = SettingsSelectCountryActivity.createIntent(RuntimeEnvironment.getApplication(), "NO", true)
        val activity = Robolectric.buildActivity(SettingsSelectCountryActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Waits for the full country list (over 200 rows) before typing, so the filter runs over
        // loaded data.
        waitFor(100) { list.adapter.count > 200 }
        activity.requireViewById<EditText>(R.id.search_editor).setText("Sweden")
        // The Sweden row is found by its alphaCode "SE" rather than by position; items that are
        // not Country are skipped by the safe cast.
        waitFor(100) { (0 until list.adapter.count).any { (list.adapter.getItem(it) as? SelectCountryActivity.Country)?.alphaCode == "SE" } }
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SelectCountryActivity.Country)?.alphaCode == "SE" }

        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        waitFor(100) { shadowOf(activity).peekNextStartedActivity() != null }

        // The picker identifies Sweden as "SE", while the profile stores the three-letter "SWE".
        assertEquals("SWE", myProfile("countryCode"))
        // With the third createIntent argument true, picking starts MainActivity, and the next
        // assertion shows the picker itself is not finished.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun countryTypedBeforeTheListHasLoadedIsListed() {
        val intent = SettingsSelectCountryActivity.createIntent(RuntimeEnvironment.getApplication(), "NO", true)
        val controller = Robolectric.buildActivity(SettingsSelectCountryActivity::class.java, intent)
        // Only create() has run, so the search text is set before start and resume trigger the
        // list load; the rest of the lifecycle follows after typing.
        val activity = controller.create().get()
        activity.requireViewById<EditText>(R.id.search_editor).setText("Sweden")
        controller.start().postCreate(null).resume().visible()
        val list = activity.requireViewById<ListView>(android.R.id.list)

        waitFor(100) { (0 until list.adapter.count).any { (list.adapter.getItem(it) as? SelectCountryActivity.Country)?.alphaCode == "SE" } }
        assertTrue((0 until list.adapter.count).any { (list.adapter.getItem(it) as? SelectCountryActivity.Country)?.alphaCode == "SE" })
    }
}
