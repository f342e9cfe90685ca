/*
 * Sends one member's date of birth to the server as a PUT on that member's dob field, then copies
 * the confirmed value into the local membership table and signals listeners. onExecute builds the
 * request, and the anonymous SessionTransaction sends the reply either to notifyFailure or to the
 * local update followed by notifySuccess.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonMembership;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.utils.JsonUtils;

public class UpdateMemberDobCommand extends BaseCommand<Void> {

    private final String mGroupGid;
    private final String mMemberGid;
    private final String mDateOfBirth;

    public UpdateMemberDobCommand(SessionController controller, String groupGid, String memberGid,
            String dateOfBirth) {
        super(controller);
        mGroupGid = groupGid;
        mMemberGid = memberGid;
        // A null date is replaced by an empty string, so mDateOfBirth is never null when the
        // request body is built.
        mDateOfBirth = (dateOfBirth == null ? "" : dateOfBirth);
    }

    private HttpRequest buildRequest() {
        HttpRequest.Builder builder = httpPut("UpdateMemberDob", "core/v1/group/" + mGroupGid + "/member/" + mMemberGid + "/field/field_member_dob");

        builder.body(JsonUtils.toJsonObject("value", mDateOfBirth));
        return builder.build();
    }

    @Override
    protected void onExecute() {
        HttpRequest request = buildRequest();
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                Membership result = JsonMembership.toEntity(mGroupGid, response.json());
                // The response is only parsed here, not saved as a whole; if parsing yields no
                // membership, the value that was sent is written instead.
                String dateOfBirth = (result == null) ? mDateOfBirth : result.getDateOfBirth();
                ContentValues values = new ContentValues(1);
                values.put("date_of_birth", dateOfBirth);
                // The group event fires only when the update reports at least one changed row for
                // this member, but success is reported either way.
                if (DaoManager.getMembershipDao().update(mMemberGid, values) > 0) {
                    dispatchEvent(new GroupChangedEvent(mGroupGid));
                }
                notifySuccess();
            }
        }.deliver();
    }
}
