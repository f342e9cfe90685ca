package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.payouts.PayoutAccountDeletedEvent
import com.bellenor.model.dao.DaoManager

class DeletePayoutAccountCommand(controller: SessionController, private val mAccountGid: String) : CoroutineCommand<Unit>(controller) {
    override suspend fun execute() {
        val request = httpDelete(
            "DeletePayoutAccount",
            "core/v1/payoutAccounts/$mAccountGid"
        ).build()
        val response = send(request)
        // The local row is removed only after the server accepts the delete, and the event fires
        // only when a row was actually removed.
        if (response.isSuccessful && DaoManager.payoutAccountDao.delete(mAccountGid) > 0) {
            dispatchEvent(PayoutAccountDeletedEvent(mAccountGid))
        }
    }

}
