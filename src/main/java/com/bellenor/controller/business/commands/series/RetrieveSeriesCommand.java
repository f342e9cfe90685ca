/*
 * Fetches a series, optionally with its sponds, and stores it either as a plain save or as the
 * split of another series. A 403 or 404 reply removes the local series and its dirty marker before
 * failing. On success it runs the before-save hook, saves or splits, clears the dirty marker and
 * applies pending in-memory changes. It then notifies the callback, dispatches a series event,
 * reports success, and dispatches one bellenor event per spond.
 */
package com.bellenor.controller.business.commands.series;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.commands.BaseFetcherCommand;
import com.bellenor.controller.business.json.JsonSeries;
import com.bellenor.controller.business.processes.SeriesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesChangedEvent;
import com.bellenor.controller.events.series.SeriesDeletedEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.model.memory.SeriesMemoryChanges;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.Bellenor;

import java.util.ArrayList;
import java.util.List;

/**
 * Get series with sponds.
 *
 * <pre>
 * GET core/v1/series/{id}
 *
 * Query string parameters
 *     includeSponds (boolean) - should the Series include the Sponds
 *     fromOrdinal (int)
 *
 * Response: series
 * </pre>
 */
public class RetrieveSeriesCommand extends BaseFetcherCommand<Series> {

    private final boolean mIncludeSponds;
    private final String mSeriesGid;

    /**
     * A non-empty mSplitFrom switches storing from saveSeries to splitSeries, using mSplitOrdinal.
     */
    private final String mSplitFrom;
    private final int mSplitOrdinal;

    /**
     * Optional hook run after the response is parsed and just before it is stored.
     */
    private Runnable callBeforeSave;

    public RetrieveSeriesCommand(@NonNull String seriesGid, boolean includeSponds) {
        // A null mSplitFrom makes the ordinal 0 irrelevant, since it is only read when splitting.
        this(seriesGid, null, 0, includeSponds);
    }

    public RetrieveSeriesCommand(@NonNull String seriesGid, String splitFrom, int splitOrdinal) {
        // A split always requests sponds.
        this(seriesGid, splitFrom, splitOrdinal, true);
    }

    private RetrieveSeriesCommand(@NonNull String seriesGid, String splitFrom, int splitOrdinal, boolean includeSponds) {
        mSeriesGid = seriesGid;
        mSplitFrom = splitFrom;
        mSplitOrdinal = splitOrdinal;
        mIncludeSponds = includeSponds;
    }

    public void setBeforeSaveCallback(Runnable callBeforeSave) {
        this.callBeforeSave = callBeforeSave;
    }

    @Override
    protected void notifyBeforeSave() {
        super.notifyBeforeSave();
        if (this.callBeforeSave != null) {
            this.callBeforeSave.run();
        }
    }

    @Override
    protected void onExecute() {
        final HttpRequest.Builder builder = httpGet("GetSeries", "core/v1/series/" + mSeriesGid);
        if (mIncludeSponds) {
            builder.param("includeSponds", true);
            // When splitting, sponds are requested from ordinal 0; mSplitOrdinal is used only
            // locally by splitSeries.
            if (!TextUtils.isEmpty(mSplitFrom)) {
                builder.param("fromOrdinal", 0);
            }
        }

        enqueue(builder, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                // Only 403 and 404 touch local data. The deleted event fires only if a row was
                // removed, and the dirty marker is cleared either way. Other error codes leave the
                // stored series as it is.
                if (error.getCode() == 403 || error.getCode() == 404) {
                    if (KoinDelegate.getSdkMainDatabase().seriesDao().deleteSeries(mSeriesGid) > 0) {
                        dispatchEvent(new SeriesDeletedEvent(mSeriesGid, false));
                    }

                    KoinDelegate.getSdkMainDatabase().seriesDao().deleteDirtySeriesId(mSeriesGid);
                }
                notifyFailure(error);
            }

            @Override
            public void onResponse(@NonNull HttpResponse response) {
                Series series = JsonSeries.toEntity(response.json());
                if (series == null) {
                    // This calls the callback's own onFailure, so an unparsable body with code 8
                    // fails without deleting local data, because 8 is neither 403 nor 404.
                    onFailure(new BellenorError(8, "server response invalid series"));
                    return;
                }

                // Guarantees a non-null bellenor list whenever sponds were requested.
                if (mIncludeSponds && series.getSponds() == null) {
                    logw("include sponds but sponds is null");
                    series.setSponds(new ArrayList<>(0));
                }

                // The hook runs even if the save or split that follows fails.
                notifyBeforeSave();
                if (TextUtils.isEmpty(mSplitFrom)) {
                    if (!SeriesProcess.saveSeries(series, response.json())) {
                        onFailure(new BellenorError(8, "failed to save series: " + series));
                        return;
                    }
                } else {
                    if (!SeriesProcess.splitSeries(mSplitFrom, mSplitOrdinal, series, response.json())) {
                        onFailure(new BellenorError(8, "failed to split series: " + series));
                        return;
                    }
                }

                // The dirty marker is cleared only after the series was stored.
                KoinDelegate.getSdkMainDatabase().seriesDao().deleteDirtySeriesId(mSeriesGid);

                // Captured from the parsed response before the series may be replaced, so bellenor
                // events follow the server's list.
                final List<Bellenor> sponds = series.getSponds();

                // Honor the memory change for the series
                SeriesMemoryChanges.getInstance().apply(series);

                // Order: callback, series event, success, then one event per bellenor.
                notifyCallback(series);

                // The callback has already received the series before this event and before
                // success is reported.
                dispatchSeriesChangedEvent(series);

                notifySuccess(series);

                // Bellenor events are sent only when sponds were requested. Without includeSponds,
                // any sponds in the response produce no events.
                if (mIncludeSponds && sponds != null) {
                    for (BaseBellenor bellenor : sponds) {
                        dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));
                    }
                }
            }
        });
    }

    private void dispatchSeriesChangedEvent(Series series) {
        dispatchEvent(new SeriesChangedEvent(series.getGid()));
    }
}
