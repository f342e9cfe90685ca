/*
 * Base for commands that post a payment answer for one respondent. Subclasses supply the request
 * path and the answer type. execute sends the POST, discards the response, and then writes the
 * type into the respondent's stored row.
 */
package com.bellenor.controller.business.commands.post

import android.content.ContentValues
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.db.schema.type.PaymentResponseType
import com.bellenor.model.db.CoreDatabase

/**
 * Answers a payment on behalf of a respondent; once the server accepts it, the respondent's
 * stored answer becomes [targetResponseType].
 */
abstract class AnswerPostPaymentCommand(
    controller: SessionController,
    private val postGid: String,
    private val respondentGid: String,
) : CoroutineCommand<Unit>(controller) {

    protected abstract val targetResponseType: PaymentResponseType

    protected abstract fun getRequestPath(postGid: String, respondentGid: String): String

    override suspend fun execute() {
        send(httpPost("AnswerPostPayment", getRequestPath(postGid, respondentGid)))
        // The stored row is touched only after send has returned.
        val values = ContentValues(1)
        values.put("response_type", targetResponseType.name)
        // The row is matched where payment_gid equals the post gid and member_gid equals the
        // respondent. PostChangedEvent goes out only when at least one row changed, so a
        // respondent with no stored row gets no event.
        if (CoreDatabase.update("payment_respondents", values, "payment_gid=? AND member_gid=?", arrayOf(postGid, respondentGid)) > 0) {
            dispatchEvent(PostChangedEvent(postGid))
        }
    }
}
