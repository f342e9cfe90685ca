/*
 * Checks the child event that cloneFromParent builds from a parent item, first for an availability
 * request and then for an event.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ARChildEventPickPeopleActivityTest {

    /**
     * The parent has a start at 1_000_000 ms and a deadline at 500_000 ms, so the test can see
     * whether the deadline is carried over.
     */
    private fun parent(type: BellenorType) = Bellenor(
        id = "ar1", type = type, group = null, embeddedGroup = null, creator = null, heading = "Cup",
        startTime = Instant.fromEpochMilliseconds(1_000_000L), deadline = Instant.fromEpochMilliseconds(500_000L),
    )

    @Test
    fun childOfAnAvailabilityRequestIsAnAutoAcceptedEventLinkedBack() {
        val child = ARChildEventPickPeopleActivity.cloneFromParent(parent(BellenorType.AVAILABILITY))
        assertEquals(BellenorType.EVENT, child.type)
        assertTrue(child.autoAccept)
        // The deadline is cleared for the child, even though the parent had one.
        assertNull(child.deadline)
        assertEquals("ar1", child.availabilityRequestId)
        assertEquals("Cup", child.heading)
    }

    @Test
    fun childOfAnEventIsNotLinkedToIt() {
        // An EVENT parent gives a child with no availabilityRequestId, because only an
        // availability request links its child back.
        val child = ARChildEventPickPeopleActivity.cloneFromParent(parent(BellenorType.EVENT))
        assertNull(child.availabilityRequestId)
    }
}
