/*
 * Finds existing memberships that match a signup code and a name. It sends a GET with the name as
 * a query parameter and turns the JSON array in the response into a result listing each match's
 * name, guardians and membership gid. Nothing is stored locally.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.FindExistingMembershipsResult;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;

public class FindExistingMembershipsCommand
        extends BaseCommand<FindExistingMembershipsResult> {

    private final String signupCode;
    private final String name;

    public FindExistingMembershipsCommand(SessionController controller,
                                          String signupCode,
                                          String name) {
        super(controller);
        this.signupCode = signupCode;
        this.name = name;
    }

    /**
     * Expects a JSON array of objects. Any other shape makes getAsJsonArray or getAsJsonObject
     * throw, and onResponseOk turns that into failure code 8. An empty array gives a result with
     * an empty list.
     */
    private FindExistingMembershipsResult parseResult(JsonElement json) {
        ArrayList<FindExistingMembershipsResult.ExistingMembership> existingMemberships
                = new ArrayList<>();
        for (JsonElement je : json.getAsJsonArray()) {
            JsonObject jo = je.getAsJsonObject();
            String membershipName = JsonUtils.parseStringProperty(jo, "name");
            // The membership gid is read from the groupMembershipId field.
            String membershipGid = JsonUtils.parseStringProperty(jo, "groupMembershipId");
            String[] memberGuardians = JsonUtils.parseStringArrayProperty(jo, "guardians");
            existingMemberships.add(
                    new FindExistingMembershipsResult.ExistingMembership(
                            membershipName,
                            memberGuardians,
                            membershipGid));
        }
        return new FindExistingMembershipsResult(existingMemberships);
    }

    @Override
    protected void onExecute() {
        HttpRequest request =
                httpGet("FindExistingMembers", "core/v1/groupSignupCode/" + signupCode +
                        "/findMembers")
                        .param("name", name)
                        .build();

        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // Catches Throwable so a malformed body ends as the generic failure instead of
                // escaping the callback.
                try {
                    notifySuccess(parseResult(response.json()));
                } catch (Throwable e) {
                    notifyFailure(8, "unknown error");
                }
            }
        }.deliver();
    }
}
