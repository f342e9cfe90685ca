/*
 * Pushes one expanded-or-collapsed flag to both the campaign and payment widget repositories, so
 * the two keep the same widget status.
 */
package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.repository.PaymentWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordWidgetExpandStateUseCase(
    private val isExpand: Boolean
) : ActionUseCase<Unit>() {
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()
    private val paymentRepository by SdkKoin.inject<PaymentWidgetRepository>()

    override suspend fun execute() {
        // The campaign repository is updated first; if that call throws, the payment repository is
        // never updated.
        repository.setCurrentWidgetStatus(isExpand)
        paymentRepository.setCurrentWidgetStatus(isExpand)
    }
}
