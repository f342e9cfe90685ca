/*
 * Deletes a payment account on the server and then from local storage. A deleted event is
 * dispatched only when a local row was actually removed.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.payments.PaymentAccountDeletedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PaymentAccount

import java.util.Objects

class DeletePaymentAccountCommand(controller: SessionController, private val mAccountGid: String) :
    CoroutineCommand<Unit>(controller) {
    override suspend fun execute() {
        // No request is sent for an account that is not stored locally. The entity is loaded first
        // so its id and gid are still available for the event after the row is gone.
        val existing: PaymentAccount = DaoManager.paymentAccountDao.get(mAccountGid, 0) ?: return
        val response: HttpResponse = send(httpDelete("DeletePaymentAccount", "core/v1/paymentAccounts/$mAccountGid").build())
        // A 404 counts as success, so the local copy is removed even when the server no longer has
        // it.
        if (response.isSuccessful || response.code() == 404) {
            if (DaoManager.paymentAccountDao.delete(mAccountGid) > 0) {
                dispatchEvent(
                    PaymentAccountDeletedEvent(existing.getId(), Objects.requireNonNull(
                        existing.gid)!!))
            }
        }
    }
}
