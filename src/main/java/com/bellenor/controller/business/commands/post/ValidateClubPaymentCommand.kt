package com.bellenor.controller.business.commands.post

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonClubPayment
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.mapper.toDbClubPaymentWithRelations
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.util.json.JSON
import java.util.Locale

/**
 * Validates a club payment on the server, then stores the returned payment, its subscriptions and
 * receipts, and updates the post.
 */
class ValidateClubPaymentCommand(
    controller: SessionController,
    private val mPaymentId: String,
    private val mPostGid: String
) : CoroutineCommand<Unit>(controller) {

    private val postRepository: PostRepositoryImpl by SpondroidSdk.diContainer.inject()

    private fun buildRequest(): HttpRequest {
        // Locale.US keeps the formatted path the same whatever the device locale.
        val path = String.format(Locale.US, "core/v1/posts/%s/clubPayment/validate/%s", mPostGid, mPaymentId)
        // The ids travel in the path, so the body is an empty JSON object.
        return httpPost("ValidateClubPayment", path).body(JsonObject()).build()
    }

    private suspend fun handleResponse(response: HttpResponse) {
        // Read before saving, so the badge is compared against the post as it was.
        val oldPost = postRepository.queryPostOverview(mPostGid)
        // we don't need InitiatedPayment anymore (a club payment's has no respondent)
        postRepository.postDao.deleteInitiatedPayment(mPostGid, "")

        val payment = JSON.decodeFromString(ApiClubPayment.serializer(), response.json().toString())
        // The payment, its subscriptions and receipts are stored with the post's detail.
        postRepository.transactionManager.transaction {
            postRepository.saveClubPaymentData(mPostGid, payment.toDbClubPaymentWithRelations(mPostGid, false))
        }
        // the payment is no longer unanswered, so the payments badge drops by one
        postRepository.onPaymentResponded(oldPost)

        dispatchEvent(PostChangedEvent(mPostGid))
    }

    override suspend fun execute() = handleResponse(send(buildRequest()))
}
