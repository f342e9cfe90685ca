package com.bellenor.sdk.ui.viewmodel.currency

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.usecase.currency.ObserveCurrencyUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CurrencyViewModel : ViewModel() {
    private val flowMap: MutableMap<String, StateFlow<Currency?>> = mutableMapOf()

    /**
     * One cached StateFlow per code, so repeat calls share one upstream; it starts as null and
     * stops collecting without subscribers.
     */
    fun getCurrency(code: String): StateFlow<Currency?> {
        return flowMap.getOrPut(code) {
            ObserveCurrencyUseCase(code).invoke()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        }
    }

    fun observeCurrency(code: String, observer: Observer<Currency>) {
        viewModelScope.launch {
            // Nulls are skipped, and collection ends once the first loaded currency is delivered,
            // so a call holds its observer no longer than that.
            observer.onChanged(getCurrency(code).filterNotNull().first())
        }
    }
}
