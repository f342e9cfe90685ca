/*
 * Holds one PayoutAccountBundle for the view model's lifetime and lets callers mutate it inside
 * viewModelScope.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.pojo.PayoutAccountBundle
import kotlinx.coroutines.launch

class CreatingPayoutAccountViewModel : ViewModel() {

  val payoutAccount = PayoutAccountBundle()

  fun updatePayoutAccountBundle(action: (PayoutAccountBundle) -> Unit) = viewModelScope.launch {
    action(payoutAccount)
  }
}
