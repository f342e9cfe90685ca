/*
 * Exposes one payment receipt as a StateFlow, driven by assigning receiptId. Each new non-empty id
 * cancels the previous collection and starts collecting that id's receipt stream into receiptFlow,
 * while an empty id clears the value.
 */
package com.bellenor.sdk.ui.viewmodel.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.usecase.payment.ObservePaymentReceiptUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaymentReceiptViewModel : ViewModel() {

    private val receiptFlow = MutableStateFlow<PaymentReceipt?>(null)
    val receipt: StateFlow<PaymentReceipt?> = receiptFlow

    private var observerJob: Job? = null

    /**
     * Assigning the current id again does nothing, so the running collection continues. Cancelling
     * first stops a previous id's stream from overwriting the receipt after a switch.
     */
    var receiptId: String = ""
        set(value) {
            if (field != value) {
                field = value
                observerJob?.cancel()
                observerJob = null

                if (value.isNotEmpty()) {
                    observerJob = viewModelScope.launch {
                        ObservePaymentReceiptUseCase(value).invoke().collectLatest {
                            receiptFlow.value = it
                        }
                    }
                } else {
                    receiptFlow.value = null
                }
            }
        }
}
