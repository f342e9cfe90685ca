package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TogglePaymentTodoVisibilityUseCase(
  private val paymentId: String,
) : ActionUseCase<Unit>() {
  private val repository: PaymentTodoRepository by SdkKoin.inject()

  override suspend fun execute() {
    // paymentId is not checked here; the repository decides what an unknown id does.
    repository.toggleVisibility(paymentId)
  }
}
