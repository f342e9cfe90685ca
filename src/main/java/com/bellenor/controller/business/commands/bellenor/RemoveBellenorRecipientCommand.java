package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.entities.BaseBellenor;

/**
 * Deletes one recipient from a bellenor and saves the bellenor returned in the response.
 */
public class RemoveBellenorRecipientCommand extends BaseCommand<Void> {

    private final String mBellenorGid;
    private final String mRecipientGid;

    public RemoveBellenorRecipientCommand(SessionController sessionController, String bellenorGid, String recipientGid) {
        super(sessionController);
        mBellenorGid = bellenorGid;
        mRecipientGid = recipientGid;
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpDelete("RemoveBellenorRecipient", "core/v1/sponds/" + mBellenorGid + "/recipients/" + mRecipientGid);
        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseOk(HttpResponse response) {
                // A null result means the reply could not be saved as a bellenor. This is reported as
                // failure although the request succeeded.
                BaseBellenor bellenor = SaveSpondsProcess.saveBellenorResponse(response, 3455);
                if (bellenor != null) {
                    // The event uses the gid of the saved bellenor, not the gid the request was built
                    // with.
                    dispatchEvent(new BellenorChangedEvent(bellenor.getGid()));
                    notifySuccess();
                } else {
                    notifyFailure(8, "unknown error");
                }
            }

            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }
        }.deliver();
    }

}
