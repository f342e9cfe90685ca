/*
 * Passes the value of each non-initial match confirmation state to the fragment's adapter manager.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.util.DataState

internal class BellenorPageMatchConfirmationObserver(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(state: DataState<MatchConfirmationRequest>) {
        if (state.isNotInitial()) {
            // Nothing is bound while adapterManager is null, and that state is not replayed later.
            fragment.adapterManager?.bindMatchConfirmationRequest(state.get())
        }
    }
}
