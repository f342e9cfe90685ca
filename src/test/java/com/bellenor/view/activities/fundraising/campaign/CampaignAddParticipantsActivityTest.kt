/*
 * Creates a group with one member on the server and saves the group into the local store the
 * picker reads. It then creates a campaign for that group through CampaignOnStandIn and drives
 * CampaignAddParticipantsActivity: find the member's row, pick it, press the floating action
 * button, and wait for the screen to finish. Success means RESULT_OK and the campaign's
 * participantIds being exactly the member's id. Teardown resets SessionManager.myProfile to
 * MyProfile.EMPTY, because the test sets it and it would otherwise outlive the test.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.controller.business.processes.SaveGroupsProcess
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.view.activities.forAMinute
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Adding a group member as a campaign's seller, as the campaign's participant list opens the picker: the member is a participant on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignAddParticipantsActivityTest {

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
        SessionManager.myProfile = MyProfile.EMPTY
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * Depth-first walk that collects every ListView under v. A ListView is returned without
     * searching its children, and a plain view yields nothing. The list is found by the Membership
     * items it holds, not by a view id.
     */
    private fun lists(v: View): List<ListView> = when (v) {
        is ListView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pickedMemberBecomesAParticipant() {
        // The block returns the group id and the member id as a pair, which is destructured here.
        val (group, kari) = runBlocking(Dispatchers.IO) {
            val controller = ServiceCore.controller
            val id = HttpClient.call(controller.httpPost("Test", "core/v1/group").body(JsonParser.parseString("""{"name":"Team"}""")).build())
                .json().asJsonObject["id"].asString
            // The members POST takes a JSON array of people and answers with an array. The id of
            // its first element is the new member.
            val member = HttpClient.call(controller.httpPost("Test", "core/v1/group/$id/members").body(JsonParser.parseString("""[{"firstName":"Kari","lastName":"Lund"}]""")).build())
                .json().asJsonArray[0].asJsonObject["id"].asString
            // The signed-in user and the group as the legacy store holds them after a group sync (the picker reads that store).
            val me = HttpClient.call(controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject["id"].asString
            // The session profile uses the id the server reports for the signed-up user, so the
            // session and the server agree on who is signed in.
            SessionManager.myProfile = MyProfile(Profile(me, "Ada", "Berg"))
            val json = HttpClient.call(controller.httpGet("Test", "core/v1/group/$id").build()).json()
            // The single group JSON is wrapped in a JsonArray because toEntityArray takes an
            // array. The !! fails the test if the conversion returns null.
            SaveGroupsProcess.saveGroups(JsonGroup.toEntityArray(JsonArray().apply { add(json) })!!)
            id to member
        }
        val campaign = CampaignOnStandIn.create(mapOf("groupId" to group))
        val intent = CampaignAddParticipantsActivity.createIntent(RuntimeEnvironment.getApplication(), campaign.id, group, campaign.participantIds)
        val activity = Robolectric.buildActivity(CampaignAddParticipantsActivity::class.java, intent).setup().get()
        var row: Pair<ListView, Int>? = null
        // Polls until some ListView has a Membership item whose gid is the member's id. row pairs
        // that list with the item's position.
        for (i in forAMinute()) {
            row = lists(activity.window.decorView).firstNotNullOfOrNull { l ->
                (0 until l.count).firstOrNull { (l.getItemAtPosition(it) as? Membership)?.gid == kari }?.let { l to it }
            }
            if (row != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Picks the item by position alone, with a null view and an id of 0.
        row!!.first.performItemClick(null, row.second, 0)
        ShadowLooper.idleMainLooper()

        // The floating action button submits the picks, and the screen then finishes with a
        // result.
        activity.requireViewById<View>(R.id.efab_button).performClick()
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The toast text rides along in the failure message, so a failed save shows its reason.
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(setOf(kari), CampaignOnStandIn.get(campaign.id).participantIds)
    }
}
