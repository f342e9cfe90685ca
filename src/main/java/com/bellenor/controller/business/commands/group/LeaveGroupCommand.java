/*
 * Sends a PUT asking the server to remove the current user from one group. On success, or on a
 * 404, it clears all of that group's local data before reporting success. Any other error is
 * reported as failure and leaves local data in place.
 */
package com.bellenor.controller.business.commands.group;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;

import java.util.Locale;

public class LeaveGroupCommand extends BaseCommand<Void> {

    private final String mGroupGid;

    public LeaveGroupCommand(SessionController controller, String groupGid) {
        super(controller);
        mGroupGid = groupGid;
    }

    @Override
    protected void onExecute() {
        final HttpRequest request = httpPut("LeaveGroup", String.format(Locale.US, "core/v1/group/%s/leave", mGroupGid)).build();
        new SessionTransaction(request) {
            @Override
            protected void onResponseOk(HttpResponse response) {
                onFinish(null);
            }

            @Override
            protected void onResponseError(BellenorError error) {
                onFinish(error);
            }

            // a 404 means the membership is already gone, so the local group is cleared as well
            private void onFinish(BellenorError error) {
                if (error == null || error.getCode() == 404) {
                    // Runs synchronously before notifySuccess, so listeners see the group already
                    // gone. bySelf true is forwarded into the resulting GroupDeletedEvent.
                    new ClearLocalGroupCommand(mGroupGid, true).execute();
                    LeaveGroupCommand.this.notifySuccess();
                } else {
                    LeaveGroupCommand.this.notifyFailure(error);
                }
            }
        }.deliver();
    }
}
