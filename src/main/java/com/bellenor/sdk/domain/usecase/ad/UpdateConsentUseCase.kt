/*
 * Runs the consent repository's updateConsent with the context given at construction and returns
 * nothing; the repository is fetched from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.ad

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateConsentUseCase(
    private val context: Context
) : ActionUseCase<Unit>() {

    private val repository: AdConsentRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.updateConsent(context)
    }
}
