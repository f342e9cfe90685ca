package com.bellenor.sdk.domain.service.background

import android.content.Context
import com.bellenor.sdk.domain.repository.AdConsentRepository

/**
 * Sets up the consent management that ads depend on.
 */
class AdService(
    private val context: Context,
    private val adConsentRepository: AdConsentRepository,
) {
    fun start() {
        adConsentRepository.initUsercentric(context)
    }

    fun stop() {
    }
}
