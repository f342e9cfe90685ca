/*
 * Tells the user that a registration fee is due. It shows the amount, formatted by the currency
 * that currencyViewModel returns for the currency code. Continue runs onContinue and then
 * dismisses, while close only dismisses. A main-thread coroutine scope made with the dialog
 * collects the currency, and dismiss cancels it.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.bellenor.databinding.RegistrationFeeRequiredDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RegistrationFeeRequiredDialog(context: Context, amount: Long, currency: String, currencyViewModel: CurrencyViewModel, onContinue: () -> Unit) : BottomSheetDialog(context) {
    private val binding = RegistrationFeeRequiredDialogBinding.inflate(layoutInflater)
    /**
     * SupervisorJob stops a failing child from cancelling the whole scope. Dispatchers.Main keeps
     * binding updates on the UI thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        setContentView(binding.getRoot())
        binding.btnContinue.setOnClickListener(View.OnClickListener {
            onContinue()
            dismiss()
        })
        binding.close.setOnClickListener(View.OnClickListener { dismiss() })
        scope.launch {
            // Null emissions are skipped, so the amount text stays as it is until a currency
            // arrives. collectLatest drops a value still being handled when a newer one arrives.
            currencyViewModel.getCurrency(currency).filterNotNull().collectLatest {
                binding.amount.setText(it.exactFormat(amount))
            }
        }
    }

    override fun dismiss() {
        try {
            // The collection is launched only in init, so a dismissed instance that is shown again
            // no longer updates its amount.
            scope.cancel()
        } catch (e: Exception) {
        }
        super.dismiss()
    }
}
