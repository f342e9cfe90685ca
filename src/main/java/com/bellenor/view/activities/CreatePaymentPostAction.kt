/*
 * Creates a payment post by handing the edited request to a create use case and suspending until
 * it returns the new post.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.post.CreatePaymentPostUseCase

internal suspend fun createPaymentPostAction(request: EditedPaymentPost): PaymentPost {
    val auc: ActionUseCase<PaymentPost> = CreatePaymentPostUseCase(request)
    return auc.invoke()
}
