package com.bellenor.vm

import com.bellenor.sdk.domain.model.usertodo.PaymentTodo
import com.bellenor.sdk.domain.usecase.usertodo.CheckPaymentTodoReadyUseCase
import com.bellenor.sdk.domain.usecase.usertodo.RetrievePaymentTodoUseCase

internal class RefreshPaymentTriggerBlock(
    private val model: FloatingWidgetViewModel,
) {

    suspend operator fun invoke() {
        val useCase = CheckPaymentTodoReadyUseCase()
        // When not ready, return without changing pendingTodoList, the flags or the widgets.
        if (useCase.invoke().not()) {
            model.logger.warn(::paymentNotReadyMessage)
            return
        }

        model.logger.info("refreshing payment todo")

        val retrieveUseCase = RetrievePaymentTodoUseCase()
        val paymentTodo = retrieveUseCase()
        model.pendingTodoList.paymentTodo = paymentTodo
        model.paymentRefreshed = true
        // Flags are set before mergeWidgets runs, so it sees refreshed = true and merged = false.
        model.paymentMerged = false
        model.logger.info { paymentRefreshedMessage(paymentTodo) }

        model.mergeWidgets()
    }

    private companion object {

        fun paymentNotReadyMessage(): String {
            return "payment todo not ready"
        }

        fun paymentRefreshedMessage(paymentTodo: PaymentTodo?): String {
            return "refreshed payment todo, state: ${paymentTodo?.pendingItems?.let { if (it.any { i -> i.isActive }) "active" else "inactive" }}"
        }

    }

}
