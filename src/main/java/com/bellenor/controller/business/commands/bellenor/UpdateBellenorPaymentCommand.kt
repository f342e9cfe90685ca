/*
 * Updates a bellenor's payment on the server with a POST, then mirrors the reply locally. A null
 * or invalid payment is sent as a payment object with amount 0, and the stored payment is then
 * deleted. A valid payment is sent as its own JSON and stored afterwards. The reply is parsed and
 * saved through SaveSpondsProcess first, and a BellenorChangedEvent is dispatched only when every
 * step succeeds.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.persist.BellenorPaymentStorage
import com.bellenor.model.pojo.EventPayment

class UpdateBellenorPaymentCommand(
    controller: SessionController,
    private val bellenorGid: String,
    private val payment: EventPayment?
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val jsonBody = JsonObject()
        if (payment == null || payment.isValid.not()) {
            jsonBody.add("payment", JsonObject().apply {
                addProperty("amount", 0)
            })
        } else {
            jsonBody.add("payment", payment.toJsonObject())
        }

        val httpResp = send(
            httpPost("UpdateBellenorPayment", "core/v1/sponds/$bellenorGid")
                .body(jsonBody)
        )
        // A reply that cannot be parsed throws here, before the save or the payment storage is
        // reached.
        val bellenor = JsonBellenor.toEntity(httpResp.json()) ?: throw BellenorException(BellenorError.unknown())
        val saved = SaveSpondsProcess.smartSaveBellenor(httpResp.json())
        if (saved.not()) {
            throw BellenorException(BellenorError.unknown())
        }
        // This is the same test used to build the body, so the stored payment follows what was
        // sent.
        if (payment == null || payment.isValid.not()) {
            BellenorPaymentStorage.getInstance().delete(bellenor.gid)
        } else {
            // Total and currency are copied from the server's bellenor before storing.
            payment.total = bellenor.paymentTotal
            payment.currency = bellenor.paymentCurrency
            BellenorPaymentStorage.getInstance().save(bellenor.gid, payment.toJson())
        }
        dispatchEvent(BellenorChangedEvent(bellenorGid))
    }

}
