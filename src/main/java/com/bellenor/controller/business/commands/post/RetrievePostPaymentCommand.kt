/*
 * Fetches the payment for one post, converts it to the Payment entity that is returned, then
 * decodes the same body again as ApiPayment and writes it through the post repository in a
 * transaction. A PostChangedEvent for the post follows the write. The optional callBeforeSave hook
 * runs after a successful fetch and conversion but before anything is written.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPayment
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.model.entities.Payment
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.mapper.toDbPaymentWithRelations
import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.util.json.JSON

class RetrievePostPaymentCommand(
    controller: SessionController,
    private val postGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<Payment>(controller) {

    /**
     * Supplied by the SDK's dependency container through property delegation.
     */
    private val postRepository: PostRepositoryImpl by SpondroidSdk.diContainer.inject()

    override suspend fun execute(): Payment {
        val request = httpGet("GetPostPayment", "core/v1/posts/$postGid/payment")
        val response = send(request)
        // A null conversion raises an unknown BellenorError, so nothing is saved and no event is
        // dispatched.
        val payment = JsonPayment.toEntity(response.json(), postGid) ?: throw BellenorException(BellenorError.unknown())

        // If the hook throws, the save and the event are skipped.
        callBeforeSave?.invoke()
        // The payment row holds the post's detail (title, response type, due date), so saving it
        // updates the post too.
        val apiPayment = JSON.decodeFromString(ApiPayment.serializer(), response.json().toString())
        // Wrapping savePaymentData in a transaction keeps the payment rows and the related post
        // detail in one write.
        postRepository.transactionManager.transaction {
            postRepository.savePaymentData(postGid, apiPayment.toDbPaymentWithRelations(postGid))
        }
        // Dispatched only after the transaction block has returned.
        dispatchEvent(PostChangedEvent(postGid))
        return payment
    }
}
