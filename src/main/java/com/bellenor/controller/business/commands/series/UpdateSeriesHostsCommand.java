/*
 * Replaces the hosts of a series from an ordinal onward by posting only the ordinal and the owner
 * ids to the split endpoint, then saving the returned series locally as a split of the original.
 * Unlike SplitSeriesCommand, it makes no comparison with the stored series and sends no extra
 * headers, so a request is always made. For an ordinal of 1 or more it leaves the original series
 * unchanged locally and triggers no sync.
 */
package com.bellenor.controller.business.commands.series;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonSeries;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesDeletedEvent;
import com.bellenor.controller.events.series.SeriesSplitEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.model.entities.Series;

import java.util.ArrayList;
import java.util.Collection;

public class UpdateSeriesHostsCommand extends BaseCommand<Series> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mHostProfileGids;

    public UpdateSeriesHostsCommand(final SessionController sessionController, final String seriesGid,
            final int ordinal, final Collection<String> hostProfileGids) {
        super(sessionController);

        mSeriesGid = seriesGid;
        mOrdinal = ordinal;
        // The constructor copies the caller's collection into a new list, so later changes to that
        // collection do not alter the request; a null collection throws NullPointerException here.
        mHostProfileGids = new ArrayList<>(hostProfileGids);
    }

    private HttpRequest buildRequest() {
        final JsonObject json = new JsonObject();
        // The ordinal and ownerIds are always sent. Gids keep the caller's order, and an empty
        // collection is sent as an empty array.
        json.addProperty("ordinal", mOrdinal);

        final JsonArray ownerIds = new JsonArray();
        for (final String gid : mHostProfileGids) {
            ownerIds.add(gid);
        }
        json.add("ownerIds", ownerIds);

        final HttpRequest.Builder builder = httpPost("UpdateSeriesHosts", "core/v1/series/" + mSeriesGid + "/split");
        builder.param("includeSponds", Boolean.TRUE);
        builder.body(json);

        return builder.build();
    }

    @Override
    protected void onExecute() {
        final HttpRequest httpRequest = buildRequest();

        new SessionTransaction(httpRequest) {

            @Override
            protected void onResponseError(final BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(final HttpResponse response) {
                final Series series = JsonSeries.toEntity(response.json());
                if (series == null) {
                    notifyFailure(new BellenorError(8, "server response invalid series"));
                    return;
                } // if

                // A failed save reports failure before any event is dispatched, so listeners never
                // see a split that was not stored.
                if (!SeriesProcess.splitSeries(mSeriesGid, mOrdinal, series, response.json())) {
                    notifyFailure(new BellenorError(8, "failed to save series: " + series));
                    return;
                } // if

                dispatchEvent(new SeriesSplitEvent(mSeriesGid, series.getGid()));
                dispatchEvent(new SpondsChangedEvent());

                // Only an ordinal below 1 deletes the original locally, with SeriesDeletedEvent
                // fired only when a row was removed; no dirty entry is queued in either case.
                if (mOrdinal < 1) {
                    if (KoinDelegate.getSdkMainDatabase().seriesDao().deleteSeries(mSeriesGid) > 0) {
                        dispatchEvent(new SeriesDeletedEvent(mSeriesGid, true));
                    }
                } // if

                notifySuccess(series);
            }
        }.deliver();
    }

}
