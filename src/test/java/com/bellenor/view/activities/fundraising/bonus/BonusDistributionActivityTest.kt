package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.fingerTap
import com.bellenor.view.activities.waitFor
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Cashback distribution with one group, opened as the app opens it, by the admin of a group without cashback: a finger's tap on
 * Support Rowers turns cashback on for the group and makes the admin its supporter, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-420dpi")
class BonusDistributionActivityTest {
    private var started: ActivityController<BonusDistributionActivity>? = null

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        ScreenDriver.stopApp()
    }

    @Test
    fun adminsSupportTurnsCashbackOnForTheGroupAndSupportsIt() {
        val group = GroupsOnStandIn.newAdminGroup()
        val app: Application = RuntimeEnvironment.getApplication()
        started = Robolectric.buildActivity(BonusDistributionActivity::class.java, Intent(app, BonusDistributionActivity::class.java)).setup()
        val activity = started!!.get()
        val support = activity.requireViewById<TextView>(R.id.one_group_button)
        waitFor { support.isShown }
        assertEquals("Support Rowers", support.text.toString())

        fingerTap(support)
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        // the stand-in takes a supporter only for a group whose cashback is on
        val supported = runBlocking(Dispatchers.IO) {
            HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/bonus/supportedGroups").build()).json().asJsonArray
        }
        assertEquals(listOf(group.id), supported.map { it.asJsonObject["id"].asString })
    }
}
