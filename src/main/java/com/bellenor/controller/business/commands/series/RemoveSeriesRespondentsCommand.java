/*
 * Posts a request removing members from a series from a given ordinal onward. On success it cleans
 * up local data: for each bellenor the DAO lists for that series and ordinal, it deletes each
 * member's response row. Where a row was deleted, it also deletes the member's behalf-of rows and
 * dispatches a change event. Server errors go straight to notifyFailure.
 */
package com.bellenor.controller.business.commands.series;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.di.KoinDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

/**
 * Command to remove series respondents.
 *
 * <pre>
 * POST core/v1/series/{id}/respondents/remove
 *
 * Body parameters:
 *     fromOrdinal (int) - the ordinal from which the selection should be removed
 *     memberIds ([string]) - the profiles to be removed
 * </pre>
 */
public class RemoveSeriesRespondentsCommand extends BaseCommand<Void> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mMemberGids;

    public RemoveSeriesRespondentsCommand(@NonNull SessionController controller, @NonNull String seriesGid, int ordinal, @NonNull Collection<String> memberGids) {
        super(controller);
        mSeriesGid = seriesGid;
        mOrdinal = ordinal;
        // A list copy keeps the caller's order and any duplicates; a duplicate gid simply finds no
        // row to delete the second time.
        mMemberGids = new ArrayList<>(memberGids);
    }

    private HttpRequest buildRequest() {
        final HttpRequest.Builder builder = httpPost("RemoveSeriesRespondents",
                "core/v1/series/" + mSeriesGid + "/respondents/remove");

        final JsonObject body = new JsonObject();
        // The ordinal is sent as "fromOrdinal" and is also used later to choose which local sponds
        // are cleaned up.
        body.addProperty("fromOrdinal", mOrdinal);

        final JsonArray array = new JsonArray();
        for (String gid : mMemberGids) {
            array.add(gid);
        }
        body.add("memberIds", array);
        builder.body(body);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseError(@NonNull BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(@NonNull HttpResponse response) {
                // Local cleanup runs before notifySuccess, so callers see the updated database
                // when they are notified.
                RemoveSeriesRespondentsCommand.this.onSuccess();
                notifySuccess();
            }
        }.deliver();
    }

    private void onSuccess() {
        final List<String> sponds = KoinDelegate.getSdkMainDatabase().bellenorDao().getSeriesBellenorIds(mSeriesGid, mOrdinal);
        // With no matching local sponds there is nothing to clean up; the command still reports
        // success.
        if (sponds == null || sponds.isEmpty()) {
            return;
        }

        // Members form the outer loop. For example, two members removed from the same bellenor
        // yield two change events for it.
        for (String memberGid : mMemberGids) {
            for (String bellenorGid : sponds) {
                // Behalf-of rows are removed only where a response row existed. A bellenor can
                // receive one change event per removed member.
                if (KoinDelegate.getSdkMainDatabase().bellenorDao().deleteBellenorRespondent(bellenorGid, memberGid) > 0) {
                    KoinDelegate.getSdkMainDatabase().bellenorDao().deleteBellenorBehalfOf(bellenorGid, memberGid);
                    dispatchEvent(new BellenorChangedEvent(bellenorGid));
                }
            }
        }
    }
}
