package com.bellenor.controller.business.commands.series;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesChangedEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.di.KoinDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

/**
 * Command to remove series hosts.
 *
 * <pre>
 * POST core/v1/series/{id}/respondents/remove
 *
 * Body parameters:
 *     fromOrdinal (int) - the ordinal from which the selection should be removed
 *     ownerIds ([string]) - the profiles to be removed
 * </pre>
 */
public class RemoveSeriesHostsCommand extends BaseCommand<Void> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mRemoveProfileGids;

    public RemoveSeriesHostsCommand(@NonNull SessionController controller, @NonNull String seriesGid, int ordinal, @NonNull Collection<String> removeProfileGids) {
        super(controller);
        mSeriesGid = seriesGid;
        mOrdinal = ordinal;
        // The list is copied, so duplicates are kept and each one triggers a separate local
        // delete.
        mRemoveProfileGids = new ArrayList<>(removeProfileGids);
    }

    private HttpRequest buildRequest() {
        final HttpRequest.Builder builder = httpPost("RemoveSeriesHosts", "core/v1/series/" + mSeriesGid + "/respondents/remove");

        final JsonObject body = new JsonObject();
        // The same ordinal later selects which local sponds lose these hosts.
        body.addProperty("fromOrdinal", mOrdinal);

        final JsonArray array = new JsonArray();
        for (String gid : mRemoveProfileGids) {
            array.add(gid);
        }
        body.add("ownerIds", array);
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
                RemoveSeriesHostsCommand.this.onSuccess();
                notifySuccess();
            }
        }.deliver();
    }

    /**
     * Runs only after the server accepts the removal. A server error leaves local data untouched.
     */
    private void onSuccess() {
        for (String profileGid : mRemoveProfileGids) {
            // Series-level host rows are removed for every listed profile, regardless of ordinal.
            KoinDelegate.getSdkMainDatabase().seriesDao().deleteSeriesHost(mSeriesGid, profileGid);
        }

        dispatchEvent(new SeriesChangedEvent(mSeriesGid));

        // Bellenor hosts are removed only on the sponds the DAO returns for this series and ordinal.
        final List<String> sponds = KoinDelegate.getSdkMainDatabase().bellenorDao().getSeriesBellenorIds(mSeriesGid, mOrdinal);
        for (String bellenorGid : sponds) {
            // Counts the deletions for this bellenor, so at most one change event fires per bellenor,
            // and only when something was removed.
            int rows = 0;
            for (String profileGid : mRemoveProfileGids) {
                if (KoinDelegate.getSdkMainDatabase().bellenorDao().deleteBellenorHost(bellenorGid, profileGid) > 0) {
                    rows++;
                }
            }

            if (rows > 0) {
                dispatchEvent(new BellenorChangedEvent(bellenorGid));
            }
        }
    }
}
