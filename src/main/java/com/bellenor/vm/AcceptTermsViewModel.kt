/*
 * Accepts the terms and privacy policy by running AcceptTermsAndPrivacyUseCase inside
 * launchCatching and handing its CoroutineResult back to the caller.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.usecase.profile.AcceptTermsAndPrivacyUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult

class AcceptTermsViewModel : ViewModel() {

    fun accept(): CoroutineResult<Unit> {
        return launchCatching {
            AcceptTermsAndPrivacyUseCase().invoke()
        }
    }
}
