/*
 * Decides whether the ECB marketing consent option is shown and records the user's choice.
 * Visibility merges the profile's stored consent flag with a count of the user's main groups that
 * are cricket groups in GBR. Choosing a value sends it through the optional-settings update use
 * case.
 */
package com.bellenor.sdk.ui.viewmodel.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.group.ObserveMainGroupSummariesUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateOptionalSettingsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class EcbConsentViewModel : ViewModel() {

    // Visible if consent was already given, or for adults in at least one British cricket group
    val marketingVisible: StateFlow<Boolean> by lazy {
        // Recomputes whenever either flow emits. For example, no consent, two matching groups and
        // an adult user gives true. Me.isAdult is read only at recompute time, so an age change
        // alone does not re-emit.
        combine(
            SessionManager.myProfileFlow.map { it.optionalSettings.isEcbCommunicationConsentGiven },
            ObserveMainGroupSummariesUseCase().invoke().map { groupSummaries ->
                groupSummaries.count {
                    "cricket".equals(it.group.activity, ignoreCase = true) && it.group.countryCode == "GBR"
                }
            }
        ) { isEcbCommunicationConsentGiven, cricketGroupsCount ->
            isEcbCommunicationConsentGiven || (cricketGroupsCount > 0 && Me.isAdult)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    fun consent(isConsentGiven: Boolean, startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            // OptionalSettings is built from this single flag, and the update runs inside
            // launchCatching, which reports to the optional callback.
            UpdateOptionalSettingsUseCase(OptionalSettings(isConsentGiven)).invoke()
        }

}
