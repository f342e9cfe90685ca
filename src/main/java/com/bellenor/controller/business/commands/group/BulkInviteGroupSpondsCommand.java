/*
 * Sends a batch of invites for one group's members, then brings local state in line. Each request
 * becomes one JSON object naming the member, the sponds and series to invite to, and optionally a
 * processed flag. After a good response, need_process is cleared on memberships flagged as
 * processed. The gids of listed sponds, and of the uninvited active sponds in listed series, are
 * written to the SDK's dirty table, and a dirty-spond sync runs when any were written.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.BulkInviteRequest;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BulkInviteGroupSpondsCommand extends SimpleHttpCommand<Void> {

    private final String mGroupGid;
    private final List<BulkInviteRequest> mRequests;

    public BulkInviteGroupSpondsCommand(SessionController controller,
                                        String groupGid,
                                        List<BulkInviteRequest> requests) {
        super(controller);
        this.mGroupGid = groupGid;
        // Copied so that building the body and handling the response work on the same list,
        // whatever the caller later does to theirs. A null list throws here.
        this.mRequests = new ArrayList<>(requests);
    }

    @Override
    protected HttpRequest buildHttpRequest() {
        JsonArray jsonArray = new JsonArray();
        for (BulkInviteRequest request : mRequests) {
            JsonObject json = new JsonObject();
            json.addProperty("memberId", request.getMemberGid());

            // markProcessed is written only when true; otherwise the field is left out.
            if (request.isMarkProcessed()) {
                json.addProperty("markProcessed", true);
            }

            // "bellenorIds" and "seriesIds" are always sent, as empty arrays when the request has
            // none.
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

        // The body is a JSON array with one object per request, e.g. two requests give
        // [{"memberId":...},{"memberId":...}].
        return httpPost("BulkInvite", "core/v1/group/" + mGroupGid + "/bulkInvite")
                .body(jsonArray)
                .build();
    }

    /**
     * Returns the gids of locally stored sponds in the series that have no invite time and are
     * neither expired nor deleted. The sponds table moved to the SDK's database, whose DAO runs this
     * selection.
     */
    public Set<String> getSeriesBellenorGids(String seriesGid) {
        // Fetched from the SDK's Koin container on each call.
        BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
        return new HashSet<>(bellenorDao.getSeriesUninvitedActiveBellenorIds(seriesGid));
    }

    @Override
    @Nullable
    protected Void handleResponse(@NotNull HttpResponse response) {
        // One shared ContentValues sets need_process to false for every membership update below.
        ContentValues values = new ContentValues(1);
        values.put("need_process", false);

        // Sets merge gids repeated across requests, so each bellenor is marked dirty once.
        Set<String> bellenorGids = new HashSet<>();
        Set<String> seriesGids = new HashSet<>();
        int updatedMemberships = 0;
        for (BulkInviteRequest request : mRequests) {
            if (request.getBellenorGids() != null) {
                bellenorGids.addAll(request.getBellenorGids());
            }

            if (request.getSeriesGids() != null) {
                seriesGids.addAll(request.getSeriesGids());
            }

            if (request.isMarkProcessed()) {
                String memberGid = request.getMemberGid();
                // Updated by member gid. An update that matches no row returns 0 and isn't
                // counted.
                int updatedCount = DaoManager.getMembershipDao().update(memberGid, values);
                if (updatedCount > 0) {
                    ++updatedMemberships;
                }
            }
        }

        // One GroupChangedEvent covers the whole batch, and is sent only when at least one stored
        // membership changed.
        if (updatedMemberships > 0) {
            dispatchEvent(new GroupChangedEvent(mGroupGid));
        }

        BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
        int dirtySponds = markAsDirty(bellenorDao, bellenorGids);

        // Each series is expanded to its local uninvited sponds. A spond both in a series and
        // listed directly is counted twice, so the total can exceed the number of distinct sponds;
        // only whether it is above zero is used.
        if (!seriesGids.isEmpty()) {
            for (String seriesGid : seriesGids) {
                Set<String> sponds = getSeriesBellenorGids(seriesGid);
                dirtySponds += markAsDirty(bellenorDao, sponds);
            }
        }

        // The sync only runs if some bellenor was actually marked dirty.
        if (dirtySponds > 0) {
            SyncManager.trigger("SyncDirtySponds");
        }

        return null;
    }

    // The sponds' dirty marks are in the SDK's database now; returns how many were marked.
    private static int markAsDirty(BellenorDao bellenorDao, Set<String> bellenorGids) {
        List<DbDirtyBellenorEntry> entries = new ArrayList<>();
        for (String gid : bellenorGids) {
            entries.add(new DbDirtyBellenorEntry(0L, gid));
        }
        bellenorDao.insertDirtyBellenorIds(entries);
        return entries.size();
    }
}
