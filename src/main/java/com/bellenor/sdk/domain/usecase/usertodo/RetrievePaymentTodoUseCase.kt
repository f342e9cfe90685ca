package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.usertodo.PaymentTodo
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrievePaymentTodoUseCase : ActionUseCase<PaymentTodo?>() {
  private val repository: PaymentTodoRepository by SdkKoin.inject()

  override suspend fun execute(): PaymentTodo? {
    // Non-adult sessions get null without touching the repository, the same value callers see when
    // the repository itself returns null.
    if (!Me.isAdult) {
      return null
    }
    return repository.retrieve()
  }
}
