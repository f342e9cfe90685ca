/*
 * Syncs activity summaries in a single unpaged request on every run, with no cursor. Summaries are
 * fetched in the device language and handed to the summary DAO's sync. Profiles are queued for
 * every distinct user the summaries mention, and the activities badge count is updated from the
 * header. A change event is always dispatched afterwards, and any response error is passed through
 * unchanged.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.json.JsonActivitySummary;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ActivitySummary;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class SyncActivitySummariesTask extends BaseSyncTask<ActivitySummary> {

    @Override
    protected boolean checkSyncRequired() {
        return true;
    }

    @Override
    protected void onStartSyncing() {
    }

    @Override
    protected SyncCursor getSyncCursor() {
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor) {
        // Language code of the default locale, such as "en".
        String currentLang = Locale.getDefault().getLanguage();
        return httpGet("GetActivitySummaries", "core/v1/activities/summary")
                .param("lang", currentLang)
                .expectResponseHeader("X-Bellenor-NotificationBadgeCount")
                .expectResponseHeader("X-Bellenor-NotificationAppBadgeCount")
                .build();
    }

    @Override
    protected List<ActivitySummary> onSaveResponse(HttpResponse response) {
        ArrayList<ActivitySummary> activities = JsonActivitySummary.toEntityArray(response.json());
        // The parsed list goes to the DAO even when it is null or empty.
        DaoManager.getActivitySummaryDao().sync(null, null, activities, null, 0);

        if (activities != null && !activities.isEmpty()) {
            // A set removes duplicates, so three summaries from two users queue two profile ids.
            // Empty or null user gids are skipped.
            HashSet<String> userGids = new HashSet<>();
            for (ActivitySummary summary : activities) {
                String userGid = summary.getUserGid();
                if (!TextUtils.isEmpty(userGid)) {
                    userGids.add(userGid);
                }
            }
            if (!userGids.isEmpty()) {
                launch(new SyncMissingProfilesUseCase(userGids));
            }
        }

        String headerBadgeCount = response.header("X-Bellenor-NotificationBadgeCount");
        // An absent or empty header is skipped silently. Only a non-numeric value is logged.
        if (!TextUtils.isEmpty(headerBadgeCount)) {
            try {
                int badgeCount = Integer.parseInt(headerBadgeCount);
                launch(UpdateBadgeCountsUseCase.updateActivitiesCount(badgeCount));
            } catch (Throwable t) {
                loge("X-Bellenor-NotificationBadgeCount : " + headerBadgeCount, t);
            }
        }

        return activities;
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError responseError) {
        return responseError;
    }

    @Override
    protected void onNotifyChanges(List<ActivitySummary> changed, SyncCursor cursor) {
        // Dispatched even when no summaries came back.
        dispatchEvent(new ActivitySummariesChangedEvent());
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<ActivitySummary> changed) {
        // Returning null ends paging after the first page.
        return null;
    }

}
