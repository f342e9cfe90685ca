/*
 * Retrieves post widgets from the payment widget repository; the result is nullable, so callers
 * must handle null.
 */
package com.bellenor.usecase

import com.bellenor.model.pojo.PostWidgets
import com.bellenor.repository.PaymentWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrievePaymentWidgetUseCase : ActionUseCase<PostWidgets?>() {
    /**
     * Lazily resolved from SdkKoin the first time execute runs.
     */
    private val repository by SdkKoin.inject<PaymentWidgetRepository>()

    override suspend fun execute(): PostWidgets? = repository.retrievePaymentWidget()
}
