package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonClubPayment
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.feature.subscription.repository.SubscriptionRepositoryImpl
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ClubPayment

class RetrieveClubPaymentCommand(controller: SessionController,
                                 private val postGid: String,
                                 private val callBeforeSave: (() -> Unit)? = null ) :
        CoroutineCommand<ClubPayment>(controller) {

    private val subscriptionRepository by lazy { SubscriptionRepositoryImpl() }

    private suspend fun loadSubscriptionIfNotExists(gids: List<String>?) {
        if (!gids.isNullOrEmpty()) {
            subscriptionRepository.loadSubscriptionIfNotExists(*gids.toTypedArray())
        }
    }

    override suspend fun execute(): ClubPayment {
        val builder = httpGet("GetClubPayment", "core/v1/posts/$postGid/clubPayment")
        val response = send(builder) as HttpResponse
        // A response that yields no entity fails with an unknown error, so nothing is saved and
        // callBeforeSave is not called.
        val payment = JsonClubPayment.toEntity(response.json(), postGid) ?: throw BellenorException(
                BellenorError.unknown())

        // Call function before any DB error
        callBeforeSave?.invoke()

        // The payment is saved before its subscriptions and receipts.
        DaoManager.clubPaymentDao.save(payment)
        payment.subscriptions?.forEach {
            subscriptionRepository.saveSubscription(it) }

        // Referenced subscriptions are loaded only if they are not stored yet. A null or empty gid
        // list is skipped.
        if (!payment.subscriptionGids.isNullOrEmpty()) {
            subscriptionRepository.loadSubscriptionIfNotExists(*payment.subscriptionGids.toTypedArray())
        }
        payment.receipts?.forEach {
            DaoManager.paymentReceiptDao.save(it)
        }

        val post = DaoManager.postDao.get(postGid)
        // The post detail is written only when the post exists locally and a field differs. The
        // event is sent only when updateDetail reports success.
        if (post != null && post.isDetailChanged(payment.title, payment.responseType,
                        payment.dueDate, true, false) &&
                DaoManager.postDao.updateDetail(postGid, payment.title,
                        payment.responseType, payment.dueDate, true, false)) {
            this.dispatchEvent(PostChangedEvent(postGid))
        }



        return payment
    }
}
