/*
 * Declines a respondent's payment for a post by giving the shared answer-payment command the
 * DECLINED response type and the server path for the decline request.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.SessionController
import com.bellenor.db.schema.type.PaymentResponseType

class DeclinePostPaymentCommand(
    controller: SessionController,
    postGid: String,
    respondentGid: String
) : AnswerPostPaymentCommand(controller, postGid, respondentGid) {
    override val targetResponseType: PaymentResponseType = PaymentResponseType.DECLINED

    override fun getRequestPath(postGid: String, respondentGid: String): String =
        "core/v1/posts/$postGid/payment/respondents/$respondentGid/decline"
}
