/*
 * Keeps local payout accounts in step with the server, driven by the "payout_accounts_dirty_time"
 * session property. A run is needed when the property is absent or positive, and success resets it
 * to 0. mDirtyTimestamp carries the value read in checkSyncRequired into
 * onPrepareCursorForNextPage. If the property rose during the sync, a new cursor makes the same
 * GET run again. Each response goes through the DAO sync, and start, finish and change events are
 * dispatched.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonPayoutAccount;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.payouts.PayoutAccountsChangedEvent;
import com.bellenor.controller.events.payouts.PayoutAccountsSyncFinishedEvent;
import com.bellenor.controller.events.payouts.PayoutAccountsSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.PayoutAccount;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SyncPayoutAccountsTask extends BaseSyncTask<PayoutAccount>
{

    /**
     * Dirty time seen at the start or at the last re-fetch, 0 when the property was absent;
     * volatile because it is written and read in different hooks.
     */
    private volatile long mDirtyTimestamp;

    @Override
    protected boolean checkSyncRequired()
    {
        Long time = DaoManager.getSessionPropertyDao().getLong("payout_accounts_dirty_time");
        mDirtyTimestamp = time != null ? time : 0;
        // For example, null syncs with the field at 0, 0 skips the run, and 1500 syncs with the
        // field at 1500; negative values also skip.
        return time == null || time > 0;
    }

    @Override
    protected void onStartSyncing()
    {
        dispatchEvent(new PayoutAccountsSyncStartedEvent());
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error)
    {
        if (error == null) {
            // Only a successful run clears the mark, so a failed run is tried again next time; the
            // finish event below carries the error either way.
            DaoManager.getSessionPropertyDao().save("payout_accounts_dirty_time", 0L);
        }
        dispatchEvent(new PayoutAccountsSyncFinishedEvent(error));
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor()
    {
        return null;
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<PayoutAccount> payoutAccounts)
    {
        Long dirtyTime = DaoManager.getSessionPropertyDao().getLong("payout_accounts_dirty_time");
        // If sync began at 1500 and the property now reads 1800, the field becomes 1800 and a
        // cursor is returned, so the unchanged GET repeats; an equal or lower value ends paging.
        if (dirtyTime != null && dirtyTime > mDirtyTimestamp) {
            logw("accounts changed during syncing, sync again...");
            mDirtyTimestamp = dirtyTime;
            return new SyncCursor(dirtyTime);
        }
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor syncCursor)
    {
        // The cursor is ignored, so a re-fetch asks for the full list again.
        return httpGet("GetPayoutAccounts", "core/v1/payoutAccounts").build();
    }

    @Override
    protected List<PayoutAccount> onSaveResponse(HttpResponse response)
    {
        List<PayoutAccount> accounts = JsonPayoutAccount.toEntityArray(response.json());
        if (accounts == null) {
            accounts = new ArrayList<>(0);
        }
        if (Logger.isEnabled()) {
            logi(accounts.size() + " payout accounts retrieved");
        }
        saveAccounts(accounts);
        return accounts;
    }

    private void saveAccounts(List<PayoutAccount> items)
    {
        // The DAO's sync receives the list with null for the other three reference arguments and 0
        // for the last.
        DaoManager.getPayoutAccountDao().sync(null, null, items, null, 0);
    }

    @Override
    protected void onNotifyChanges(List<PayoutAccount> payoutAccounts, SyncCursor syncCursor)
    {
        dispatchEvent(new PayoutAccountsChangedEvent());
    }

}
