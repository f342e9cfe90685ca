/*
 * Fetches older activities in descending order, in one page only. In initial mode there is no
 * cursor, and the sync runs only until the initial_activities_synced property is set. When it
 * finishes it stores the server time as activity_sync_timestamp, which SyncNewerActivitiesTask
 * later uses as its starting point. Otherwise the cursor is the oldest stored activity's time.
 * Every activity saved here is marked handled first.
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
import com.bellenor.sdk.util.time.ServerTime;

import java.util.List;

public class SyncOlderActivitiesTask extends SyncActivitiesTask {

    private final boolean mInitialSync;

    public SyncOlderActivitiesTask(boolean initialSync) {
        mInitialSync = initialSync;
    }

    @Override
    protected boolean checkSyncRequired() {
        // A non-initial sync always runs. An initial sync runs only while the property is still
        // false.
        return !isInitialSync()
                || !DaoManager.getSessionPropertyDao().getBoolean("initial_activities_synced");
    }

    @Override
    protected void onStartSyncing() {
        dispatchEvent(new ActivitiesSyncStartedEvent(false));
    }

    public boolean isInitialSync() {
        return mInitialSync;
    }

    @Override
    protected SyncCursor getSyncCursor() {
        if (isInitialSync()) {
            return null;
        }

        Activity oldest = DaoManager.getActivityDao().getOldest();
        return oldest != null ? new SyncCursor(oldest.getTimestamp()) : null;
    }

    @Override
    protected void onPrepareRequest(HttpRequest.Builder builder, SyncCursor cursor) {
        if (cursor != null) {
            // The oldest stored time is sent as since, so that descending results continue below
            // what is already stored.
            builder.param("since", cursor.getUtcTimeString());
        }
        builder.param("order", "desc");
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<Activity> changed) {
        return null;
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError responseError) {
        if (isInitialSync()) {
            logd("initial activities sync finished, error: " + responseError);
            long finishTime = ServerTime.currentMillis();
            DaoManager.getSessionPropertyDao().save("activity_sync_timestamp", finishTime);
            DaoManager.getSessionPropertyDao().save("initial_activities_synced", true);
        }

        dispatchEvent(new ActivitiesSyncFinishedEvent(false, responseError));
        // The initial sync reports no error to the caller, even though the finished event still
        // carries it.
        return isInitialSync() ? null : responseError;
    }

    @Override
    protected boolean onPreSaveActivity(Activity activity) {
        activity.setHandled(true);
        return true;
    }

}
