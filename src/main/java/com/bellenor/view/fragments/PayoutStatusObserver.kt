/*
 * Binds each payout status value to the fragment's adapter manager.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.ui.model.UiPayoutAccountWithStatus

internal class PayoutStatusObserver(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(status: UiPayoutAccountWithStatus?) {
        // A null status gives bindPayout(null, false), because null == true is false.
        fragment.adapterManager?.bindPayout(status?.account, status?.isUnableToReceiveFunds == true)
    }
}
