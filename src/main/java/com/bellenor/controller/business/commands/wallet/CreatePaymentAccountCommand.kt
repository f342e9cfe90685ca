/*
 * Creates a payment account on the server from a provider and card token, then maps the JSON reply
 * to a PaymentAccount entity. If the entity saves locally, its gid becomes the session's default
 * payment account and a created event is dispatched. The account is returned even when that save
 * fails. A reply that maps to null throws instead.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPaymentAccount
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.payments.PaymentAccountCreatedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.utils.JsonUtils

import java.util.Objects

class CreatePaymentAccountCommand(controller: SessionController, private val mProvider: String, private val mCardToken: String) :
    CoroutineCommand<PaymentAccount>(controller) {
    override suspend fun execute(): PaymentAccount {
        val request: HttpRequest = httpPost("CreatePaymentAccount", "core/v1/paymentAccounts")
            .body(JsonUtils.toJsonObject("provider", mProvider, "cardToken", mCardToken)).build()
        val response: HttpResponse = send(request)
        return handleResponse(response)
    }

    private fun handleResponse(response: HttpResponse): PaymentAccount {
        val account: PaymentAccount? = JsonPaymentAccount.toEntity(response.json())
        if (account != null) {
            // Only a save that reports success sets the default and fires the event.
            if (DaoManager.paymentAccountDao.save(account, -1)) {
                DaoManager.sessionPropertyDao
                    .save("payment_account_default", account.gid)
                dispatchEvent(PaymentAccountCreatedEvent(account.getId(), Objects.requireNonNull(account.gid)!!))
            }
            return account
        }
        // Reached only when the JSON could not be mapped to an entity.
        throw RuntimeException("invalid json")
    }
}
