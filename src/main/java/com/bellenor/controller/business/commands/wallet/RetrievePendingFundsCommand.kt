/*
 * Requests the balance of a payout account, with the provider parameter fixed to STRIPE. It
 * returns the numeric value field of the JSON reply.
 */
package com.bellenor.controller.business.commands.wallet

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse

class RetrievePendingFundsCommand(controller: SessionController, private val accountGid: String) :
    CoroutineCommand<Long>(controller) {
    override suspend fun execute(): Long {
        val response: HttpResponse = send(
            httpGet("GetPendingFunds", "core/v1/payoutAccounts/$accountGid/balance")
                .param("provider", "STRIPE"))
        // A reply without a value field throws here rather than returning zero.
        return response.json().getAsJsonObject().get("value").asLong
    }
}
