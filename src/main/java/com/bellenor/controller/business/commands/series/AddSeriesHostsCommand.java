/*
 * Adds host profiles to a series from a given ordinal onward. The profile gids are posted to the
 * series respondents/add endpoint, and after the server accepts them the change is mirrored in the
 * local database. Series host rows are upserted first. Then each locally stored bellenor of the
 * series from that ordinal gets any missing hosts appended, with an answer type chosen from the
 * series auto-accept flag.
 */
package com.bellenor.controller.business.commands.series;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.series.SeriesChangedEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.model.DbBellenorHost;
import com.bellenor.sdk.data.database.model.DbSeriesHost;
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType;
import com.bellenor.model.entities.SeriesHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddSeriesHostsCommand extends SimpleHttpCommand<Void> {

    private final String mSeriesGid;
    private final int mOrdinal;
    private final ArrayList<String> mNewProfileGids;

    public AddSeriesHostsCommand(SessionController sessionController, String seriesGid, int fromOrdinal, Collection<String> newProfileGids) {
        super(sessionController);
        mSeriesGid = seriesGid;
        mOrdinal = fromOrdinal;
        // The gids are copied into a new list, so later changes to the caller's collection do not
        // alter the request or the local writes.
        mNewProfileGids = new ArrayList<>(newProfileGids);
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        JsonObject json = new JsonObject();
        json.addProperty("fromOrdinal", mOrdinal);
        JsonArray ownerIds = new JsonArray();
        for (String gid : mNewProfileGids) {
            ownerIds.add(gid);
        }
        json.add("ownerIds", ownerIds);
        return httpPost("AddSeriesHosts", "core/v1/series/" + mSeriesGid + "/respondents/add")
                .body(json)
                .build();
    }

    @Nullable
    @Override
    protected Void handleResponse(@NotNull HttpResponse response) {
        // SeriesHost records
        for (String gid : mNewProfileGids) {
            // The SeriesHost entity only carries the two values into a DbSeriesHost; each profile
            // gid gets its own upsert.
            SeriesHost scoop = new SeriesHost();
            scoop.setSeriesGid(mSeriesGid);
            scoop.setProfileGid(gid);
            KoinDelegate.getSdkMainDatabase().seriesDao().upsertSeriesHosts(Collections.singletonList(new DbSeriesHost(scoop.getSeriesGid(), scoop.getProfileGid())));
        }
        dispatchEvent(new SeriesChangedEvent(mSeriesGid));
        // BellenorHost records
        Boolean seriesAutoAccept = KoinDelegate.getSdkMainDatabase().seriesDao().getAutoAccept(mSeriesGid);
        // If the series is not stored locally, the new bellenor hosts keep the default answer type
        // instead of ACCEPTED.
        boolean autoAccept = seriesAutoAccept != null && seriesAutoAccept;
        BellenorDao bellenorDao = KoinDelegate.getSdkMainDatabase().bellenorDao();
        // Only bellenors returned for mSeriesGid and mOrdinal get the new hosts.
        List<String> bellenorGids = bellenorDao.getSeriesBellenorIds(mSeriesGid, mOrdinal);
        for (String bellenorGid : bellenorGids) {
            int affects = 0;
            List<String> hostGids = bellenorDao.getHostProfileIds(bellenorGid);
            for (String gid : mNewProfileGids) {
                // New hosts are ordered after the existing ones.
                if (!hostGids.contains(gid)) {
                    // The order index is the count of existing hosts plus the hosts already added
                    // in this pass. With two existing hosts and new gids x and y both absent, x
                    // gets 2 and y gets 3; if x were already a host, y would get 2.
                    bellenorDao.upsertBellenorHosts(Collections.singletonList(new DbBellenorHost(bellenorGid, gid,
                            autoAccept ? BellenorHostAnswerType.ACCEPTED : BellenorHostAnswerType.UNANSWERED, hostGids.size() + affects)));
                    ++affects;
                }
            }
            // Only bellenors that received at least one new host fire a change event.
            if (affects > 0) {
                dispatchEvent(new BellenorChangedEvent(bellenorGid));
            }
        }
        return null;
    }

}
