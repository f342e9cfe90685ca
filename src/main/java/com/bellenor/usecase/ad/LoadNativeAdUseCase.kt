/*
 * Loads a native AdvanceAd for the given AdRequest through the AdRepository injected from SdkKoin,
 * passing on its nullable result unchanged.
 */
package com.bellenor.usecase.ad

import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdvanceAd
import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class LoadNativeAdUseCase(private val request: AdRequest) : ActionUseCase<AdvanceAd?>() {

    private val repository by SdkKoin.inject<AdRepository>()

    override suspend fun execute(): AdvanceAd? {
        return repository.loadNativeAd(request)
    }
}
