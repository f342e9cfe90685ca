/*
 * Sends one bulk invite for a group, in which each member is invited to listed bellenors and
 * series, then brings local data in line with it. After a response, members flagged markProcessed
 * have need_process cleared in their membership row, and a group change event is sent if any row
 * changed. Every listed bellenor, plus every open spond found locally for each listed series, is
 * marked dirty, and a dirty-sponds sync is triggered when that marked anything. The request list
 * is copied at construction and read by both buildHttpRequest and handleResponse.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.pojo.BulkInviteRequest;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BulkInviteGroupSpondsCommand extends SimpleHttpCommand<Void> {

    private final String mGroupGid;
    private final List<BulkInviteRequest> mRequests;

    public BulkInviteGroupSpondsCommand(SessionController controller, String groupGid,
            List<BulkInviteRequest> requests) {
        super(controller);
        mGroupGid = groupGid;
        // Copied so the same requests are used for the body and for the local updates after the
        // response.
        mRequests = new ArrayList<>(requests);
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        JsonArray jsonArray = new JsonArray();
        for (BulkInviteRequest request : mRequests) {
            JsonObject json = new JsonObject();
            json.addProperty("memberId", request.getMemberGid());
            // markProcessed is sent only when true; otherwise the key is left out.
            if (request.isMarkProcessed()) {
                json.addProperty("markProcessed", true);
            }
            // A null bellenor or series list becomes an empty array, so both keys are always present.
            JsonArray bellenorIds = new JsonArray();
            if (request.getBellenorGids() != null) {
                for (String gid : request.getBellenorGids()) {
                    bellenorIds.add(gid);
                }
            }
            json.add("bellenorIds", bellenorIds);
            JsonArray seriesIds = new JsonArray();
            if (request.getSeriesGids() != null) {
                for (String gid : request.getSeriesGids()) {
                    seriesIds.add(gid);
                }
            }
            json.add("seriesIds", seriesIds);
            jsonArray.add(json);
        }

        return httpPost("BulkInvite", "core/v1/group/" + mGroupGid + "/bulkInvite")
                .body(jsonArray)
                .build();
    }

    /**
     * Returns gids of sponds in the series that have no invite time and are neither expired nor
     * deleted; a series with no such rows, or a null cursor, gives an empty set.
     */
    public Set<String> getSeriesBellenorGids(String seriesGid) {
        Set<String> bellenorGids = new HashSet<>();
        String where = "series_gid=? AND invite_time IS NULL AND NOT expired AND NOT deleted";
        String[] args = new String[] { seriesGid };
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = CoreDatabase.query("sponds",
                new String[] { "gid" }, where, args)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    bellenorGids.add(cursor.getString(0));
                }
            }
        }
        return bellenorGids;
    }

    @Nullable
    @Override
    protected Void handleResponse(@NotNull HttpResponse response) {
        // Counts memberships for which the update changed at least one row, so a member missing
        // locally does not count.
        int changes = 0;
        ContentValues values = new ContentValues(1);
        values.put("need_process", false);
        // The sets merge gids across all requests, so a bellenor or series named by several
        // members is marked once.
        Set<String> bellenorGids = new HashSet<>();
        Set<String> seriesGids = new HashSet<>();
        for (BulkInviteRequest request : mRequests) {
            if (request.getBellenorGids() != null) {
                bellenorGids.addAll(request.getBellenorGids());
            }
            if (request.getSeriesGids() != null) {
                seriesGids.addAll(request.getSeriesGids());
            }
            if (request.isMarkProcessed()) {
                String memberGid = request.getMemberGid();
                int rows = DaoManager.getMembershipDao().update(memberGid, values);
                if (rows > 0) {
                    changes++;
                }
            }
        }

        if (changes > 0) {
            // Sent once for the whole batch, not per member.
            dispatchEvent(new GroupChangedEvent(mGroupGid));
        }

        // The count is reused here and restarts from the bellenor updates, so membership updates
        // alone never trigger a sync. Sponds in each series are looked up locally because the
        // request named only series ids.
        changes = DaoManager.getBellenorDao().markAsDirty(bellenorGids);
        if (!seriesGids.isEmpty()) {
            for (String seriesGid : seriesGids) {
                Set<String> seriesBellenorGids = getSeriesBellenorGids(seriesGid);
                changes += DaoManager.getBellenorDao().markAsDirty(seriesBellenorGids);
            }
        }
        if (changes > 0) {
            // Triggered once even when several series contributed dirty sponds.
            SyncManager.trigger("SyncDirtySponds");
        }

        return null;
    }
}
