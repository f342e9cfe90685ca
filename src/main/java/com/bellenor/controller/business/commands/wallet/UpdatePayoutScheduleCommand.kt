package com.bellenor.controller.business.commands.wallet

import android.content.ContentValues
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.payouts.PayoutAccountChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.utils.JsonUtils
import java.util.Locale

class UpdatePayoutScheduleCommand(
    controller: SessionController,
    private val mAccountGid: String,
    private val mPayoutSchedule: String
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // Locale.US keeps the formatted path the same whatever the device locale is.
        val url = java.lang.String.format(Locale.US, "core/v1/payoutAccounts/%s/schedule", mAccountGid)
        val builder = httpPut("UpdatePayoutSchedule", url)
            .body(
                JsonUtils.toJsonObject("payoutSchedule", mPayoutSchedule,
                    "provider", "STRIPE")
            )
        val response = send(builder)
        // The local row changes only after the server accepts the new schedule. Otherwise nothing
        // is stored and no event is sent.
        if (response.isSuccessful) {
            val values = ContentValues(1)
            values.put("payout_schedule", mPayoutSchedule)
            val updated = DaoManager.payoutAccountDao.update(mAccountGid, values)
            // No event is sent when no local row matched the account gid.
            if (updated > 0) {
                dispatchEvent(PayoutAccountChangedEvent(mAccountGid))
            }
        }
    }
}
