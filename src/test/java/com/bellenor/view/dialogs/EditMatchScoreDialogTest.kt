/*
 * Drives EditMatchScoreDialog on the application context. Each callback is recorded as a string in
 * calls, so a test can assert the exact sequence. One test starts from a match without scores and
 * sets one side. The other starts from a set score and clears it. In both, the save button's
 * enabled state is checked before it is pressed.
 */
package com.bellenor.view.dialogs

import android.app.Application
import android.view.View
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.view.widgets.EditScoreView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The match score sheet: a first score fills the other side with 0 and Save reports the pair; Clear then Save clears a set score. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMatchScoreDialogTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<String>()
    private val callback = object : EditMatchScoreDialog.Callback {
        override fun onSaveScore(homeTeamScore: Int, awayTeamScore: Int, visibleToMember: Boolean, fullTime: Boolean) {
            // Records both scores and both flags in one string, in parameter order.
            calls += "save $homeTeamScore-$awayTeamScore $visibleToMember $fullTime"
        }
        override fun onClearScore() { calls += "clear" }
    }

    @Before
    fun setUp() {
        Runtime.initialize(context)
        // The dialog is built on the application context, so the app theme is set on that context
        // first.
        context.setTheme(R.style.Bellenor_Theme)
    }

    /**
     * After show, the main looper is idled so the dialog's initial state is in place before any
     * view is read.
     */
    private fun show(match: MatchInfo) = EditMatchScoreDialog(context, match, callback).apply { show(); ShadowLooper.idleMainLooper() }

    @Test
    fun aFirstScoreIsSavedAsAPair() {
        val dialog = show(MatchInfo(MatchType.HOME, "Us", "Them"))
        val save = dialog.findViewById<View>(R.id.btn_save)!!
        assertFalse(save.isEnabled)

        dialog.findViewById<EditScoreView>(R.id.home_team_score)!!.setScore(2)
        ShadowLooper.idleMainLooper()
        // Setting home to 2 must fill away with 0, and that alone enables Save.
        assertEquals(0, dialog.findViewById<EditScoreView>(R.id.away_team_score)!!.getScore())
        assertTrue(save.isEnabled)
        save.performClick()
        // "save 2-0 true false" means home 2, away 0, visibleToMember true and fullTime false; the
        // test never touches either flag.
        assertEquals(listOf("save 2-0 true false"), calls)
    }

    @Test
    fun clearingASetScoreReportsAClear() {
        // An AWAY match with team 1 and opponent 3, so a score is already set when the dialog
        // opens.
        val dialog = show(MatchInfo(MatchType.AWAY, "Us", "Them", scoresSet = true, teamScore = 1, opponentScore = 3))
        dialog.findViewById<View>(R.id.btn_clear)!!.performClick()
        ShadowLooper.idleMainLooper()
        val save = dialog.findViewById<View>(R.id.btn_save)!!
        assertTrue(save.isEnabled)
        save.performClick()
        // Save after Clear must report onClearScore only, not a save with zero scores.
        assertEquals(listOf("clear"), calls)
    }
}
