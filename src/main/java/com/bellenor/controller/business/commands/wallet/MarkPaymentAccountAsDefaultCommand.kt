/*
 * Asks the server to make the given account the default. On success it stores that gid as the
 * session's default payment account and dispatches a changed event.
 */
package com.bellenor.controller.business.commands.wallet

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.payments.PaymentAccountsChangedEvent
import com.bellenor.model.dao.DaoManager

class MarkPaymentAccountAsDefaultCommand(controller: SessionController, private val mAccountGid: String) :
    CoroutineCommand<Unit>(controller) {
    override suspend fun execute() {
        val url: String = "core/v1/paymentAccounts/$mAccountGid/default"
        // The account is named only by the URL, and the PUT body is an empty JSON object.
        val response: HttpResponse = send(httpPut("MarkPaymentAccountDefault", url).body(JsonObject()).build())
        // On failure nothing local changes and no error is raised.
        if (response.isSuccessful) {
            DaoManager.sessionPropertyDao
                .save("payment_account_default", mAccountGid)
            dispatchEvent(PaymentAccountsChangedEvent())
        }
    }
}
