/*
 * Sends a bellenor's invitations by POSTing to the bellenor's own path with inviteTime set to
 * null. On an OK reply, the JSON is first parsed as a Bellenor, which both checks it and supplies
 * the gid for the event. The raw JSON is then saved with smartSaveBellenor. A failed parse or a
 * failed save is reported as failure, as is a server error.
 */
package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonBellenor;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.utils.JsonUtils;

/**
 * Sends a bellenor's invitations by posting inviteTime as null, then saves the bellenor returned by the
 * server.
 */
public class SendBellenorInvitationCommand extends BaseCommand<Void> {

    private final String mBellenorGid;

    public SendBellenorInvitationCommand(SessionController sessionController, String bellenorGid) {
        super(sessionController);
        this.mBellenorGid = bellenorGid;
    }

    private HttpRequest buildRequest() {
        // POST to the bellenor itself, not to a sub-resource path.
        HttpRequest.Builder builder = httpPost("InviteBellenor", "core/v1/sponds/" + mBellenorGid);
        builder.body(JsonUtils.toJsonObject(new String[]{"inviteTime", null}));
        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseOk(HttpResponse response) {
                // The response must parse as a full bellenor. If parsing yields null, nothing is
                // saved.
                Bellenor bellenor = JsonBellenor.toEntity(response.json());
                if (bellenor == null) {
                    notifyFailure(8, "server responds invalid bellenor");
                    return;
                }
                // The save works on the raw JSON again, not on the parsed entity; the parsed
                // entity only supplies the gid.
                if (SaveSpondsProcess.smartSaveBellenor(response.json())) {
                    // In this class the listener is notified before the changed event is sent.
                    notifySuccess();
                    dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));
                } else {
                    // The reply parsed as a bellenor, but the save reported false, so no event is
                    // sent.
                    notifyFailure(8, "failed to save bellenor");
                }
            }

            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }
        }.deliver();
    }

}
