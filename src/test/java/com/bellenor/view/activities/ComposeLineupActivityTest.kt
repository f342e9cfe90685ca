package com.bellenor.view.activities

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.LineupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.lineup.RefreshLineupFormationsUseCase
import com.bellenor.view.widgets.PersonItemView
import com.bellenor.view.widgets.lineup.LineupPlayerView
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf

/**
 * A line-up for a home match made without shirt colours, created as its page's line-up button opens the editor: the first
 * formation for the team size is picked, a player chosen for its first position, and Save stores the line-up on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeLineupActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        // The formations are fetched at most once a day (DateUtils.isToday of the last fetch, 0 at first); Robolectric's clock
        // starts on the first day of 1970, which would count as that day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun lineupWithAFormationAndAPlayerIsSaved() {
        val match = runBlocking(Dispatchers.IO) {
            // The formations as an earlier line-up screen fetched them (the editor picks the first of the first list it reads).
            RefreshLineupFormationsUseCase()()
            newHomeMatchInNewGroup()
        }
        val editor = Robolectric.buildActivity(ComposeLineupActivity::class.java,
            ComposeLineupActivity.createIntentToCreate(RuntimeEnvironment.getApplication(), match.id, true)).setup().get()
        val formation = editor.requireViewById<View>(R.id.formation).requireViewById<TextView>(R.id.summary)
        waitFor { formation.text.isNotEmpty() }
        assertEquals("4-4-2", formation.text.toString())

        val positions = editor.requireViewById<ViewGroup>(R.id.lineup_view)
        assertEquals(11, positions.childCount)
        ShadowLooper.idleMainLooper()
        assertTrue("a position has room to be tapped", positions.getChildAt(0).run { width > 0 && height > 0 })
        positions.getChildAt(0).performClick()
        val pickIntent = shadowOf(editor).nextStartedActivityForResult.intent
        val pick = Robolectric.buildActivity(SelectPlayerForLineupActivity::class.java, pickIntent).setup().get()
        waitFor { find(pick.window.decorView, PersonItemView::class.java) != null }
        find(pick.window.decorView, PersonItemView::class.java)!!.performClick()
        waitFor { pick.isFinishing }
        shadowOf(editor).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        waitFor { (positions.getChildAt(0) as LineupPlayerView).player?.isEmpty() == false }
        editor.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { editor.isFinishing }

        assertTrue(editor.isFinishing)
        val saved = runBlocking(Dispatchers.IO) { SdkKoin.get<LineupApi>().getLineups(match.id) }!!.single()
        assertEquals("f11-442", saved.formationId)
        assertEquals("Ada Berg", saved.players.first().playerName)
        assertEquals(11, saved.players.size)
    }
}
