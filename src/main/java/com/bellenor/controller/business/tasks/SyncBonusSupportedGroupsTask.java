/*
 * Fetches the groups that support bonuses with one GET on each run. It parses them as group
 * balances, hands them to the group balance DAO's syncSupportedGroups and dispatches
 * BonusSupportedGroupsChangedEvent. It keeps no state: no session flag, no cursor and a single
 * page.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonBonusGroupBalance;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusSupportedGroupsChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SyncBonusSupportedGroupsTask extends BaseSyncTask<BonusGroupBalance>
{

    @Override
    protected boolean checkSyncRequired()
    {
        // Always true, so the list is fetched on every run with no flag to skip it.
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
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<BonusGroupBalance> balances)
    {
        // Returning null stops after the first response; this endpoint is not paged.
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor syncCursor)
    {
        return httpGet("GetBonusSupportedGroups", "core/v1/bonus/supportedGroups").build();
    }

    @Override
    protected List<BonusGroupBalance> onSaveResponse(HttpResponse response)
    {
        ArrayList<BonusGroupBalance> balances = JsonBonusGroupBalance.toEntityArray(response.json());
        // A missing or unparsable array becomes an empty list, so syncSupportedGroups is still
        // called and the log shows 0.
        if (balances == null) {
            balances = new ArrayList<>();
        }
        if (Logger.isEnabled()) {
            logi(balances.size() + " bonus supported groups retrieved");
        }
        // syncSupportedGroups is used here rather than the generic sync of the other tasks, and it
        // receives even an empty list.
        DaoManager.getBonusGroupBalanceDao().syncSupportedGroups(balances);
        return balances;
    }

    @Override
    protected void onNotifyChanges(List<BonusGroupBalance> balances, SyncCursor syncCursor)
    {
        // Sent after each completed run, whether or not the list changed.
        dispatchEvent(new BonusSupportedGroupsChangedEvent());
    }

}
