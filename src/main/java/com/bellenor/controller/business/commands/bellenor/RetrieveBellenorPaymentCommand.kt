/*
 * Fetches the payment details of one bellenor and mirrors them into BellenorPaymentStorage. An
 * empty JSON object clears the stored entry for that gid and returns null. JSON that EventPayment
 * cannot parse throws a BellenorException with an unknown error. Otherwise the hook runs, the raw
 * response text is saved, and the parsed payment is returned.
 */
package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.persist.BellenorPaymentStorage
import com.bellenor.model.pojo.EventPayment

@StabilityInferred(parameters = 0)
class RetrieveBellenorPaymentCommand(
    controller: SessionController,
    private val bellenorGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<EventPayment?>(controller) {

    override suspend fun execute(): EventPayment? {
        val request = httpGet("GetBellenorPayment", "core/v1/sponds/$bellenorGid/paymentDetails")

        val response: HttpResponse = send(request)
        // This compares the serialized JSON with the literal {}, so only a body that serializes to
        // exactly that counts as empty.
        if ("{}" == response.json().toString()) {
            // null for empty
            BellenorPaymentStorage.child(bellenorGid).clear()
            return null
        }
        val payment = EventPayment.fromJson(response.json())
        if (payment == null) {
            throw BellenorException(BellenorError.unknown())
        } else {
            // The hook runs only on the save path, never when storage is cleared or parsing fails.
            callBeforeSave?.invoke()
            // The raw response text is stored, not the parsed EventPayment.
            BellenorPaymentStorage.save(bellenorGid, response.text())
        }
        return payment
    }
}
