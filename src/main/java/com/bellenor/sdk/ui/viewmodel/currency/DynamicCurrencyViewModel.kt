/*
 * Keeps one currency in step with a changeable code: setting currencyCode restarts collection from
 * the use case into a shared state flow, which currency exposes and observeCurrency forwards.
 */
package com.bellenor.sdk.ui.viewmodel.currency

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.usecase.currency.ObserveCurrencyUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DynamicCurrencyViewModel : ViewModel() {
    private val currencyFlow: MutableStateFlow<Currency?> = MutableStateFlow(null)
    val currency: StateFlow<Currency?>
        get() = currencyFlow

    private var observerJob: Job? = null
    var currencyCode: String = ""
        set(value) {
            // Setting the same code again keeps the running collection.
            if (field == value) return
            field = value
            // Cancelling first stops values for the old code from overwriting the new one's.
            observerJob?.cancel()
            observerJob = null
            if (value.isNotEmpty()) {
                observerJob = viewModelScope.launch {
                    ObserveCurrencyUseCase(value).invoke().collectLatest { currencyFlow.value = it }
                }
            } else {
                // An empty code clears the value to null, which observeCurrency skips.
                currencyFlow.value = null
            }
        }

    fun observeCurrency(lifecycleOwner: LifecycleOwner, observer: Observer<Currency>) {
        lifecycleOwner.lifecycleScope.launch {
            // Delivers the current non-null value at once; each call adds a collector that lasts
            // until the lifecycle's scope is cancelled.
            currencyFlow.collectLatest { currency -> if (currency != null) observer.onChanged(currency) }
        }
    }
}
