/*
 * Carries a string and a selector; invoke hands the string to the campaign visibility method when
 * kind is 0 and to the payment visibility method for any other kind, returning that method's
 * result.
 */
package com.bellenor.vm;

import kotlin.jvm.functions.Function0;

public final class VisibilityToggleFunction implements Function0 {
    public final int kind;
    public final String value;

    public VisibilityToggleFunction(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        String str = this.value;
        if (i != 0) {
            return FloatingWidgetViewModel$togglePaymentVisibility$1.paymentVisibilityMessage(str);
        }
        return FloatingWidgetViewModel$toggleCampaignVisibility$1.campaignVisibilityMessage(str);
    }
}
