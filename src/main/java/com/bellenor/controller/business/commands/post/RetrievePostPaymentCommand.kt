package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPayment
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Payment

class RetrievePostPaymentCommand(
    controller: SessionController,
    private val postGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<Payment>(controller) {

    override suspend fun execute(): Payment {
        val request = httpGet("GetPostPayment", "core/v1/posts/$postGid/payment")
        val response = send(request)
        val payment = JsonPayment.toEntity(response.json(), postGid) ?: throw BellenorException(BellenorError.unknown())

        // Runs only after the request and parsing succeed, just before the first write.
        callBeforeSave?.invoke()
        DaoManager.paymentDao.save(payment, 7)

        // update the post's detail when it differs from the payment
        val post = DaoManager.postDao.get(postGid)
        // Only an existing local post whose detail differs from the payment is rewritten.
        if (post != null && post.isDetailChanged(payment.title, payment.responseType, payment.dueByTimestamp, payment.isMandatory, payment.isExpired)) {
            val isUpdated = DaoManager.postDao.updateDetail(postGid, payment.title, payment.responseType, payment.dueByTimestamp, payment.isMandatory, payment.isExpired)
            // The event fires only when the DAO reports that the update took effect.
            if (isUpdated) { dispatchEvent(PostChangedEvent(postGid)) }
        }

        // Returns the stored row re-read by gid rather than the parsed object, and fails if it
        // cannot be read back.
        return DaoManager.paymentDao.get(payment.gid, -1) ?: throw BellenorException(BellenorError.unknown())
    }
}
