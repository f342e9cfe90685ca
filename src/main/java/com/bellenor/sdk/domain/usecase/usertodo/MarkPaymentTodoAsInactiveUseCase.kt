package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * paymentIds goes to the repository unchanged; what an empty list means is the repository's rule.
 */
internal class MarkPaymentTodoAsInactiveUseCase(private val paymentIds: List<String>) : ActionUseCase<Unit>() {
    private val repository: PaymentTodoRepository by SdkKoin.inject()

    override suspend fun execute() = repository.markAsInactive(paymentIds)
}
