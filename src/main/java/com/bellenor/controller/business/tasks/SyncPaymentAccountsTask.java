package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.json.JsonPaymentAccount;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.payments.PaymentAccountsChangedEvent;
import com.bellenor.controller.events.payments.PaymentAccountsSyncFinishedEvent;
import com.bellenor.controller.events.payments.PaymentAccountsSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.PaymentAccount;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Task for synchronizing all payment accounts.
 */
public class SyncPaymentAccountsTask extends BaseSyncTask<PaymentAccount> {
    /**
     * Dirty time read when the sync starts, advanced on each extra pass. It is compared after each
     * response to detect writes made meanwhile. It is volatile so the value set in
     * checkSyncRequired is visible to whichever thread runs the response callback.
     */
    private volatile long mDirtyTimestamp;

    private void saveAccounts(List<PaymentAccount> list) {
        DaoManager.getPaymentAccountDao().sync(null, null, list, null, 0);
    }

    @Override
    public boolean checkSyncRequired() {
        Long timestamp = DaoManager.getSessionPropertyDao()
                .getLong("payment_accounts_dirty_time");
        mDirtyTimestamp = timestamp != null ? timestamp : 0;
        // A missing property (never synced, or after reset) counts as dirty, and so does any
        // positive time. A stored 0 means clean and skips the sync.
        return timestamp == null || timestamp > 0;
    }

    @Override
    public SyncCursor getSyncCursor() {
        // Null start cursor: the whole account list is fetched in a single request.
        return null;
    }

    @Override
    public BellenorError onFinishSyncing(BellenorError error) {
        if (error == null) {
            // Reset dirty timestamp upon successful syncing.
            DaoManager.getSessionPropertyDao().save("payment_accounts_dirty_time", 0L);
        }
        dispatchEvent(new PaymentAccountsSyncFinishedEvent(error));
        return error;
    }

    @Override
    public void onNotifyChanges(List<PaymentAccount> list, SyncCursor cursor) {
        dispatchEvent(new PaymentAccountsChangedEvent());
    }

    @Override
    public SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor current,
            List<PaymentAccount> list) {
        Long timestamp = DaoManager.getSessionPropertyDao()
                .getLong("payment_accounts_dirty_time");
        // The comparison is against the time captured at start or at the previous pass. Example:
        // 1000 read at start and 1500 now means another pass is made. With an equal or absent
        // value, paging stops.
        if (timestamp != null && timestamp > mDirtyTimestamp) {
            // Payment accounts have changed during syncing, so sync again.
            logw("accounts changed during syncing, sync again...");
            mDirtyTimestamp = timestamp;
            // The timestamp only makes the cursor non-null. onPrepareRequest ignores it and sends
            // the same full request again.
            return new SyncCursor(timestamp);
        }
        return null;
    }

    @Override
    public HttpRequest onPrepareRequest(SyncCursor cursor) {
        return httpGet("GetPaymentAccounts", "core/v1/paymentAccounts").build();
    }

    @Override
    public List<PaymentAccount> onSaveResponse(HttpResponse response) {
        List<PaymentAccount> list = JsonPaymentAccount.toEntityArray(response.json());
        // A missing or unparsable payload is saved as an empty account list instead of failing.
        // This means this method never returns null.
        if (list == null) {
            list = new ArrayList<>(0);
        }
        if (Logger.isEnabled()) {
            logi(list.size() + " payment accounts retrieved");
        }

        // The gid of the first account is saved as the default.
        String defaultAccountGid = list.isEmpty() ? null : list.get(0).getGid();
        saveAccounts(list);

        // An empty list or empty gid leaves any previously stored default unchanged.
        if (!TextUtils.isEmpty(defaultAccountGid)) {
            DaoManager.getSessionPropertyDao()
                    .save("payment_account_default", defaultAccountGid);
        }
        return list;
    }

    @Override
    public void onStartSyncing() {
        dispatchEvent(new PaymentAccountsSyncStartedEvent());
    }

    /**
     * Deleting the property, rather than setting 0, makes the next checkSyncRequired treat the
     * data as dirty.
     */
    public void reset() {
        DaoManager.getSessionPropertyDao().delete("payment_accounts_dirty_time");
    }
}
