/*
 * Pulls the server's list of upcoming sponds and reconciles it with local rows flagged
 * synced_upcoming. Each side is reduced to id and update-time pairs and sorted by id, then diffed:
 * the left side is the server list and the right side is the local list. Stale or unknown sponds
 * are marked dirty, matching ones gain the upcoming flag, and vanished ones lose it. A
 * BellenorChangedEvent is dispatched for each flag change that touches a row. When the diff
 * reports a change, SyncDirtySponds is triggered. A transport failure fails the task, while parse
 * or save errors are only logged and the task still reports success.
 */
package com.bellenor.controller.business.tasks;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.CompatAsyncTask;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.persist.HomeBellenorFilterPreferences;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DiffUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public class PullSyncedSpondsTask extends CompatAsyncTask {

    /**
     * Where clause that limits the local query to rows currently flagged as upcoming.
     */
    public static final String SELECT_UPCOMING_SPONDS = "synced_upcoming=1";

    /**
     * Orders pairs by id alone, so the sorted server list lines up with the local list that the
     * query returns ordered by gid.
     */
    private final BellenorBasicComparator comparator = new BellenorBasicComparator();

    /**
     * One-column update payloads. They are filled in the instance initializer below and reused for
     * every flag change this task makes.
     */
    private final ContentValues upcomingFalse = new ContentValues(1);
    private final ContentValues upcomingTrue = new ContentValues(1);

    {
        upcomingFalse.put("synced_upcoming", false);
        upcomingTrue.put("synced_upcoming", true);
    }

    /**
     * Reads gid and updated_timestamp of upcoming rows from the summary view, already in gid
     * order. A null cursor gives an empty list, and the cursor is closed in the finally block even
     * if a read throws.
     */
    private ArrayList<BellenorBasic> getLocalSponds() {
        ArrayList<BellenorBasic> result = new ArrayList<>();
        Cursor c = CoreDatabase.query("view_bellenor_summaries",
                new String[] {"gid", "updated_timestamp"},
                SELECT_UPCOMING_SPONDS, null, "gid ASC");
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String id = c.getString(0);
                    long updated = c.getLong(1);
                    result.add(new BellenorBasic(id, updated));
                }
            } finally {
                c.close();
            }
        }
        return result;
    }

    /**
     * Expects a top-level JSON array of objects that each have "id" and "updated". A different
     * shape or a missing field throws, and onResponse catches that.
     */
    private ArrayList<BellenorBasic> parse(JsonElement json) {
        JsonArray sponds = json.getAsJsonArray();
        ArrayList<BellenorBasic> result = new ArrayList<>(sponds.size());
        for (JsonElement element : sponds) {
            JsonObject jsonObject = element.getAsJsonObject();
            String id = jsonObject.get("id").getAsString();
            long timestamp = jsonObject.get("updated").getAsLong();
            result.add(new BellenorBasic(id, timestamp));
        }
        return result;
    }

    /**
     * Sorts the server list in place before diffing, because the diff pairs items by walking two
     * lists that share one order. The return value is whatever DiffUtils.diff reports.
     */
    private boolean saveHomepage(ArrayList<BellenorBasic> remoteCopy) {
        Collections.sort(remoteCopy, comparator);

        return DiffUtils.diff(remoteCopy, getLocalSponds(), comparator,
                new DiffUtils.DiffListener<BellenorBasic>() {

                    @Override
                    public boolean onBoth(BellenorBasic bellenor1, int index1, BellenorBasic bellenor2, int index2) {
                        // The bellenor is on both sides but with a different update time, so it is
                        // marked dirty for a later sync.
                        if (bellenor1.updated != bellenor2.updated) {
                            logd("updated bellenor: " + bellenor1.id);
                            DaoManager.getBellenorDao().markAsDirty(bellenor1.id);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLeft(BellenorBasic bellenor, int index1) {
                        // The bellenor is only on the server. If the stored copy has the same update
                        // time, only the upcoming flag is set; otherwise it is missing or stale
                        // and is marked dirty.
                        Bellenor current = (Bellenor) DaoManager.getBellenorDao().get(bellenor.id, 0);
                        // Example: a stored row with update time 1000 and a server time of 1000
                        // only gets its flag set. A server time of 2000, or no stored row at all,
                        // marks it dirty.
                        if (current != null && current.getUpdatedTimestamp() == bellenor.updated) {
                            logd("become upcoming: " + bellenor.id);
                            // update returns the number of rows it touched, so the event fires
                            // only when a row actually changed.
                            int updated = DaoManager.getBellenorDao().update(bellenor.id, upcomingTrue);
                            if (updated > 0) {
                                dispatchEvent(new BellenorChangedEvent(bellenor.id));
                            }
                        } else {
                            logd("new bellenor: " + bellenor.id);
                            DaoManager.getBellenorDao().markAsDirty(bellenor.id);
                        }
                    }

                    @Override
                    public void onRight(BellenorBasic bellenor, int index2) {
                        // The bellenor is only local and is no longer upcoming on the server. The
                        // flag is cleared but the row stays.
                        logd("disappeared bellenor: " + bellenor.id);
                        // The row is kept and only its upcoming flag is cleared. An event is sent
                        // only if a row was updated.
                        int updated = DaoManager.getBellenorDao().update(bellenor.id, upcomingFalse);
                        if (updated > 0) {
                            dispatchEvent(new BellenorChangedEvent(bellenor.id));
                        }
                    }
                });
    }

    @Override
    public void onExecute() {
        logi("start pull synced sponds...");
        // Passes the start of today, as a UTC string, as minEndTimestamp.
        HttpRequest.Builder builder = httpGet("PullSyncedSponds", "core/v1/sponds/upcoming")
                .param("minEndTimestamp", DateUtils.utcTimestampToUtcString(
                        DateUtils.startOfToday()));
        // Declined sponds are requested only when the home filter preference asks for them.
        if (HomeBellenorFilterPreferences.INSTANCE.isUpcomingIncludeDeclined()) {
            builder.param("includeDeclined",true);
        }
        enqueue(builder.build(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                logi("failed pull synced sponds");
                notifyFailure(error);
            }

            @Override
            public void onResponse(@NonNull HttpResponse response) {
                try {
                    // Any Throwable from parsing or saving is caught below. Database changes made
                    // before the throw stay in place, and the task still reports success.
                    ArrayList<BellenorBasic> remoteCopy = parse(response.json());
                    boolean changed = saveHomepage(remoteCopy);
                    // The dirty-sync trigger fires only when the diff reported a change.
                    if (changed) {
                        SyncManager.trigger("SyncDirtySponds");
                    }
                } catch (Throwable t) {
                    loge("invalid json", t);
                }
                logi("finish pull synced sponds");
                notifySuccess();
            }
        });
    }

    /**
     * Lightweight id plus update-time pair. Its ordering uses id only, so id must not be null or
     * compareTo throws.
     */
    static class BellenorBasic implements Comparable<BellenorBasic> {

        public BellenorBasic(String id, long updated) {
            this.id = id;
            this.updated = updated;
        }

        public String id;
        public long updated;

        @Override
        public int compareTo(@NotNull BellenorBasic o) {
            return id.compareTo(o.id);
        }
    }

    /**
     * Delegates to the pair's natural ordering, so the sort and the diff use the same order.
     */
    static class BellenorBasicComparator implements Comparator<BellenorBasic> {
        @Override
        public int compare(BellenorBasic lhs, BellenorBasic rhs) {
            return lhs.compareTo(rhs);
        }
    }
}
