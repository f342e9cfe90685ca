package com.bellenor.view.fragments;

import com.bellenor.ad.AdvanceAd;

import kotlin.jvm.functions.Function0;

public final class AdvanceAdSupplier implements Function0 {
    // Selects which fragment describes the ad.
    public final int kind;
    public final AdvanceAd ad;

    public AdvanceAdSupplier(AdvanceAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the post-page description. Any other value uses the bellenor-page one.
        switch (kind) {
            case 0:
                return PostPageFragment$subscribeAdIfNeeded$1$1.describeNoCommentsAd(this.ad);
            default:
                return BellenorPageFragment$loadNoCommentAd$1$1.describeNoCommentAd(this.ad);
        }
    }
}
