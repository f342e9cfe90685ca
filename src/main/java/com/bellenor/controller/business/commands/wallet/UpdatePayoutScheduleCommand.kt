/*
 * Changes one account's payout schedule on the server, and on success applies the same value to
 * the cached account record. The local write and the change event happen only when the response is
 * successful and the account already exists in the DAO. Otherwise nothing local changes.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.payouts.PayoutAccountChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.utils.JsonUtils
import java.util.Locale

class UpdatePayoutScheduleCommand(
    controller: SessionController,
    private val mAccountGid: String,
    private val mPayoutSchedule: String
) : CoroutineCommand<Unit>(controller) {

    private val payoutAccountDao: PrivatePayoutAccountDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute() {
        // Locale.US keeps the formatted path independent of the device's default locale.
        val url = java.lang.String.format(Locale.US, "core/v1/payoutAccounts/%s/schedule", mAccountGid)
        val builder = httpPut("UpdatePayoutSchedule", url)
            .body(
                JsonUtils.toJsonObject("payoutSchedule", mPayoutSchedule,
                    "provider", "STRIPE")
            )
        val response = send(builder)
        if (response.isSuccessful) {
            val account = payoutAccountDao.getById(mAccountGid)
            if (account != null) {
                // PayoutSchedule.valueOf throws if mPayoutSchedule is not the exact name of an
                // enum constant. That check happens only after the server has already accepted the
                // value.
                payoutAccountDao.upsert(account.copy(payoutSchedule = PayoutSchedule.valueOf(mPayoutSchedule)))
                dispatchEvent(PayoutAccountChangedEvent(mAccountGid))
            }
        }
    }
}
