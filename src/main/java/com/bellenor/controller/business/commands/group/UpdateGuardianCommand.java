/*
 * Edits one guardian of a group membership and saves the result on the server. The caller's
 * guardian is cloned and a bit mask picks which of its fields to copy. onExecute loads the stored
 * guardian, its membership and its group, applies the selected fields and posts the membership's
 * full guardian list. An accepted reply is saved locally, events are dispatched and an unsolved
 * group change is submitted.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonMembership;
import com.bellenor.controller.business.processes.SaveGroupProfilesProcess;
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;

import java.util.ArrayList;
import java.util.Locale;

public class UpdateGuardianCommand extends BaseCommand<Void> {

    public static final int UPDATE_FIELD_FIRST_NAME = 0x01;
    public static final int UPDATE_FIELD_LAST_NAME = 0x02;
    /**
     * Masks can be combined with |. UPDATE_FIELD_NAME is 0x03 and UPDATE_FIELD_CONTACT_POINT is
     * 0x0C; UPDATE_FIELD_ALL is -1, so every bit is set and every field is selected.
     */
    public static final int UPDATE_FIELD_NAME = UPDATE_FIELD_FIRST_NAME | UPDATE_FIELD_LAST_NAME;
    public static final int UPDATE_FIELD_EMAIL = 0x08;
    public static final int UPDATE_FIELD_PHONE_NUMBER = 0x04;
    public static final int UPDATE_FIELD_CONTACT_POINT = UPDATE_FIELD_EMAIL | UPDATE_FIELD_PHONE_NUMBER;
    public static final int UPDATE_FIELD_ALL = -1;

    private final int mFieldsMask;
    /**
     * Holds the clone of the caller's values until applyChanges, and afterwards holds the stored
     * guardian with those values merged in.
     */
    private Guardian mGuardian;

    public UpdateGuardianCommand(SessionController controller, Guardian guardian, int fieldsMask) {
        super(controller);
        // Cloning keeps later changes the caller makes to its own object out of this command.
        mGuardian = (Guardian) guardian.clone();
        mFieldsMask = fieldsMask;
    }

    private boolean updateField(int fieldType) {
        // True when any bit of fieldType is in the mask. For example, mask 0x01 selects the first
        // name only, and 0x04 & 0x01 is 0.
        return (fieldType & mFieldsMask) != 0;
    }

    private void applyChanges(Guardian guardian) {
        if (updateField(UPDATE_FIELD_PHONE_NUMBER)) {
            // Changing the phone or email unlinks the guardian from its profile, so a new contact
            // point is not tied to the old profile.
            guardian.setProfile(null);
            guardian.setProfileGid(null);
            guardian.setPhoneNumber(mGuardian.getPhoneNumber());
        }
        if (updateField(UPDATE_FIELD_EMAIL)) {
            guardian.setProfile(null);
            guardian.setProfileGid(null);
            guardian.setEmail(mGuardian.getEmail());
        }
        if (updateField(UPDATE_FIELD_FIRST_NAME)) {
            guardian.setFirstName(mGuardian.getFirstName());
        }
        if (updateField(UPDATE_FIELD_LAST_NAME)) {
            guardian.setLastName(mGuardian.getLastName());
        }
        // From here on mGuardian is the stored record with the selected fields overwritten;
        // unselected fields keep their database values.
        mGuardian = guardian;
    }

    private HttpRequest buildRequest(Group group, Membership membership) {
        HttpRequest.Builder builder = httpPost("UpdateGroupMember", String.format(Locale.US, "core/v1/group/%s/member", group.getGid()));
        JsonObject json = new JsonObject();
        json.addProperty("id", membership.getGid());


        JsonArray jsonGuardians = new JsonArray();

        // Every guardian of the membership is sent, not only the edited one, with the edited entry
        // swapped in by id. A membership with no guardians list sends an empty array.
        if (membership.getGuardians() != null) {
            for (Guardian guardian : membership.getGuardians()) {
                if (guardian.getId() == mGuardian.getId()) {
                    guardian = mGuardian;
                }

                jsonGuardians.add(JsonMembership.JsonGuardian.from(guardian));
            }
        }

        json.add("guardians", jsonGuardians);
        builder.body(json);
        return builder.build();
    }

    @Override
    protected void onExecute() {
        // The id is read from the clone, so the guardian must already exist locally with a
        // positive id; otherwise the command fails with code 12.
        if (mGuardian == null || mGuardian.getId() < 1) {
            notifyFailure(12, "invalid parameters");
            return;
        }
        Guardian oldGuardian = DaoManager.getGuardianDao().get(mGuardian.getId(), 0);
        if (oldGuardian == null) {
            notifyFailure(12, "failed to find guardian");
            return;
        }
        // The membership is loaded with argument 4, the same value used when saving the reply
        // below.
        Membership membership = DaoManager.getMembershipDao().get(oldGuardian.getMembershipGid(), 4);
        if (membership == null) {
            notifyFailure(8, "failed to find membership");
            return;
        }
        Group group = DaoManager.getGroupDao().get(membership.getGroupGid(), 0);
        if (group == null) {
            notifyFailure(8, "failed to find group");
            return;
        }
        // Must run before buildRequest, which looks for mGuardian's id in the membership's
        // guardian list to swap in the changed values.
        applyChanges(oldGuardian);
        //  prepare request
        HttpRequest request = buildRequest(group, membership);
        //  begin transaction
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // The group id is set again on the parsed membership before saving, so the local
                // row links to this group whatever the reply contains.
                Membership savedMembership = JsonMembership.toEntity(group.getGid(), response.json());
                if (savedMembership != null) {
                    savedMembership.setGroupGid(group.getGid());
                    if (DaoManager.getMembershipDao().save(savedMembership, 4)) {
                        ArrayList<String> authors = new ArrayList<>();
                        // A ProfilesChangedEvent is dispatched only when at least one member
                        // profile was saved; the authors list is filled by saveMemberProfiles.
                        if (SaveGroupProfilesProcess.saveMemberProfiles(savedMembership, authors) > 0) {
                            dispatchEvent(new ProfilesChangedEvent(authors));
                        }
                        dispatchEvent(new GroupChangedEvent(group.getGid()));

                        SubmitUnsolvedChangesProcess.submit(new UnsolvedChange.GroupChanged(group.getGid()));

                        notifySuccess();
                        return;
                    }
                }
                // Reached when the reply cannot be parsed or the local save returns false, so a
                // server-side success can still be reported as failure here.
                notifyFailure(8, "unknown error");
            }
        }.deliver();
    }
}
