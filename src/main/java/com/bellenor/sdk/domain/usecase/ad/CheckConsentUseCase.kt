/*
 * Runs a consent check on the injected ad consent repository as an action use case, passing along
 * the Context supplied at construction.
 */
package com.bellenor.sdk.domain.usecase.ad

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckConsentUseCase(private val context: Context) : ActionUseCase<Unit>() {

    /**
     * Koin resolves this lazily on first access, so the repository binding must be registered
     * before execute runs.
     */
    private val repository: AdConsentRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.checkConsent(context)
    }
}
