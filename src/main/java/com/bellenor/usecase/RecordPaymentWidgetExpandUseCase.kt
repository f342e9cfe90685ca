/*
 * Marks the given payment ids as shown full screen, forwarding all of them in one payment
 * repository call.
 */
package com.bellenor.usecase

import com.bellenor.repository.PaymentWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordPaymentWidgetExpandUseCase(
    private val paymentIds: Array<String>
) : ActionUseCase<Unit>() {
    private val repository by SdkKoin.inject<PaymentWidgetRepository>()

    override suspend fun execute() {
        // The spread passes the array as varargs; an empty array sends no ids.
        repository.setWidgetShownInFullScreenTime(*paymentIds)
    }
}
