package com.bellenor.controller.business.commands.nag

import android.content.ContentValues
import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.db.schema.type.AutoReminderType
import com.bellenor.model.dao.DaoManager

class SendBellenorNagCommand(controller: SessionController, private val mBellenorGid: String?, text: String?,
                          recipientGids: List<String>?, private val mTasksOnly: Boolean) : SendNagCommand(controller, text ?: "", recipientGids) {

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
        val values = ContentValues(3)
        values.put("auto_reminder_type", "DISABLED")
        values.putNull("auto_reminder_time")
        values.putNull("updated_timestamp")
        // Rows that are already DISABLED or have no type are skipped, so the count is above zero
        // only when a reminder was really turned off.
        val where = "gid=? AND auto_reminder_type IS NOT NULL AND auto_reminder_type!='${AutoReminderType.DISABLED}'"
        // The event fires only when a row changed, which avoids change events with nothing to
        // show.
        if (DaoManager.bellenorDao.update(values, where, arrayOf(mBellenorGid)) > 0) {
            dispatchEvent(BellenorChangedEvent(mBellenorGid))
        }
    }
}
