/*
 * Asks the server to send an invitation to the app, with a given text, to chosen recipients in a
 * group. The constructor stores the inputs, buildRequest serializes them into a POST body through
 * the nested RequestContent, and onExecute reports success or failure based only on the HTTP
 * outcome.
 */
package com.bellenor.controller.business.commands.group;

import androidx.annotation.Keep;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.utils.JsonUtils;

import java.util.List;
import java.util.Locale;

public class SendAppInvitationCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mText;
    private final String[] mRecipientGids;

    public SendAppInvitationCommand(SessionController controller, String groupGid, String text, List<String> recipientGids) {
        super(controller);
        mGroupGid = groupGid;
        mText = text;
        // An empty list is stored as null, so the body never carries an empty recipients array;
        // null and empty input are handled alike.
        mRecipientGids = recipientGids == null || recipientGids.isEmpty() ? null : recipientGids.toArray(new String[0]);
    }

    private HttpRequest buildRequest() {
        RequestContent content = new RequestContent();
        content.text = mText;
        content.recipients = mRecipientGids;

        // Locale.US keeps String.format from applying device-specific locale rules to the path.
        HttpRequest.Builder builder = httpPost("SendAppInvitation", String.format(Locale.US, "core/v1/group/%s/inviteToApp", mGroupGid));
        builder.body(JsonUtils.gson().toJsonTree(content));
        return builder.build();
    }

    @Override
    protected void onExecute() {
        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // The response body is not read; any OK response counts as success.
                notifySuccess();
            }
        }.deliver();
    }

    @Keep
    static class RequestContent {
        String text;
        String[] recipients;
    }
}
