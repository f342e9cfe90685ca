package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.TogglePaymentTodoVisibilityUseCase

internal class TogglePaymentVisibilityBlock(
    private val model: FloatingWidgetViewModel,
    private val paymentId: String,
) {

    suspend operator fun invoke() {
        // Logged before the toggle, so the id is recorded even if the use case throws. No model
        // flags change here.
        model.logger.info { paymentVisibilityMessage(paymentId) }

        val useCase = TogglePaymentTodoVisibilityUseCase(paymentId)
        useCase()
    }

    internal companion object {

        fun paymentVisibilityMessage(paymentId: String): String {
            return "toggle payment widget setting: $paymentId"
        }

    }

}
