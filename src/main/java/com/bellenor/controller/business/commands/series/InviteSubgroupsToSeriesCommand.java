/*
 * Sends a request that splits a series at an ordinal and invites the given subgroups to the new
 * part, optionally selecting respondents. On a valid response it parses the new series and stores
 * the split through SeriesProcess. It then dispatches split and sponds-changed events, deletes the
 * original series locally when the ordinal is below 1, and reports success. Parse and save
 * failures, like server errors, go through onFailure to notifyFailure, and no events fire for
 * them.
 */
package com.bellenor.controller.business.commands.series;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Command to invite subgroups to series by splitting the series.
 *
 * <pre>
 * POST core/v1/series/{id}/split
 *
 * Query string parameters
 *     includeSponds (boolean)
 *
 * Header parameters
 *     X-Bellenor-ClearResponses (boolean)
 *     X-Bellenor-SendUpdate (boolean)
 *
 * Body parameters:
 *     ordinal (int) - the ordinal at which the series should be split
 *     subGroupIds ([string]) - the subgroups that should receive an invite to join the newly created series
 *     respondents ([string]) - profile IDs that should be selected
 *
 * Response:
 *     series (object) - the newly created series
 * </pre>
 */
public class InviteSubgroupsToSeriesCommand extends BaseCommand<Void> {

    private final int mOrdinal;
    private final String mSeriesGid;
    private final Set<String> mSubgroupGids;
    private final Set<String> mRespondents;

    public InviteSubgroupsToSeriesCommand(@NonNull SessionController controller, @NonNull String seriesGid, int ordinal,
            @NonNull Collection<String> subgroupGids, @Nullable Collection<String> respondents) {
        super(controller);
        mOrdinal = ordinal;
        mSeriesGid = seriesGid;
        // Copying into a HashSet drops duplicate gids and detaches the command from later changes
        // to the caller's collection. It also means subGroupIds are sent in hash order, not the
        // caller's order.
        mSubgroupGids = new HashSet<>(subgroupGids);
        // A null respondents argument stays null here; buildRequest treats null and an empty set
        // alike.
        mRespondents = respondents != null ? new HashSet<>(respondents) : null;
    }

    private HttpRequest buildRequest() {
        final JsonObject body = new JsonObject();
        body.addProperty("ordinal", mOrdinal);

        JsonArray array = new JsonArray();
        for (String gid : mSubgroupGids) {
            array.add(gid);
        }
        body.add("subGroupIds", array);

        // Both null and empty leave "respondents" out of the body entirely rather than sending an
        // empty array.
        if (mRespondents != null && !mRespondents.isEmpty()) {
            // A fresh array is needed because the earlier one is already held by the body under
            // "subGroupIds"; adding to it would change that field too.
            array = new JsonArray();
            for (String gid : mRespondents) {
                array.add(gid);
            }
            body.add("respondents", array);
        }

        final HttpRequest.Builder builder = httpPost("SplitSeries", "core/v1/series/" + mSeriesGid + "/split");
        builder.header("X-Bellenor-ClearResponses", "false");
        builder.header("X-Bellenor-SendUpdate", "false");
        // Asks the server to include sponds in the returned series, whose JSON is passed on to
        // splitSeries.
        builder.param("includeSponds", true);
        builder.body(body);
        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {

            @Override
            protected void onResponseError(@NonNull BellenorError error) {
                InviteSubgroupsToSeriesCommand.this.onFailure(error);
            }

            @Override
            protected void onResponseOk(@NonNull HttpResponse response) {

                // A null entity means the response body could not be mapped to a Series; it fails
                // with code 8, the same code used for a failed save.
                final Series series = JsonSeries.toEntity(response.json());
                if (series == null) {
                    InviteSubgroupsToSeriesCommand.this.onFailure(new BellenorError(8, "server response invalid series"));
                    return;
                }

                // splitSeries receives the original gid, the ordinal, the new entity and the raw
                // JSON. A false result aborts before any event is dispatched, so listeners never
                // hear of a split that was not stored.
                if (!SeriesProcess.splitSeries(mSeriesGid, mOrdinal, series, response.json())) {
                    InviteSubgroupsToSeriesCommand.this.onFailure(new BellenorError(8, "failed to save series: " + series));
                    return;
                }

                dispatchEvent(new SeriesSplitEvent(mSeriesGid, series.getGid()));
                dispatchEvent(new SpondsChangedEvent());

                // For an ordinal of 0 or below, the original series row is deleted locally. The
                // deleted event fires only if the DAO reports at least one removed row.
                if (mOrdinal < 1) {
                    if (KoinDelegate.getSdkMainDatabase().seriesDao().deleteSeries(mSeriesGid) > 0) {
                        dispatchEvent(new SeriesDeletedEvent(mSeriesGid, true));
                    }
                }

                // Success is reported only after every event above has been dispatched.
                notifySuccess();
            }
        }.deliver();
    }

    /**
     * The single failure path shared by the transaction error and the parse and save checks.
     */
    private void onFailure(@NonNull BellenorError error) {
        notifyFailure(error);
    }
}
