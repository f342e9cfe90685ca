/*
 * Removes a group from the bonus-supported groups on the server by its support code, then clears
 * the local supported flag. Both response paths go through one finish routine. Errors other than
 * 404 are reported as failures, while a 404 takes the same path as an OK response, so local state
 * is still updated.
 */
package com.bellenor.controller.business.commands.bonus;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusSupportedGroupsChangedEvent;
import com.bellenor.model.dao.DaoManager;

public class StopSupportingGroupBonusCommand extends BaseCommand<Void> {

    private final String mSupportCode;

    public StopSupportingGroupBonusCommand(SessionController controller, String supportCode) {
        super(controller);

        mSupportCode = supportCode;
    }

    @Override
    protected void onExecute() {
        HttpRequest request = httpDelete("StartSupportingGroupBonus",
                "core/v1/bonus/supportedGroups/" + mSupportCode).build();
        new SessionTransaction(request) {

            private void onFinish(BellenorError error) {
                if (error != null) {
                    if (error.getCode() != 404) {
                        notifyFailure(error);
                        return;
                    }
                }

                // Passing false unflags the rows for this code. The boolean result only gates the
                // event, and success is reported regardless.
                boolean ok = DaoManager.getBonusGroupBalanceDao().markAsSupportedBySupportCode(
                        mSupportCode, false);
                if (ok) {
                    dispatchEvent(new BonusSupportedGroupsChangedEvent());
                }
                notifySuccess();
            }

            @Override
            protected void onResponseError(BellenorError error) {
                onFinish(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                onFinish(null);
            }
        }.deliver();
    }
}
