package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.PaymentTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkPaymentTodoAsActiveUseCase : ActionUseCase<Unit>() {

    /**
     * Fetched lazily from Koin on first access.
     */
    private val repository: PaymentTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.markAsActive()
    }
}
