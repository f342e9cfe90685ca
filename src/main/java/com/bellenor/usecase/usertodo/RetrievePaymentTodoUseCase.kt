package com.bellenor.usecase.usertodo

import com.bellenor.model.pojo.PaymentTodo
import com.bellenor.repository.usertodo.PaymentTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrievePaymentTodoUseCase : ActionUseCase<PaymentTodo?>() {

    private val repository by SdkKoin.inject<PaymentTodoRepository>()

    override suspend fun execute(): PaymentTodo? {
        if (!Me.isAdult) {
            return null
        }

        return repository.retrieve()
    }
}
