package com.bellenor.controller.business.commands.nag

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

class SendBellenorNagCommand(controller: SessionController, private val mBellenorGid: String?, text: String?,
                          recipientGids: List<String>?, private val mTasksOnly: Boolean) : SendNagCommand(controller, text ?: "", recipientGids) {

    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    override fun createRequest(body: JsonObject): HttpRequest.Builder {
        val builder = httpPost("SendBellenorNag", "core/v1/sponds/$mBellenorGid/nag")
        if (mTasksOnly) {
            // tasksOnly is added only when true, so a false value sends no parameter.
            builder.singleParam("tasksOnly", java.lang.Boolean.TRUE)
        }
        return builder.body(body)
    }

    // Turns off the bellenor's automatic reminder once a manual one has been sent
    override fun onSendSuccess() {
        // Rows that are already DISABLED or have no type are skipped, so the count is above zero
        // only when a reminder was really turned off; the reminder time and updated timestamp are
        // cleared with it.
        // The event fires only when a row changed, which avoids change events with nothing to
        // show.
        if (mBellenorGid != null && bellenorDao.disableAutoReminderIfNeeded(mBellenorGid) > 0) {
            dispatchEvent(BellenorChangedEvent(mBellenorGid))
        }
    }
}
