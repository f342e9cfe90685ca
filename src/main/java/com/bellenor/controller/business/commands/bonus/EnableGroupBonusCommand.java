/*
 * Enables a bonus for one group by sending a PUT with an empty JSON body to the group's bonus
 * path. On a good response it sets bonus_enabled on the group's local row and, only when a row
 * changed, dispatches a group-changed event and a bonus-supported-groups event. When asked to
 * start supporting, it then delegates to StartSupportingGroupBonusCommand and reports success only
 * after that delegate ends without error. The success result carries a count of profiles found
 * among the group's memberships and their guardians, leaving out those marked as self.
 */
package com.bellenor.controller.business.commands.bonus;

import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.fundraising.bonus.BonusSupportedGroupsChangedEvent;
import com.bellenor.controller.events.groups.GroupChangedEvent;
import com.bellenor.controller.results.EnableGroupBonusResult;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;

public class EnableGroupBonusCommand extends BaseCommand<EnableGroupBonusResult> {

    /**
     * Used both in the request path and as the key of the local group row.
     */
    private final String mGroupGid;
    /**
     * When true, success waits on a second, delegated command.
     */
    private final boolean mStartSupporting;

    public EnableGroupBonusCommand(SessionController controller, String groupGid, boolean startSupporting) {
        super(controller);

        mGroupGid = groupGid;
        mStartSupporting = startSupporting;
    }

    @Override
    protected boolean isOutbound() {
        return true;
    }

    @Override
    protected void onExecute() {
        // For example, a gid of "g1" gives "core/v1/group/g1/bonus".
        String path = "core/v1/group/" + mGroupGid + "/bonus";
        HttpRequest request = httpPut("EnableGroupBonus", path)
                .body(new JsonObject()).build();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                ContentValues changes = new ContentValues(1);
                changes.put("bonus_enabled", true);
                // The update returns the number of rows changed, so a group not stored locally
                // gets no events but the command still goes on to success.
                if (DaoManager.getGroupDao().update(mGroupGid, changes) > 0) {
                    dispatchEvent(new GroupChangedEvent(mGroupGid));
                    dispatchEvent(new BonusSupportedGroupsChangedEvent());
                }

                // The local flag is written before delegating, so if starting support fails the
                // group stays marked enabled locally while the failure is reported.
                if (mStartSupporting) {
                    startSupporting();
                } else {
                    onSuccess();
                }
            }
        }.deliver();
    }

    private void startSupporting() {
        BaseCommand<?> cmd = new StartSupportingGroupBonusCommand(getController(), mGroupGid);
        // A null error means the delegate succeeded and the count is built; any other error is
        // forwarded as this command's failure.
        cmd.setCompletionListener(error -> {
            if (error == null) {
                onSuccess();
            } else {
                notifyFailure(error);
            }
        });
        delegate(cmd);
    }

    private void onSuccess() {
        // 1 loads the group together with its memberships
        Group group = DaoManager.getGroupDao().get(mGroupGid, 1);
        int totalCount = 0;
        if (group != null && group.getMemberships() != null) {
            for (Membership membership : group.getMemberships()) {
                // Example: membership A is self with a profile (not counted), membership B has a
                // profile and is not self (+1), and B's guardians are one non-self profile (+1)
                // and one self profile (not counted), so the total is 2.
                if (membership.hasProfile() && !membership.isSelf()) {
                    totalCount += 1;
                }
                // Guardians are read only when the count is above zero, so getGuardians is not
                // called for memberships without guardians.
                int guardianCount = membership.getGuardiansCount();
                if (guardianCount > 0) {
                    for (Guardian guardian : membership.getGuardians()) {
                        if (guardian.hasProfile() && !guardian.isSelf()) {
                            totalCount += 1;
                        }
                    }
                }
            }
        }
        // A missing group or a null membership list yields a count of 0.
        notifySuccess(new EnableGroupBonusResult(totalCount, null));
    }

}
