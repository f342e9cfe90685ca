/*
 * Syncs sponds in two paged phases. The first phase fetches active, non-expired sponds in
 * ascending order, paging by begin time and prevId. After a short page, the second phase fetches
 * expired sponds that end from the start of today onward, in descending order, bounded by
 * maxStartTimestamp. The sync is skipped once active_sponds_synced is set, which happens only
 * after an error-free finish. expiredMinEndTimestamp marks the phase and is reset at both start
 * and finish, so a new run always begins in the first phase.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.controller.events.sponds.SpondsSyncFinishedEvent;
import com.bellenor.controller.events.sponds.SpondsSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Entities;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;
import com.bellenor.utils.DateUtils;

import java.util.List;

public class SyncSpondsTask extends BaseSyncTask<Bellenor> {

    /**
     * Null means the active phase. Otherwise it holds the start-of-today time that bounds the
     * expired phase.
     */
    private volatile Long expiredMinEndTimestamp = null;

    @Override
    protected boolean checkSyncRequired() {
        return !DaoManager.getSessionPropertyDao().getBoolean("active_sponds_synced");
    }

    @Override
    protected void onStartSyncing() {
        expiredMinEndTimestamp = null;
        dispatchEvent(new SpondsSyncStartedEvent());
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError responseError) {
        if (responseError == null) {
            DaoManager.getSessionPropertyDao().save("active_sponds_synced", true);
        }
        dispatchEvent(new SpondsSyncFinishedEvent(responseError));
        expiredMinEndTimestamp = null;
        return responseError;
    }

    @Override
    protected SyncCursor getSyncCursor() {
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor) {
        HttpRequest.Builder builder = httpGet("SyncSponds", "core/v1/sponds");
        // The phase-switch cursor has no gid, so the first expired page sends neither prevId nor
        // maxStartTimestamp.
        if (cursor != null
                && !TextUtils.isEmpty(cursor.getPrevId())) {
            builder.param("prevId", cursor.getPrevId());
        }
        builder.param("max", getMaxCountForEachPage());
        // The response parameter is repeated once for each of the three answer states wanted.
        builder.param("response", "accepted");
        builder.param("response", "unanswered");
        builder.param("response", "declined");
        builder.param("includeComments", true);
        if (expiredMinEndTimestamp == null) {
            if (cursor != null) {
                builder.param("minStartTimestamp", cursor.getUtcTimeString());
            }
            builder.param("order", "asc");
            builder.param("excludeExpired", true);
        } else {
            builder.param("minEndTimestamp", DateUtils.utcTimestampToUtcString(expiredMinEndTimestamp));
            if (cursor != null
                    && !TextUtils.isEmpty(cursor.getPrevId())) {
                builder.param("maxStartTimestamp", cursor.getUtcTimeString());
            }
            builder.param("order", "desc");
            builder.param("excludeActive", true);
        }
        return builder.build();
    }

    @Override
    protected List<Bellenor> onSaveResponse(HttpResponse response) {
        SyncMissingProfilesUseCase missingProfilesTask = new SyncMissingProfilesUseCase();
        // The save step collects missing profiles into the use case. The use case is launched only
        // when some sponds were saved.
        List<Bellenor> activeSponds = SaveSpondsProcess
                .saveSpondsResponse(missingProfilesTask, response, true, true, null);

        if (activeSponds != null && !activeSponds.isEmpty()) {
            launch(missingProfilesTask);
        }

        return activeSponds;
    }

    @Override
    protected void onNotifyChanges(List<Bellenor> changed, SyncCursor cursor) {
        if (!changed.isEmpty()) {
            dispatchEvent(new SpondsChangedEvent(Entities.getGids(changed)));
        }
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor,
            List<Bellenor> changed) {
        // Example: with a page size of 20, a page of 12 ends the active phase and switches to
        // expired sponds. In the expired phase, a short page ends the sync.
        if (changed.size() < getMaxCountForEachPage()) {
            if (expiredMinEndTimestamp == null) {
                expiredMinEndTimestamp = DateUtils.startOfToday();
                return new SyncCursor(expiredMinEndTimestamp, null);
            } else {
                return null;
            }
        }

        // The last spond's begin time and gid become the position for the next page. An existing
        // cursor is updated in place.
        final Bellenor next = changed.get(changed.size() - 1);
        if (cursor == null) {
            return new SyncCursor(next.getBeginTimestamp(), next.getGid());
        }

        cursor.update(next.getBeginTimestamp(), next.getGid());
        return cursor;
    }

    /**
     * Sets both the max parameter and the short-page test that switches phase or ends the sync.
     */
    protected int getMaxCountForEachPage() {
        return 20;
    }

}
