/*
 * Two-argument callback that takes a Composer and an Integer and forwards them, together with the
 * two captured objects, to one of two content functions chosen by a fixed index. It returns
 * whatever that function returns.
 */
package com.bellenor.compose.screens;

import androidx.compose.runtime.Composer;

import com.bellenor.sdk.domain.model.payment.Payment;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;

import kotlin.jvm.functions.Function2;

public final class RecipientsDetailComposableAction implements Function2 {
    public final int index;
    public final Object tab;
    public final Object item;

    /**
     * The constructor takes tab, item, index, in that order. For example, (tab, payment, 0) later
     * calls renderPaymentTab(tab, payment, composer, flags).
     */
    public RecipientsDetailComposableAction(Object obj, Object obj2, int i) {
        this.index = i;
        this.tab = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Index 0 needs a PaymentTab and Payment; any other index needs a RecipientsTab and Bellenor,
        // otherwise the casts fail.
        switch (i) {
            case 0:
                // The Composer and Integer arguments are passed through unchanged after the
                // captured tab and item, so the callee receives them last.
                return PostRecipientsDetailScreenKt.renderPaymentTab((PaymentTab) this.tab, (Payment) this.item, (Composer) obj, (Integer) obj2);
            default:
                return BellenorRecipientsDetailScreenKt.recipientsTabContent((RecipientsTab) this.tab, (Bellenor) this.item, (Composer) obj, (Integer) obj2);
        }
    }
}
