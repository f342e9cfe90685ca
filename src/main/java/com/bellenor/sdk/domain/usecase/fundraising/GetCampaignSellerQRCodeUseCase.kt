/*
 * Passes the possibly null sales link code straight to the campaign repository and returns its QR
 * code string, which may itself be null.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Returns the QR code for a campaign seller's sales link code.
 */
internal class GetCampaignSellerQRCodeUseCase(
    private val salesLinkCode: String?,
) : ActionUseCase<String?>() {
    /**
     * Resolved lazily from the SDK's Koin container on first access.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute(): String? {
        return repository.getCampaignSellerQRCode(salesLinkCode)
    }
}
