/*
 * Fetches a single profile from the server, either by email as a query parameter or by id as a
 * path segment, and returns it as the command's result. A response that does not convert to a
 * profile fails with code 8, while request errors are passed through unchanged.
 */
package com.bellenor.controller.business.commands.profile;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonProfile;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Profile;

public class SearchProfileOnlineCommand extends BaseCommand<Profile> {
    private final SearchBy mSearchBy;
    private final String mValue;

    public enum SearchBy {
        ID,
        EMAIL
    }

    public SearchProfileOnlineCommand(SessionController sessionController, SearchBy searchBy, String value) {
        super(sessionController);
        mSearchBy = searchBy;
        mValue = value;
    }

    protected void onExecute() {
        HttpRequest.Builder getBuilder;
        // Any value other than EMAIL, null included, takes the id branch; for example, the value
        // "P1" requests core/v1/profile/P1.
        if (mSearchBy == SearchBy.EMAIL) {
            getBuilder = httpGet("SearchProfileOnline", "core/v1/profile");
            getBuilder.param("email", mValue);
        } else {
            getBuilder = httpGet("SearchProfileOnline", "core/v1/profile/" + mValue);
        }
        new SessionTransaction(getBuilder.build()) {
            protected void onResponseOk(HttpResponse httpResponse) {
                Profile entity = JsonProfile.toEntity(httpResponse.json());
                if (entity == null) {
                    SearchProfileOnlineCommand.this.notifyFailure(8, "server response invalid profile");
                } else {
                    SearchProfileOnlineCommand.this.notifySuccess(entity);
                }
            }

            protected void onResponseError(BellenorError bellenorError) {
                SearchProfileOnlineCommand.this.notifyFailure(bellenorError);
            }
        }.deliver();
    }
}
