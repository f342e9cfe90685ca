package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.PaymentTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckPaymentTodoReadyUseCase : ActionUseCase<Boolean>() {
    /**
     * Koin resolves this lazily, when execute first reads it.
     */
    private val repository: PaymentTodoRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return repository.isReady()
    }
}
