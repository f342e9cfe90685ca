/*
 * Marks a group as supported for bonus on the server and records this locally. The PUT response is
 * converted into a group balance, which must carry a support code. The balance is then saved and
 * the row with that code is marked as supported. Next a supported-groups event is dispatched, and
 * the result reports whether the pending-distribution header was "true". A failed local save ends
 * in a failure instead of success.
 */
package com.bellenor.controller.business.commands.bonus;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonBonusGroupBalance;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusSupportedGroupsChangedEvent;
import com.bellenor.controller.results.StartSupportingGroupBonusResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusGroupBalance;

public class StartSupportingGroupBonusCommand extends BaseCommand<StartSupportingGroupBonusResult> {

    private final String mGroupGid;

    public StartSupportingGroupBonusCommand(SessionController controller, String groupGid) {
        super(controller);

        mGroupGid = groupGid;
    }

    @Override
    protected void onExecute() {
        HttpRequest.Builder builder = httpPut("StartSupportingGroupBonus",
                "core/v1/bonus/supportedGroups/" + mGroupGid);
        // This is the header read from the response after a successful answer.
        builder.expectResponseHeader("X-Bellenor-CashbackPendingDistribution");
        // An empty JSON object is sent as the body.
        builder.body(new JsonObject());
        new SessionTransaction(builder.build()) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                BonusGroupBalance balance = JsonBonusGroupBalance.toEntity(response.json());
                // A balance without a support code counts as invalid JSON, because the local
                // marking below and StopSupportingGroupBonusCommand both key on that code.
                if (balance == null || TextUtils.isEmpty(balance.getSupportCode())) {
                    notifyFailure(new BellenorError(8,
                            "server response invalid json"));
                    return;
                }

                boolean ok = DaoManager.getBonusGroupBalanceDao().save(balance, -1);
                // Marking, the event and the result happen only when the save reports success;
                // otherwise the command fails with code 8.
                if (ok) {
                    DaoManager.getBonusGroupBalanceDao().markAsSupportedBySupportCode(
                            balance.getSupportCode(), true);
                    dispatchEvent(new BonusSupportedGroupsChangedEvent());

                    String pendingDistribution = response.header("X-Bellenor-CashbackPendingDistribution");
                    // Any header value other than exactly "true" gives false, and so does a
                    // missing header.
                    boolean isPendingDistribution = "true".equals(pendingDistribution);
                    StartSupportingGroupBonusResult result =
                            new StartSupportingGroupBonusResult(isPendingDistribution);
                    notifySuccess(result);
                } else {
                    notifyFailure(new BellenorError(8,
                            "failed to save bonus supported group"));
                }
            }
        }.deliver();
    }
}
