/*
 * Marks the given campaign ids as shown full screen, forwarding all of them in one campaign
 * repository call.
 */
package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordCampaignWidgetExpandUseCase(
    private val campaignIds: Array<String>
) : ActionUseCase<Unit>() {
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()

    override suspend fun execute() {
        // The spread passes the array as varargs; an empty array sends no ids.
        repository.setWidgetShownInFullScreenTime(*campaignIds)
    }
}
