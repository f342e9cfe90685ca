/*
 * Fetches the whole list of bonus sources with one GET on each run and hands it to the bonus
 * source DAO's sync, then dispatches BonusSourcesChangedEvent. No session flag, cursor or paging
 * is used, and the start and finish hooks add nothing.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonBonusSource;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusSourcesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SyncBonusSourcesTask extends BaseSyncTask<BonusSource>
{


    @Override
    protected boolean checkSyncRequired()
    {
        // Always true, so every run fetches and there is no "already synced" flag to reset.
        return true;
    }

    @Override
    protected void onStartSyncing()
    {
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error)
    {
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor()
    {
        return null;
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<BonusSource> sources)
    {
        // A null cursor ends paging, so the single response counts as the complete list.
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor syncCursor)
    {
        return httpGet("GetBonusSources", "core/v1/bonus/sources").build();
    }

    @Override
    protected List<BonusSource> onSaveResponse(HttpResponse response)
    {
        Object bonusSources = JsonBonusSource.toEntityArray(response.json());
        // A null parse result becomes an empty list, so logging, the DAO sync and the caller still
        // get a list; an empty list is still passed to sync.
        if (bonusSources == null) {
            bonusSources = new ArrayList<BonusSource>(0);
        }
        if (Logger.isEnabled()) {
            logi(((ArrayList<BonusSource>) bonusSources).size() + " bonus sources retrieved");
        }
        // The list goes to the DAO's sync with null for the other three reference arguments and 0
        // for the last.
        DaoManager.getBonusSourceDao().sync(null, null, (List<BonusSource>) bonusSources, null, 0);
        return (List<BonusSource>) bonusSources;
    }

    @Override
    protected void onNotifyChanges(List<BonusSource> bonusSources, SyncCursor syncCursor)
    {
        dispatchEvent(new BonusSourcesChangedEvent());
    }

}
