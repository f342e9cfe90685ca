/*
 * Fetches a post's club payment from the server, returns it as a ClubPayment entity and also
 * stores it in the SDK database. The same response JSON is read twice. JsonClubPayment builds the
 * returned entity, and ApiClubPayment.serializer() decodes it again into records that are saved
 * inside a repository transaction. The optional callBeforeSave runs after the entity is built but
 * before saving. PostChangedEvent is dispatched only after the transaction returns.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonClubPayment
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.model.entities.ClubPayment
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.mapper.toDbClubPaymentWithRelations
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.util.json.JSON

class RetrieveClubPaymentCommand(controller: SessionController,
                                 private val postGid: String,
                                 private val callBeforeSave: (() -> Unit)? = null ) :
        CoroutineCommand<ClubPayment>(controller) {

    private val postRepository: PostRepositoryImpl by SpondroidSdk.diContainer.inject()

    override suspend fun execute(): ClubPayment {
        val builder = httpGet("GetClubPayment", "core/v1/posts/$postGid/clubPayment")
        val response = send(builder) as HttpResponse
        // A null conversion result becomes an unknown BellenorException, so the callback, the save
        // and the event are all skipped.
        val payment = JsonClubPayment.toEntity(response.json(), postGid) ?: throw BellenorException(
                BellenorError.unknown())

        // Call function before any DB error
        callBeforeSave?.invoke()

        // The payment, its respondents, receipts and subscriptions are stored in the SDK database.
        val apiPayment = JSON.decodeFromString(ApiClubPayment.serializer(), response.json().toString())
        postRepository.transactionManager.transaction {
            postRepository.saveClubPaymentData(postGid, apiPayment.toDbClubPaymentWithRelations(postGid, false))
        }
        this.dispatchEvent(PostChangedEvent(postGid))

        return payment
    }
}
