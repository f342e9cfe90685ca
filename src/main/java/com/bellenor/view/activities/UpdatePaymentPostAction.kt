/*
 * Updates an existing payment post by id through an update use case. It suspends until the use
 * case finishes, and unlike creation the result may be null.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.post.UpdatePaymentPostUseCase

internal suspend fun updatePaymentPostAction(postId: String, request: EditedPaymentPost): PaymentPost? {
    val auc: ActionUseCase<PaymentPost?> = UpdatePaymentPostUseCase(postId, request)
    return auc.invoke()
}
