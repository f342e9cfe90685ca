package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.business.tasks.SyncBonusSourcesTask
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import com.bellenor.view.activities.waitFor
import com.bellenor.view.widgets.fundraising.bonus.BonusBankCardItemView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The registered bank cards: removing the only card through its menu deletes it on the server, and the emptied screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusBankCardsActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * GETs the bonus sources from the server and parses the body as a JSON array.
     */
    private fun sourcesOnServer(): JsonArray = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/bonus/sources").build()).json().asJsonArray
    }

    @Test
    fun removingTheLastCardDeletesItAndCloses() {
        runBlocking(Dispatchers.IO) {
            // Posts one card source named "Visa 1234", then hands a sync task to the controller's
            // workExecutor. The screen's card row is waited for below, not assumed.
            HttpClient.call(ServiceCore.controller.httpPost("Test", "core/v1/bonus/sources?type=CARD").body(JsonParser.parseString("""{"name":"Visa 1234"}""")).build())
            ServiceCore.controller.workExecutor.execute(SyncBonusSourcesTask())
        }
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BonusBankCardsActivity::class.java, Intent(app, BonusBankCardsActivity::class.java)).setup().get()
        val cards = activity.requireViewById<ViewGroup>(R.id.bank_cards)
        // Polls until a BonusBankCardItemView appears among the children of the cards container.
        waitFor { (0 until cards.childCount).any { cards.getChildAt(it) is BonusBankCardItemView } }
        // single fails unless exactly one card row is shown.
        val row = (0 until cards.childCount).map { cards.getChildAt(it) }.single { it is BonusBankCardItemView }

        row.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The finishing check comes before each idle. After a minute the loop ends without
        // failing, and the assertions below report the outcome.
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The server's list is empty, so the removal reached the server.
        assertEquals(0, sourcesOnServer().size())
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
    }
}
