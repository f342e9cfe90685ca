/*
 * Deletes a series on the server from a given ordinal onward, then removes the matching local
 * bellenors and, when deleteSeriesIfAlone agrees, the series itself. onExecute checks the
 * arguments and sends a DELETE. Both callbacks go to onFinish, which does the local cleanup on
 * success or a 404 and otherwise reports the error unchanged.
 */
package com.bellenor.controller.business.commands.series;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesDeletedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.sdk.domain.sync.SyncManager;

public class DeleteSeriesCommand extends BaseCommand<Void> {

    private final String mSeriesGid;
    private final int mFromOrdinal;
    private final boolean mQuiet;
    private final String mReason;

    public DeleteSeriesCommand(SessionController sessionController, String seriesGid, int fromOrdinal, boolean quiet, String reason) {
        super(sessionController);
        mSeriesGid = seriesGid;
        mFromOrdinal = fromOrdinal;
        mQuiet = quiet;
        mReason = reason;
    }

    @Override
    protected void onExecute() {
        // An empty gid or a negative ordinal fails with code 12 before any request is sent.
        if (TextUtils.isEmpty(mSeriesGid) || mFromOrdinal < 0) {
            notifyFailure(12, "invalid parameter");
            return;
        }
        HttpRequest.Builder builder = httpDelete("DeleteSeries", "core/v1/series/" + mSeriesGid);
        builder.param("fromOrdinal", Integer.valueOf(mFromOrdinal));
        builder.param("quiet", Boolean.valueOf(mQuiet));
        // A reason is sent only for a delete that is not quiet and only when the reason is
        // non-empty.
        if (!mQuiet && !TextUtils.isEmpty(mReason)) {
            builder.param("deleteReason", mReason);
        }
        enqueue(builder.build(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                onFinish(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                onFinish(null);
            }
        });
    }

    private void onFinish(BellenorError error) {
        // if success, or re-delete something not found, continue; otherwise fail out
        if (error == null || error.getCode() == 404) {
            // After a 404 the local cleanup starts at ordinal 0 instead of mFromOrdinal: a request
            // with fromOrdinal 3 that returns 404 clears local bellenors from ordinal 0 onward.
            int fromOrdinal = error == null ? mFromOrdinal : 0;
            int changed = SeriesProcess.deleteSeriesSponds(mSeriesGid, fromOrdinal, mQuiet, mReason);
            if (changed > 0) {
                dispatchEvent(new SpondsChangedEvent(null, mSeriesGid));
            }
            // When deleteSeriesIfAlone returns true a deleted event is sent; otherwise
            // SyncNewActivities is triggered with 2000L.
            if (SeriesProcess.deleteSeriesIfAlone(mSeriesGid)) {
                dispatchEvent(new SeriesDeletedEvent(mSeriesGid, true));
            } else {
                SyncManager.trigger(2000L, "SyncNewActivities");
            }
            notifySuccess();
            return;
        }
        // Any other error is reported as received, and local data is left untouched.
        notifyFailure(error);
    }

}
