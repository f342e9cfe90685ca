/*
 * Checks which PushSettings PushSettingsChain.effective picks. Each fixture sets a different flag,
 * so equality shows which one was returned.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.profile.PushSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A group's push settings: its own settings win over its parents', the nearest parent over the rest. */
class PushSettingsChainTest {
    private val own = PushSettings(isPostPushDisabled = true)
    private val parent = PushSettings(isInvitationPushDisabled = true)
    private val grandparent = PushSettings(isPushesDisabled = true)

    @Test
    fun ownSettingsWin() {
        assertEquals(own, PushSettingsChain(own, listOf(parent, grandparent)).effective)
    }

    @Test
    fun withoutOwnSettingsTheNearestParentApplies() {
        // The parents list runs nearest first, so the first element, parent, is picked over
        // grandparent.
        assertEquals(parent, PushSettingsChain(null, listOf(parent, grandparent)).effective)
    }

    @Test
    fun withNoSettingsAnywhereNothingApplies() {
        // With no own settings and no parents, effective is null.
        assertNull(PushSettingsChain(null, emptyList()).effective)
    }
}
