/*
 * Produces a description of the stored target on demand by passing it to one of three static
 * describe methods, chosen by the kind number fixed at construction.
 */
package com.bellenor.view.fragments;

import com.bellenor.ad.CustomAd;
import com.bellenor.model.ui.FloatingWidget;
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    // Selects how the target is interpreted.
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        // Kind 0 casts the target to FloatingWidget, kind 1 to CampaignSplash, and any other kind
        // to CustomAd. A target of a different type throws ClassCastException here.
        switch (kind) {
            case 0:
                return MainTabFragment$onViewCreated$6$1$1.describeWidget((FloatingWidget) this.target);
            case 1:
                return MainTabFragment$onViewCreated$7$1$1.describeSplash((CampaignSplash) this.target);
            default:
                return BellenorPageFragment$displayAdAfterAnswer$1$1.describeRespondingEvent((CustomAd) this.target);
        }
    }

    public ModelSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
