package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CheckPaymentTodoReadyUseCase : ActionUseCase<Boolean>() {

    private val repository: PaymentTodoRepository by SdkKoin.inject()

    /**
     * Passes the payment repository's readiness straight through; nothing is cached between calls
     * here.
     */
    override suspend fun execute(): Boolean {
        return repository.isReady()
    }
}
