package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.PaymentTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * The same list reference is forwarded on every execute call.
 */
class MarkPaymentTodoAsInactiveUseCase(private val paymentIds: List<String>) : ActionUseCase<Unit>() {

    private val repository: PaymentTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.markAsInactive(paymentIds)
    }
}
