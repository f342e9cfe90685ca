package com.bellenor.model.pojo.campaign

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** A campaign's status when the server sends none: derived from its start and end times. */
class CampaignTest {

    @Test
    fun aCampaignBetweenItsStartAndEndIsActive() {
        val now = System.currentTimeMillis()
        val campaign = Campaign()
        campaign.setStartTime(Date(now - 86_400_000L))
        campaign.setEndTime(Date(now + 86_400_000L))
        assertEquals(CampaignStatus.ACTIVE, campaign.getStatus())
    }
}
