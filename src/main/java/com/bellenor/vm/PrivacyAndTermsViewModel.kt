/*
 * Backs a privacy and terms screen by exposing tracking state and an ad-consent flow. Toggling
 * tracking updates the StateFlow, the persisted preference and analytics in one call, while
 * updateConsent runs the consent update use case inside the view model's scope.
 */
package com.bellenor.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.sdk.domain.model.ad.AdConsent
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.ad.ObserveConsentUseCase
import com.bellenor.sdk.domain.usecase.ad.UpdateConsentUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PrivacyAndTermsViewModel : ViewModel() {

    /**
     * Computed once at construction, so later changes to Me.isAdult or the preference do not
     * update it.
     */
    val trackingLayoutVisible = MutableStateFlow(trackingLayoutVisible())
    val isAllowTracking = MutableStateFlow(SingularTrackingPreferences.isAllowTracking)

    val adConsent: StateFlow<AdConsent> by lazy { createAdConsentFlow(this) }


    /**
     * Example: a non-adult with tracking off gets false, which hides the layout.
     */
    private fun trackingLayoutVisible(): Boolean {
        return Me.isAdult || SingularTrackingPreferences.isAllowTracking
    }

    fun toggleTracking(isChecked: Boolean) {
        isAllowTracking.value = isChecked
        SingularTrackingPreferences.isAllowTracking = isChecked
        BellenorAnalytics.instance.toggleTracking(isChecked)

        // Singular is resumed or stopped only after the preference is saved, so both match the new
        // value.
        if (isChecked) {
            BellenorAnalytics.instance.resumeSingular()
        } else {
            BellenorAnalytics.instance.stopSingular()
        }
    }

    fun updateConsent(context: Context): CoroutineResult<AdConsent> {
        return launchCatching {
            // The consent captured before the update is returned
            val oldAdConsent = adConsent.value

            val updateConsentUseCase: ActionUseCase<Unit> = UpdateConsentUseCase(context)
            updateConsentUseCase.invoke()

            oldAdConsent
        }
    }

    companion object {
        /**
         * Created lazily on first access, and it starts from AdConsent.EMPTY until the observe use
         * case emits.
         */
        private fun createAdConsentFlow(model: PrivacyAndTermsViewModel) =
            ObserveConsentUseCase().invoke().stateIn(
                model.viewModelScope,
                SharingStarted.WhileSubscribed(),
                AdConsent.EMPTY
            )
    }
}
