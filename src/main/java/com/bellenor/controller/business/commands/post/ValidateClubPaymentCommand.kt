package com.bellenor.controller.business.commands.post

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonClubPayment
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.feature.subscription.repository.SubscriptionRepositoryImpl
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ClubPayment
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase
import java.util.Locale
import kotlin.math.max

/**
 * Validates a club payment on the server, then stores the returned payment, its subscriptions and
 * receipts, and updates the post.
 */
class ValidateClubPaymentCommand(
    controller: SessionController,
    private val mPaymentId: String,
    private val mPostGid: String
) : CoroutineCommand<Unit>(controller) {

    private val subscriptionRepository by lazy { SubscriptionRepositoryImpl() }

    private fun buildRequest(): HttpRequest {
        // Locale.US keeps the formatted path the same whatever the device locale.
        val path = String.format(Locale.US, "core/v1/posts/%s/clubPayment/validate/%s", mPostGid, mPaymentId)
        // The ids travel in the path, so the body is an empty JSON object.
        return httpPost("ValidateClubPayment", path).body(JsonObject()).build()
    }

    private suspend fun handleResponse(response: HttpResponse) {
        // we don't need InitiatedPayment anymore
        DaoManager.initiatedPaymentDao.delete(mPostGid, "", mPaymentId)

        // The initiated payment is already deleted by this point, even when the response maps to
        // no payment.
        val payment: ClubPayment = JsonClubPayment.toEntity(response.json(), mPostGid) ?: return

        payment.subscriptions?.forEach { subscriptionRepository.saveSubscription(it) }
        payment.subscriptionGids?.let {
            // An empty gid list is skipped so the load is not called with no arguments.
            if (it.isNotEmpty()) {
                subscriptionRepository.loadSubscriptionIfNotExists(*it.toTypedArray())
            }
        }

        // Receipts, post detail, badge and event all depend on this save succeeding.
        if (DaoManager.clubPaymentDao.save(payment, 0)) {
            payment.receipts?.forEach { DaoManager.paymentReceiptDao.save(it) }

            DaoManager.postDao.updateDetail(
                mPostGid,
                payment.title,
                payment.responseType,
                payment.dueDate,
                true,
                false
            )

            // the payment is no longer unanswered, so the payments badge drops by one
            val post = DaoManager.postSummaryDao.get(mPostGid)
            if (post?.actionResponseType == PostResponseType.UNANSWERED && payment.responseType != PostResponseType.UNANSWERED) {
                // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
                UpdateBadgeCountsUseCase { it.copy(payments = max(0, it.payments - 1)) }()
            }

            dispatchEvent(PostChangedEvent(mPostGid))
        }
    }

    override suspend fun execute() = handleResponse(send(buildRequest()))
}
