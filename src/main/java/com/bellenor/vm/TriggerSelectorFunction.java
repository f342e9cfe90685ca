/*
 * Picks one of three argument-free message methods by kind alone and returns its result from
 * invoke; no other state is held.
 */
package com.bellenor.vm;

import kotlin.jvm.functions.Function0;

public final class TriggerSelectorFunction implements Function0 {
    public final int kind;

    public TriggerSelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return FloatingWidgetViewModel$refreshCampaignTrigger$2$1.campaignNotReadyMessage();
        }
        // Kind 1 skips this branch, and every value other than 0 and 1, such as 2, returns the
        // payment message.
        if (i != 1) {
            return FloatingWidgetViewModel$refreshPaymentTrigger$2$1.paymentNotReadyMessage();
        }
        return FloatingWidgetViewModel$refreshGroupTrigger$2$1.groupNotReadyMessage();
    }
}
