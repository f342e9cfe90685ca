/*
 * Asks the server whether the profile has groups, caches the answer in Preferences and completes
 * with a HasGroupsResult carrying the same two values. The request runs asynchronously. onResponse
 * either stores the values and completes, or fails with code 8 when the body cannot be parsed.
 * Transport errors go to onRequestFailed.
 */
package com.bellenor.controller.business.commands;

import androidx.annotation.Keep;

import com.bellenor.controller.command.AbstractCommand;
import com.bellenor.controller.command.CommandContext;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.engine.RequestResponse;
import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.controller.engine.RequestTask;
import com.bellenor.controller.events.commands.results.HasGroupsResult;
import com.bellenor.model.storages.Preferences;
import com.bellenor.utils.JsonUtils;

import java.util.Arrays;

public class CheckHasGroupsCommand extends AbstractCommand {

    public CheckHasGroupsCommand(int commandId, CommandContext commandContext) {
        super(commandId, commandContext);
    }

    @Override
    protected boolean isSilent() {
        return true;
    }

    @Override
    protected void onExecute() {
        RequestSpec spec = RequestSpec.get("CheckHasGroups", "profile/hasGroups");

        RequestTask task = new RequestTask(getContext(), getEngine(), spec, false, 10) {

            @Override
            protected void onResponse(RequestResponse response) {
                JsonResult jsonResult;
                try {
                    jsonResult = JsonUtils.getInstance().fromJson(response.getJson(), JsonResult.class);
                } catch (Throwable t) {
                    CheckHasGroupsCommand.this.logError("invalid json", t);
                    jsonResult = null;
                }
                if (jsonResult != null) {
                    Preferences prefs = Preferences.getInstance();
                    // Preferences are written before completion, so code reacting to the result
                    // already reads the new values; if the key is missing, the boolean keeps
                    // Java's default false.
                    prefs.putBoolean("profile_has_groups", jsonResult.profileHasGroups);
                    // A null array is stored as null rather than as an empty list.
                    prefs.putStringList("contact_points_with_groups", jsonResult.contactPointsWithGroups != null ? Arrays.asList(jsonResult.contactPointsWithGroups) : null);
                    CheckHasGroupsCommand.this.completeWithResult(new HasGroupsResult(jsonResult.profileHasGroups, jsonResult.contactPointsWithGroups));
                } else {
                    CheckHasGroupsCommand.this.fail(8, "unknown error");
                }
            }

            @Override
            protected void onFailure(RequestError error) {
                CheckHasGroupsCommand.this.onRequestFailed(error);
            }
        };
        task.start();
    }

    @Keep
    public static class JsonResult {
        public boolean profileHasGroups;
        public String[] contactPointsWithGroups;
    }

}
