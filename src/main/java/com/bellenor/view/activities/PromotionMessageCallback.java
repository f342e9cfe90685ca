/*
 * Serves as both the success and the failure callback when a promotion chat thread loads. The
 * overview result goes to the loaded handler and any error goes to finishOnError, each with the
 * stored activity.
 */
package com.bellenor.view.activities;

import com.bellenor.sdk.domain.model.chat.ChatThreadOverview;
import com.bellenor.utils.CatchingHandle;

public final class PromotionMessageCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {

    public final PromotionMessageActivity activity;

    public PromotionMessageCallback(PromotionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object p1) {
        PromotionMessageActivity$onCreate$1.onThreadOverviewLoaded(activity, (ChatThreadOverview) p1);
    }

    @Override
    public void invoke(Throwable p1) {
        PromotionMessageActivity$onCreate$1.finishOnError(activity, p1);
    }
}
