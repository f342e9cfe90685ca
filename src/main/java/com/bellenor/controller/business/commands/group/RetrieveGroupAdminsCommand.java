/*
 * Fetches the admin profiles of the group that a signup code belongs to. One GET is sent through a
 * session transaction, and the callback either receives the parsed list of Profile entities or
 * fails.
 */
package com.bellenor.controller.business.commands.group;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonProfile;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Profile;

import java.util.ArrayList;

public class RetrieveGroupAdminsCommand extends BaseCommand<ArrayList<Profile>> {

    private final String mSignupCode;

    public RetrieveGroupAdminsCommand(SessionController controller, String signupCode) {
        super(controller);
        mSignupCode = signupCode;
    }

    @Override
    protected void onExecute() {
        // The signup code is concatenated into the path as given, so whatever the caller passes
        // becomes part of the URL.
        HttpRequest request = httpGet("GetGroupAdmins", "core/v1/groupSignupCode/" + mSignupCode + "/groupAdmins").build();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                ArrayList<Profile> admins = JsonProfile.toEntityArray(response.json());
                // A null result from toEntityArray means the body could not be turned into
                // profiles, so the command fails with code 8 rather than reporting success with no
                // data.
                if (admins != null) {
                    notifySuccess(admins);
                } else {
                    notifyFailure(8, "server response invalid json");
                }
            }
        }.deliver();
    }
}
