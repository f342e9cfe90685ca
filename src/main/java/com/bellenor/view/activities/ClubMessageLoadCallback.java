/*
 * Serves as both the success and the failure callback when a club chat thread overview loads. A
 * result is cast to ChatThreadOverview and passed on; an error goes to the error handler with the
 * same activity.
 */
package com.bellenor.view.activities;

import com.bellenor.sdk.domain.model.chat.ChatThreadOverview;
import com.bellenor.utils.CatchingHandle;

public final class ClubMessageLoadCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {

    public final ClubMessageActivity activity;

    public ClubMessageLoadCallback(ClubMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object p1) {
        ClubMessageActivity$onCreate$1.onOverviewLoaded(activity, (ChatThreadOverview) p1);
    }

    @Override
    public void invoke(Throwable p1) {
        ClubMessageActivity$onCreate$1.onOverviewError(activity, p1);
    }
}
