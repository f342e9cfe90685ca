/*
 * Stops a campaign with a DELETE whose delete flag is false, and ignores the response body. It
 * then edits the locally cached copy instead: marks it CLOSED, clears the thanks email, and stamps
 * the end date and time. It saves that copy and dispatches CampaignStoppedEvent only when the save
 * reports true.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.Runtime
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignStoppedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.CampaignStatus
import com.bellenor.utils.DatetimeFormatter
import java.util.Date

class StopCampaignCommand(
    controller: SessionController,
    private val mCampaignId: String
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val builder = httpDelete("StopCampaign", "frc/v1/campaign/${mCampaignId}")
            .param("delete", "false")
        send(builder)

        // 自己构造status
        val campaign = CampaignStorage.loadValue(mCampaignId)
        // With no cached copy, the server request has still been sent, but no local update or
        // event follows.
        if (campaign != null) {
            // A single server clock reading feeds both endDate and endTime, so the formatted date
            // and the timestamp describe the same instant.
            val now = Date(Runtime.serverTimeMillis())
            val datetimeFormatter = DatetimeFormatter.getDefault()
            campaign.status = CampaignStatus.CLOSED
            campaign.thanksEmail = null
            campaign.endDate = datetimeFormatter.formatStandardDate(now)
            campaign.endTime = now
            if (CampaignStorage.save(mCampaignId, campaign.toJson())) {
                dispatchEvent(CampaignStoppedEvent(campaign))
            }
        }
    }
}
