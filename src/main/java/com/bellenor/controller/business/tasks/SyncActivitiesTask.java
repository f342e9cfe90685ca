/*
 * Shared base for activity sync tasks. It builds a GET request to core/v1/activities that expects
 * two badge-count headers and lets subclasses add paging parameters. Each returned activity is
 * stored unless the pre-save hook rejects it. The activities badge count is then updated from the
 * response header, and an ActivitiesChangedEvent is dispatched when a page changed anything.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonActivity;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.activities.ActivitiesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Activity;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncActivitiesTask extends BaseSyncTask<Activity> {

    /**
     * Hook called on each parsed activity before it is stored. It may change the activity, and
     * returning false skips it. The default keeps every activity.
     */
    protected boolean onPreSaveActivity(Activity activity) {
        return true;
    }

    @Override
    protected void onNotifyChanges(List<Activity> changed, SyncCursor cursor) {
        if (!changed.isEmpty()) {
            dispatchEvent(new ActivitiesChangedEvent());
        }
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor) {
        final HttpRequest.Builder builder = httpGet("GetActivities", "core/v1/activities")
                .expectResponseHeader("X-Bellenor-NotificationBadgeCount")
                .expectResponseHeader("X-Bellenor-NotificationAppBadgeCount");
        // Subclasses add their own since and order parameters here, before the request is built.
        onPrepareRequest(builder, cursor);
        return builder.build();
    }

    protected abstract void onPrepareRequest(HttpRequest.Builder builder, SyncCursor cursor);

    @Override
    protected List<Activity> onSaveResponse(HttpResponse response) {
        ArrayList<Activity> activities = JsonActivity.toEntityArray(response.json());
        if (activities != null) {
            for (Activity activity : activities) {
                if (onPreSaveActivity(activity)) {
                    DaoManager.getActivityDao().createIfNotExist(activity);
                }
            }
        }
        String headerBadgeCount = response.header("X-Bellenor-NotificationBadgeCount");
        try {
            // A missing header makes parseInt fail. The exception is caught and logged, and the
            // stored activities are still returned.
            int badgeCount = Integer.parseInt(headerBadgeCount);
            launch(UpdateBadgeCountsUseCase.updateActivitiesCount(badgeCount));
        } catch (Exception e) {
            loge("invalid badge count header : " + headerBadgeCount, e);
        }
        return activities;
    }
    
}
