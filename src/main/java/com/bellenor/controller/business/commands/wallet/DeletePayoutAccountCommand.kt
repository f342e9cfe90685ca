/*
 * Deletes a payout account on the server by gid, then removes the matching local row and announces
 * the deletion.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.payouts.PayoutAccountDeletedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao

class DeletePayoutAccountCommand(controller: SessionController, private val mAccountGid: String) : CoroutineCommand<Unit>(controller) {
    private val payoutAccountDao: PrivatePayoutAccountDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute() {
        val request = httpDelete(
            "DeletePayoutAccount",
            "core/v1/payoutAccounts/$mAccountGid"
        ).build()
        val response = send(request)
        // The event is dispatched only when the server call succeeded and the DAO reported at
        // least one deleted row; a failed response leaves the local row in place.
        if (response.isSuccessful && payoutAccountDao.deleteById(mAccountGid) > 0) {
            dispatchEvent(PayoutAccountDeletedEvent(mAccountGid))
        }
    }

}
