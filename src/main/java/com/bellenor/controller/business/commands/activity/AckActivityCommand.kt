/*
 * Acknowledges one activity by sending a PUT with an empty JSON body to its read endpoint, then
 * records the acknowledgement locally. The local step stamps the activity summary row with the
 * current time and the ACK_SENT status, and it dispatches a change event only when a row was
 * actually updated. Server errors 403 and 404 still lead to local marking; any other
 * BellenorException propagates.
 */
package com.bellenor.controller.business.commands.activity

import android.content.ContentValues
import com.google.gson.JsonObject
import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.activities.ActivitySummaryChangedEvent
import com.bellenor.model.dao.DaoManager

/**
 * Acknowledge an activity.
 */
class AckActivityCommand(
    private val activityGid: String
) : CompatCoroutineCommand<Unit>() {
    
    private fun buildHttpRequest(): HttpRequest {
        return httpPut("ReadActivity", "core/v1/activities/${activityGid}/read")
            .body(JsonObject())
            .build()
    }
    
    private fun markAsAckSent() {
        val values = ContentValues(2).apply {
            put("ack_timestamp", System.currentTimeMillis())
            put("ack_status", "ACK_SENT")
        }
        
        // A row count of zero means no local summary matched activityGid, so no event is sent.
        if (DaoManager.activitySummaryDao.update(
                values,
                "gid=?",
                arrayOf(activityGid)
            ) > 0
        ) {
            dispatchEvent(ActivitySummaryChangedEvent(
                activityGid, 
                ActivitySummaryChangedEvent.ChangeType.ACK_STATUS
            ))
        }
    }
    
    override suspend fun execute() {
        try {
            val request = buildHttpRequest()
            send(request)
            // Local marking comes only after send returns, so a failed request leaves the row as
            // it was unless the error is 403 or 404.
            markAsAckSent()
        } catch (e: BellenorException) {
            // Forbidden or not found: still mark as acknowledged
            val code = e.bellenorError.code
            // Any other code is rethrown before local state is touched.
            if (code != 403 && code != 404) {
                throw e
            }
            markAsAckSent()
        }
    }
}
