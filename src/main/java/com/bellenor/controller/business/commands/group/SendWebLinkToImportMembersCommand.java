/*
 * Asks the server to email a web link for importing members into a group. onExecute checks that
 * the group id and email are present, then sends one POST whose JSON body holds only the email,
 * and forwards the server's verdict to the callback.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

/**
 *  Sends a link to import members to the given email
 */
public class SendWebLinkToImportMembersCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mEmail;

    public SendWebLinkToImportMembersCommand(SessionController controller, String groupGid, String email) {
        super(controller);
        mGroupGid = groupGid;
        mEmail = email;
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPost("SendWebLinkToImportMembers", "core/v1/group/" + mGroupGid + "/sendWebLink");
        JsonObject json = new JsonObject();
        json.addProperty("email", mEmail);
        builder.body(json);
        return builder.build();
    }

    @Override
    protected void onExecute() {
        // Missing or empty input fails locally with code 12 and no request; TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(mGroupGid) || TextUtils.isEmpty(mEmail)) {
            notifyFailure(12, "invalid parameters");
            return;
        }

        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // Success carries no value and the response body is ignored.
                notifySuccess();
            }
        }.deliver();
    }
}
