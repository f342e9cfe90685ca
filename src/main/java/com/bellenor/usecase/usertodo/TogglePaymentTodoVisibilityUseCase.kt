package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.PaymentTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TogglePaymentTodoVisibilityUseCase(private val paymentId: String) : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<PaymentTodoRepository>()

    override suspend fun execute() {
        // Runs for any session; the payment id goes to the repository unchanged.
        repository.toggleVisibility(paymentId)
    }
}
