/*
 * Sends a PUT with an empty JSON body to hide one cancelled bellenor, and changes local rows only
 * after the server accepts it. On an error nothing local changes and the error is passed on.
 */
package com.bellenor.controller.business.commands.bellenor;


import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.dao.BellenorDao;

/**
 * Hides a cancelled bellenor on the server, then hides the local copy.
 */
public class HideCancelledBellenorCommand extends BaseCommand<Void> {

    private final String mBellenorGid;

    public HideCancelledBellenorCommand(SessionController controller, String bellenorGid) {
        super(controller);
        mBellenorGid = bellenorGid;
    }

    @Override
    protected void onExecute() {
        HttpRequest request = httpPut("HideCancelledBellenor", "core/v1/sponds/" + mBellenorGid + "/hide")
                .body(new JsonObject())
                .build();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                BellenorDao bellenorDao = KoinDelegate.getSdkMainDatabase().bellenorDao();
                // The hidden bellenor is also taken off the synced upcoming set.
                bellenorDao.deleteUpcomingBellenor(mBellenorGid);
                // The changed event goes out only when hideCancelledBellenor reports an updated
                // row; success is reported even if no local row matched.
                if (bellenorDao.hideCancelledBellenor(mBellenorGid) > 0) {
                    dispatchEvent(new BellenorChangedEvent(mBellenorGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}
