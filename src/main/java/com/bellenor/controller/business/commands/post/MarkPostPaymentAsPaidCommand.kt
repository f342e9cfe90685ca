/*
 * Marks a respondent's post payment as paid by giving the base answer command the PAID response
 * type and the markPaid endpoint path; the request itself is sent by the base class.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.SessionController
import com.bellenor.db.schema.type.PaymentResponseType
import java.util.Locale

class MarkPostPaymentAsPaidCommand(
    controller: SessionController,
    postGid: String,
    respondentGid: String
) : AnswerPostPaymentCommand(controller, postGid, respondentGid) {
    override val targetResponseType: PaymentResponseType = PaymentResponseType.PAID

    override fun getRequestPath(postGid: String, respondentGid: String): String {
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(
            Locale.US,
            "core/v1/posts/%s/payment/respondents/%s/markPaid",
            postGid, respondentGid
        )
    }
}
