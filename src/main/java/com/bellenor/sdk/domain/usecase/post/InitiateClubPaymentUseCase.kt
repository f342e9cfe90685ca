package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Initiates a payment service that allows you to charge users for membership payment
 *
 * @param paymentSheetEnabled set to true if the payment process will be done using Payment Sheet. False by default
 * @param postId an identifier of the post you are trying to charge your user for
 * @param schedule [PaymentSchedule] set of rules you want to apply to the process
 * @param memberProducts a map(member id, set of product id)
 */
class InitiateClubPaymentUseCase @JvmOverloads constructor(
    private val postId: String,
    private val schedule: PaymentSchedule,
    private val memberProducts: Map<String, Set<String>>,
    private val paymentSheetEnabled: Boolean = false,
) : ActionUseCase<InitiatedClubPayment?>() {
    /**
     * The repository is looked up lazily on first access, so the SDK's Koin container must be
     * started before execute runs, not before construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * Arguments go to the repository unchanged. memberProducts maps each member id to the set of
     * product ids for that member.
     */
    override suspend fun execute(): InitiatedClubPayment? =
        postRepository.initiateClubPayment(
            postId = postId,
            schedule = schedule,
            memberProducts = memberProducts,
            paymentSheetEnabled = paymentSheetEnabled,
        )
}
