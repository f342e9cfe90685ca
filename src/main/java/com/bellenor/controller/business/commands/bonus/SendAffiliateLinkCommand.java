/*
 * Posts an email address to a bonus affiliate partner's weblink endpoint. On an OK answer it
 * reports success with no value, without reading the response body. Server errors are passed
 * through unchanged.
 */
package com.bellenor.controller.business.commands.bonus;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.utils.JsonUtils;

public class SendAffiliateLinkCommand extends BaseCommand<Void> {

    private final String mPartnerId;
    private final String mEmail;

    public SendAffiliateLinkCommand(SessionController controller, String partnerId, String email) {
        super(controller);

        mPartnerId = partnerId;
        mEmail = email;
    }

    @Override
    protected void onExecute() {
        HttpRequest.Builder builder = httpPost("RedirectToAffiliate",
                "core/v1/bonus/affiliate/partners/" + mPartnerId + "/weblink");
        // Builds the request body from the "email" key and the given address.
        JsonObject body = JsonUtils.toJsonObject(new String[]{"email", mEmail});
        builder.body(body);
        HttpRequest req = builder.build();
        new SessionTransaction(req) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                notifySuccess();
            }
        }.deliver();
    }
}
