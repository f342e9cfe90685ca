package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.HideCancelledBellenorUseCase

/**
 * Hides the cancelled bellenor.
 */
internal suspend fun hideCancelledBellenor(bellenor: Bellenor) {
    // Only the bellenor's id is sent; other fields are not used.
    HideCancelledBellenorUseCase(bellenor.id).invoke()
}
