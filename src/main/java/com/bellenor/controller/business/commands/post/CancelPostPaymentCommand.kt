/*
 * Invokes the SDK's cancel use case with the post, respondent and payment ids. No local state or
 * events change in this command.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedPaymentUseCase

/**
 * Cancels a respondent's initiated payment through the SDK's use case.
 */
class CancelPostPaymentCommand(
    controller: SessionController,
    private val postGid: String,
    private val respondentGid: String,
    private val paymentId: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        CancelInitiatedPaymentUseCase(postGid, respondentGid, paymentId)()
    }
}
