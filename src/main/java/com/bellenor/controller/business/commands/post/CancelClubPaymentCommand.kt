/*
 * Invokes the SDK's cancel use case with the post gid and the payment id. The command stores
 * nothing locally and dispatches no event.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedClubPaymentUseCase

/**
 * Cancels an initiated club payment through the SDK's use case.
 */
class CancelClubPaymentCommand(
    controller: SessionController,
    private val postGid: String,
    private val paymentId: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        CancelInitiatedClubPaymentUseCase(postGid, paymentId)()
    }
}
