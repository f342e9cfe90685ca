/*
 * Sorts the observed payout countries into a StateFlow for the UI and starts refreshes on demand;
 * refresh results are discarded, so the list changes only through the observed stream.
 */
package com.bellenor.sdk.ui.viewmodel.payout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.usecase.payout.ObservePayoutCountriesUseCase
import com.bellenor.sdk.domain.usecase.payout.RefreshPayoutCountriesUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PayoutCountriesViewModel : ViewModel() {
    // Payout countries sorted by name; empty until the first emission.
    val countries: StateFlow<List<PayoutCountry>> by lazy {
        // Built on first read; WhileSubscribed() without a timeout stops upstream collection once
        // the last collector leaves.
        ObservePayoutCountriesUseCase()()
            .map { it.sortedWith(PayoutCountry.NameComparator()) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    fun refreshCountries() {
        // Runs in viewModelScope, so a refresh still running is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            RefreshPayoutCountriesUseCase()()
        }
    }
}
