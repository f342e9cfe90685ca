/*
 * Holds a FloatingWidgetViewModel and a selector; invoke passes the model to one of two static
 * methods and returns whatever that method returns.
 */
package com.bellenor.vm;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of the campaign lambdas on {@code model}, chosen by {@code kind}.
 */
public final class FloatingWidgetModelSelectorFunction implements Function0 {
    public final int kind;
    public final FloatingWidgetViewModel model;

    public FloatingWidgetModelSelectorFunction(FloatingWidgetViewModel floatingWidgetViewModel, int i) {
        this.kind = i;
        this.model = floatingWidgetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FloatingWidgetViewModel floatingWidgetViewModel = this.model;
        // Only kind 0 reaches campaignRefreshingMessage; any nonzero value, such as 1 or -1, goes
        // to formatCampaignMessageLog.
        if (i != 0) {
            return FloatingWidgetViewModel$updateCampaignMessage$1.formatCampaignMessageLog(floatingWidgetViewModel);
        }
        return FloatingWidgetViewModel$refreshCampaignTrigger$2$1.campaignRefreshingMessage(floatingWidgetViewModel);
    }
}
