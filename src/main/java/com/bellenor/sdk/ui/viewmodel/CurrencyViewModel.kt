/*
 * Loads currencies through GetCurrencyUseCase and keeps one state flow per currency code, shared
 * by all three methods. fetchCurrency suspends and stores only non-null results. getCurrency
 * returns a flow at once and fills it in the background. observeCurrency waits on that flow for
 * its first loaded value.
 */
package com.bellenor.sdk.ui.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.usecase.payment.GetCurrencyUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CurrencyViewModel : ViewModel() {

    private val flowMap = mutableMapOf<String, MutableStateFlow<Currency?>>()

    suspend fun fetchCurrency(code: String): Currency? {
        val flow = flowMap[code]
        // A cached null counts as missing and triggers a new load; failures of that load reach the
        // caller here.
        val currency = flow?.value ?: GetCurrencyUseCase(code)()
        if (currency != null) {
            if (flow == null) {
                flowMap[code] = MutableStateFlow(currency)
            } else {
                flow.value = currency
            }
        }
        return currency
    }

    fun getCurrency(code: String): StateFlow<Currency?> = flowMap.getOrPut(code) {
        MutableStateFlow<Currency?>(null).apply {
            // An empty code gets a flow that stays null, so observeCurrency with it never calls
            // the observer.
            if (code.isNotEmpty()) {
                viewModelScope.launch {
                    try {
                        this@apply.value = GetCurrencyUseCase(code)()
                    } catch (ex: Exception) {
                        // the value stays null on failure
                    }
                }
            }
        }
    }

    fun observeCurrency(code: String, observer: Observer<Currency>) {
        viewModelScope.launch {
            // Null values are skipped, so the observer sees only loaded currencies. Collection
            // ends once the first loaded currency has been delivered.
            observer.onChanged(getCurrency(code).filterNotNull().first())
        }
    }
}
