/*
 * Fetches a signup link for a group. An empty group gid fails at once with code 12; otherwise a
 * GET is sent and the url field of the JSON response becomes the result.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.utils.Logger;

public class GenerateInviteMemberLinkCommand extends BaseCommand<String> {

    private final String mGroupGid;

    public GenerateInviteMemberLinkCommand(SessionController controller,
                                           String groupGid) {
        super(controller);
        this.mGroupGid = groupGid;
    }

    @Override
    protected void onExecute() {
        if (TextUtils.isEmpty(mGroupGid)) {
            notifyFailure(12, "group id is empty");
            return;
        }

        HttpRequest request = httpGet("GenerateInviteMemberLink",
                "core/v1/group/" + mGroupGid + "/signupLink")
                .build();

        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // Stays null if the body isn't an object, has no url, or url can't be read as a
                // string. The exception is only logged, and the empty check below turns the case
                // into failure code 8. An empty url string fails the same way.
                String url = null;
                try {
                    JsonObject json = (JsonObject)response.json();
                    JsonElement urlElement = json.get("url");
                    url = urlElement.getAsString();
                } catch (Exception e) {
                    Logger.getDefault().loge(e);
                }

                if (!TextUtils.isEmpty(url)) {
                    notifySuccess(url);
                } else {
                    notifyFailure(8, "unknown error");
                }
            }
        }.deliver();
    }
}
