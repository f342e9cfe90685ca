/*
 * Fetches activities newer than what is stored, in ascending order, page by page. The starting
 * point is the newest stored activity, or else the saved activity_sync_timestamp, or else the
 * start of today. Each page moves the cursor to its last activity until a page is empty, repeats
 * the previous last gid, or does not move the time forward. At the end the newest stored activity
 * time is saved and a finished event is dispatched.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.activities.ActivitiesSyncFinishedEvent;
import com.bellenor.controller.events.activities.ActivitiesSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Activity;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.DateUtils;

import java.util.List;

public class SyncNewerActivitiesTask extends SyncActivitiesTask {

    @Override
    protected boolean checkSyncRequired() {
        return true;
    }

    @Override
    protected void onStartSyncing() {
        dispatchEvent(new ActivitiesSyncStartedEvent(true));
    }

    @Override
    protected SyncCursor getSyncCursor() {
        Activity latest = DaoManager.getActivityDao().getLatest();
        if (latest != null) {
            // Keeping the gid lets a later page detect that its last activity is the one the
            // cursor already points at.
            return new SyncCursor(latest.getTimestamp(), latest.getGid());
        }

        Long since = DaoManager.getSessionPropertyDao().getLong("activity_sync_timestamp");
        if (since != null) {
            return new SyncCursor(since);
        }

        return null;
    }

    @Override
    protected void onPrepareRequest(HttpRequest.Builder builder, SyncCursor cursor) {
        // With no cursor, the request starts from the beginning of today.
        String since = DateUtils.utcTimestampToUtcString(
                cursor == null ? DateUtils.startOfToday() : cursor.getTimestamp(Long.MAX_VALUE),
                true);
        builder.param("since", since);
        builder.param("order", "asc");
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor,
                                                    List<Activity> changed) {
        if (changed.isEmpty()) {
            return null;
        }

        // With ascending order, the last activity of the page is the newest one.
        Activity max = changed.get(changed.size() - 1);
        String currentMaxId = cursor != null ? cursor.getPrevId() : null;

        // The page ended on the same activity as before, so paging stops instead of requesting the
        // same page again.
        if (currentMaxId != null && currentMaxId.equals(max.getGid())) {
            return null;
        }

        long timestamp = max.getTimestamp();

        if (cursor == null) {
            return new SyncCursor(timestamp);
        }
        // Example: a cursor at 1000 and a page ending at 1500 moves the cursor to 1500 and that
        // gid. If cursor.before is false, paging stops.
        if (cursor.before(timestamp)) {
            cursor.update(timestamp, max.getGid());
            return cursor;
        }

        return null;
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError responseError) {
        // Records the newest stored activity time here, while the initial older sync records server time.
        Activity latest = DaoManager.getActivityDao().getLatest();
        if (latest != null) {
            DaoManager.getSessionPropertyDao().save("activity_sync_timestamp", latest.getTimestamp());
        }
        dispatchEvent(new ActivitiesSyncFinishedEvent(true, responseError));
        return responseError;
    }

}
