/*
 * Exposes fundraising availability as a shared state flow built from the observe use case, and
 * lets a lifecycle owner receive its values through a callback while it is started.
 */
package com.bellenor.sdk.ui.viewmodel.fundraising

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.usecase.fundraising.ObserveFundraisingAvailabilityUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FundraisingAvailabilityViewModel : ViewModel() {

    /**
     * lazy builds the use case and the shared flow once, on the first read of availability, so
     * every later read returns the same StateFlow and all collectors share one upstream.
     */
    private val availabilityDelegate = lazy {
        ObserveFundraisingAvailabilityUseCase()().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = FundraisingAvailability.EMPTY
        )
    }

    /** Emits the current fundraising availability, shared while there are subscribers. */
    val availability: Flow<FundraisingAvailability>
        get() = availabilityDelegate.value

    /**
     * Collects the availability while the owner is at least started and passes each value to [callback].
     */
    fun observeAvailability(lifecycleOwner: LifecycleOwner, callback: (FundraisingAvailability) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarts when it is
            // started again, so callback is not called while the owner is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                availability.collect { callback(it) }
            }
        }
    }
}
