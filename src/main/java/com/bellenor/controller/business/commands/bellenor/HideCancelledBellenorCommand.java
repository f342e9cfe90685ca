package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.dao.DaoManager;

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
        // The endpoint takes an empty JSON object as its body.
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
                ContentValues bellenorValues = new ContentValues(3);
                bellenorValues.put("hidden", true);
                // The hidden bellenor is also taken off the synced upcoming set.
                bellenorValues.put("synced_upcoming", false);
                bellenorValues.putNull("updated_timestamp");
                // The change event is sent only when a row was updated. Success is reported either
                // way.
                if (DaoManager.getBellenorDao().update(mBellenorGid, bellenorValues) > 0) {
                    dispatchEvent(new BellenorChangedEvent(mBellenorGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}
