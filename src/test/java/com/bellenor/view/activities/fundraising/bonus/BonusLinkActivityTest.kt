/*
 * Sets a group up on the server until it has a support link, syncs it into the local store, and
 * opens BonusLinkActivity with that link and the group's name. The test then checks that the copy
 * button puts exactly that link on the system clipboard. Setup opens the runtime and the database
 * before SdkOnStandIn starts and signs up; teardown undoes both in reverse.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.business.tasks.SyncBonusSupportedGroupsTask
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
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

/** Spreading a supported group's bonus link: Copy on the group's link screen puts the server's support link on the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusLinkActivityTest {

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

    @Test
    fun copyPutsTheGroupsSupportLinkOnTheClipboard() {
        // The server steps run in order: create the group, turn its bonus on, then add it to the
        // supported groups. SyncBonusSupportedGroupsTask then runs on the controller's work
        // executor, and the DAO read comes after it. The balance row returned this way supplies
        // supportUrl and name for the intent.
        val balance = runBlocking(Dispatchers.IO) {
            val controller = ServiceCore.controller
            val id = HttpClient.call(controller.httpPost("Test", "core/v1/group").body(JsonParser.parseString("""{"name":"Team"}""")).build())
                .json().asJsonObject["id"].asString
            HttpClient.call(controller.httpPut("Test", "core/v1/group/$id/bonus").build())
            HttpClient.call(controller.httpPut("Test", "core/v1/bonus/supportedGroups/$id").build())
            controller.workExecutor.execute(SyncBonusSupportedGroupsTask())
            DaoManager.bonusGroupBalanceDao.getByGroupGid(id)
        }
        val app: Application = RuntimeEnvironment.getApplication()
        // As ShareBonusAction opens it for one supported group.
        val intent = BonusLinkActivity.createIntent(app, balance.supportUrl, balance.name)
        val activity = Robolectric.buildActivity(BonusLinkActivity::class.java, intent).setup().get()

        // The clipboard is read straight after the click with no looper idling, so the copy has to
        // happen inside the click handler.
        activity.requireViewById<View>(R.id.copy_link_with_code).performClick()

        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // This check shows the URL on failure. It makes sure the value is a support link, so the
        // equality below cannot pass on an unrelated string.
        assertTrue(balance.supportUrl, balance.supportUrl.contains("/bonus/support/"))
        assertEquals(balance.supportUrl, clip.getItemAt(0).text.toString())
    }
}
