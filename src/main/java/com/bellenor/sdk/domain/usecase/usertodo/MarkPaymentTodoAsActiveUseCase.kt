package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkPaymentTodoAsActiveUseCase : ActionUseCase<Unit>() {
    private val repository: PaymentTodoRepository by SdkKoin.inject()

    /**
     * Takes no payment ids, whereas marking payments inactive needs an explicit list of them.
     */
    override suspend fun execute() = repository.markAsActive()
}
