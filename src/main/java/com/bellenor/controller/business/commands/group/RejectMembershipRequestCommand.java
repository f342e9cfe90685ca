/*
 * Rejects a pending membership request. It looks the request up locally and fails with code 8 if
 * it isn't stored. Otherwise it posts a reject call with an empty body to the request's group, and
 * on success deletes the local request row.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

public class RejectMembershipRequestCommand extends BaseCommand<Void> {

    private final String mMembershipRequestGid;

    public RejectMembershipRequestCommand(SessionController controller,
                                          String membershipRequestGid) {
        super(controller);
        this.mMembershipRequestGid = membershipRequestGid;
    }

    private HttpRequest buildRequest(MembershipRequest membershipRequest) {
        HttpRequest.Builder builder = httpPost("RejectMembershipRequest",
                "core/v1/group/" + membershipRequest.getGroupGid() +
                "/membershipRequest/" + membershipRequest.getGid() +
                "/reject");
        builder.body(new JsonObject());
        return builder.build();
    }

    @Override
    protected void onExecute() {
        MembershipRequest membershipRequest = DaoManager.getMembershipRequestDao().get(
                mMembershipRequestGid, 0);
        if (membershipRequest == null) {
            notifyFailure(8, "failed to find membership request");
            return;
        }

        // Kept in a local so the callback can still name the group after the row is deleted.
        final String groupGid = membershipRequest.getGroupGid();

        new SessionTransaction(buildRequest(membershipRequest)) {
            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // The event is dispatched only when a row was actually deleted, but success is
                // reported either way, so a request already gone locally still counts as rejected.
                int affected = DaoManager.getMembershipRequestDao().delete(mMembershipRequestGid);
                if (affected > 0) {
                    dispatchEvent(new GroupChangedEvent(groupGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}
