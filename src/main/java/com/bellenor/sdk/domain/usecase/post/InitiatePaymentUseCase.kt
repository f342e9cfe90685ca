package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Initiates a payment service that allows you to charge users for an online payment
 *
 * @param paymentSheetEnabled set to true if the payment process will be done using Payment Sheet. False by default
 * @param postId an identifier of the post you are trying to charge your user for
 * @param respondentId an identifier of a member who is trying to pay
 * @param productMap a map keyed by product identifier. Empty by default
 */
class InitiatePaymentUseCase @JvmOverloads constructor(
    private val postId: String,
    private val respondentId: String,
    private val productMap: Map<String, Int> = emptyMap(),
    private val paymentSheetEnabled: Boolean = false,
) : ActionUseCase<InitiatedPayment>() {
    /**
     * The repository is resolved on first use, not when this use case is built.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * productMap is passed as given, so the default empty map reaches the repository empty.
     */
    override suspend fun execute(): InitiatedPayment =
        postRepository.initiatePayment(
            postId = postId,
            respondentId = respondentId,
            productMap = productMap,
            paymentSheetEnabled = paymentSheetEnabled,
        )
}
