/*
 * Approves a pending membership request. It loads the request from the local store and posts an
 * approve call for its group. On a good response it saves the returned member, deletes the local
 * request, queues a group change and dispatches a group changed event. When the approval makes a
 * new member who had no earlier membership, it chains a second command that fetches the sponds
 * they missed, and reports success once that finishes. Otherwise it reports success at once with
 * null lists.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.ApproveMembershipRequestResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.HashSet;
import java.util.Set;

public class ApproveMembershipRequestCommand extends BaseCommand<ApproveMembershipRequestResult> {

    private final String mMembershipRequestGid;
    /**
     * Copy of the subgroup gids passed in, so a null set leaves it empty. The same set goes into
     * the request body and into the missing-sponds fetch.
     */
    private final HashSet<String> mSubgroups = new HashSet<>();

    public ApproveMembershipRequestCommand(SessionController controller,
                                           String membershipRequestGid,
                                           Set<String> subgroups) {
        super(controller);
        this.mMembershipRequestGid = membershipRequestGid;
        if (subgroups != null) {
            this.mSubgroups.addAll(subgroups);
        }
    }

    private HttpRequest buildRequest(MembershipRequest membershipRequest) {
        JsonObject json = new JsonObject();
        // With no subgroups the body is sent as an empty object, {}, instead of
        // {"subGroups":[...]}.
        if (!mSubgroups.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            for (String str : mSubgroups) {
                jsonArray.add(str);
            }
            json.add("subGroups", jsonArray);
        }
        // The URL uses the stored request's group gid and its own gid, not the gid the command was
        // built with.
        return httpPost("ApproveMembershipRequest",
                "core/v1/group/" + membershipRequest.getGroupGid() +
                "/membershipRequest/" + membershipRequest.getGid() +
                "/approve")
                .body(json)
                .build();
    }

    private void retrieveMissingSponds(final Membership membership) {
        // Fetches sponds for the membership's group and member, limited to the same subgroups used
        // for the approval.
        final RetrieveMemberMissingSpondsCommand command =
                new RetrieveMemberMissingSpondsCommand(
                        getController(),
                        membership.getGroupGid(),
                        mSubgroups,
                        null,
                        membership.getGid(),
                        true);

        // Success is only reported from this callback, after the fetch, so the result carries the
        // command's bellenor and series lists.
        launch(command, e -> {
            notifySuccess(new ApproveMembershipRequestResult(
                    membership,
                    command.getBellenorList(),
                    command.getSeriesList()));
        });
    }

    @Override
    protected void onExecute() {
        MembershipRequest membershipRequest = DaoManager.getMembershipRequestDao().get(
                mMembershipRequestGid, 0);
        if (membershipRequest == null) {
            notifyFailure(8, "failed to find membership request");
            return;
        }

        // Read before the request is sent. A request that already carries a membership gid belongs
        // to someone who already had a membership, so no missed sponds are fetched for them.
        boolean isExistingMember = !TextUtils.isEmpty(membershipRequest.getMembershipGid());
        // Kept in a local so the callback can still name the group after the request row is
        // deleted.
        final String groupGid = membershipRequest.getGroupGid();

        enqueue(buildRequest(membershipRequest), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError e) {
                // A 404 also triggers the new-activities sync, and the error is still reported as
                // a failure.
                if (e.getCode() == 404) {
                    SyncManager.trigger("SyncNewActivities");
                }
                notifyFailure(e);
            }

            @Override
            public void onResponse(HttpResponse response) {
                // A null result from saveMember leads to the generic failure code 8 below, and
                // nothing local is changed.
                Membership membership = SaveMemberProcess.saveMember(groupGid, response.json());
                if (membership != null) {
                    // Cleanup runs only after the member is saved: the request row is deleted, a
                    // group change is queued and listeners are told, all before any result is
                    // reported.
                    DaoManager.getMembershipRequestDao().delete(mMembershipRequestGid);
                    SubmitUnsolvedChangesProcess.submit(new UnsolvedChange.GroupChanged(groupGid));
                    dispatchEvent(new GroupChangedEvent(groupGid));

                    /*
                     * A member without a previous membership also gets the sponds
                     * missed before approval.
                     */
                    if (membership.isMember() && !isExistingMember) {
                        retrieveMissingSponds(membership);
                    } else {
                        notifySuccess(new ApproveMembershipRequestResult(membership, null, null));
                    }

                } else {
                    notifyFailure(8, "unknown error");
                }
            }
        });
    }
}
