/*
 * Models what can follow tap to add as a closed set, so a when over these steps needs no else
 * branch.
 */
package com.stripe.android.common.taptoadd

import com.stripe.android.paymentsheet.model.PaymentSelection

internal sealed interface TapToAddNextStep {
    data class Continue(val paymentSelection: PaymentSelection.Saved) : TapToAddNextStep

    /**
     * The only step that carries no saved payment selection.
     */
    data object Complete : TapToAddNextStep

    data class ConfirmSavedPaymentMethod(
        val paymentSelection: PaymentSelection.Saved
    ) : TapToAddNextStep

    data class ShowSavedPaymentMethods(
        val paymentSelection: PaymentSelection.Saved
    ) : TapToAddNextStep
}
