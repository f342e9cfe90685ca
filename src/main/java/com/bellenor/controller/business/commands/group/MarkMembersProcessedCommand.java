/*
 * Marks group members as processed, first on the server and then locally. Given member gids are
 * sent as they are. With none given, the command first collects this group's stored memberships
 * that are members and still need processing, and succeeds without a request if there are none.
 * After a good response, need_process is set to false on each listed membership and one group
 * changed event is dispatched.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MarkMembersProcessedCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    /**
     * Filled by the constructor or, if that left it empty, by the local query in onExecute. The
     * same list is both sent and updated.
     */
    private final List<String> mMemberGids = new ArrayList<>();

    public MarkMembersProcessedCommand(SessionController controller,
                                       String groupGid,
                                       Collection<String> memberGids) {
        super(controller);
        this.mGroupGid = groupGid;
        if (memberGids != null) {
            mMemberGids.addAll(memberGids);
        }
    }

    private HttpRequest buildRequest() {
        JsonArray jsonArray = new JsonArray();
        for (String str : mMemberGids) {
            jsonArray.add(str);
        }
        return httpPost("MarkMembersProcessed", "core/v1/group/" + mGroupGid + "/members/markProcessed")
                .body(jsonArray)
                .build();
    }

    private void markMembersProcessed() {
        ContentValues values = new ContentValues(1);
        values.put("need_process", false);

        for (String memberGid : mMemberGids) {
            // Update counts are ignored, and the event below is dispatched even when no row
            // changed.
            DaoManager.getMembershipDao().update(memberGid, values);
        }

        dispatchEvent(new GroupChangedEvent(mGroupGid));
    }

    @Override
    protected void onExecute() {
        if (mMemberGids.isEmpty()) {
            // No members given: mark all members of the group that still need processing
            String selection = "group_gid=? AND member AND need_process";
            List<Membership> list = DaoManager.getMembershipDao().query()
                    .selection(selection)
                    .selectionArgs(new String[]{mGroupGid})
                    .executeAsList();
            // A null or empty result means nothing to mark, so the command succeeds without a
            // server call.
            if (list == null || list.isEmpty()) {
                notifySuccess();
                return;
            }
            for (Membership row : list) {
                mMemberGids.add(row.getGid());
            }
        }

        new SessionTransaction(buildRequest()) {
            @Override
            protected void onResponseError(BellenorError e) {
                notifyFailure(e);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                markMembersProcessed();
                notifySuccess();
            }
        }.deliver();
    }
}
