/*
 * Tests SubstituteAdapter's list handling without any screen. submitListWithAddItem loads players
 * and adds a trailing empty slot. add puts a new player before that slot.
 * replaceAndRemoveDuplicateOne overwrites one position and drops the other copy of that player.
 * Players are compared by responderId.
 */
package com.bellenor.view.adapters.lineup

import android.app.Application
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The substitutes list of a lineup always ends with one empty slot to add the next player into. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubstituteAdapterTest {

    /**
     * Each player's id also serves as its name; only responderId is compared in the assertions.
     */
    private fun player(id: String) =
        ResponderPlayer(ResponderPlayer.ResponderInfo(id, null, null, false), LineupPlayer(playerName = id))

    private fun adapter(): SubstituteAdapter {
        val context = RuntimeEnvironment.getApplication()
        // The click callback ignores its arguments, since no test clicks a row.
        return SubstituteAdapter(context, ImageLoader(context)) { _, _ -> }
    }

    @Test
    fun addedPlayerGoesBeforeTheSingleEmptySlot() {
        val adapter = adapter()
        adapter.submitListWithAddItem(listOf(player("a")))

        adapter.add(player("b"))

        assertEquals(listOf("a", "b"), adapter.getSubstitutes().map { it.responderId })
        // Two players plus the empty slot give 3 items, with the slot at index 2.
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.getItem(2).isEmpty())
    }

    @Test
    fun replacingWithAPlayerAlreadyListedDropsTheOtherCopy() {
        val adapter = adapter()
        adapter.submitListWithAddItem(listOf(player("a"), player("b"), player("c")))

        adapter.replaceAndRemoveDuplicateOne(0, player("c"))

        // Worked example: [a, b, c] with c written at index 0 becomes [c, b, c]. The copy at index
        // 2 is dropped, leaving [c, b].
        assertEquals(listOf("c", "b"), adapter.getSubstitutes().map { it.responderId })
    }
}
