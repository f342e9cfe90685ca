package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonMembership;
import com.bellenor.controller.business.processes.SaveGroupProfilesProcess;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.UpdateMembershipResult;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.mapper.GroupMapper;
import com.bellenor.sdk.domain.usecase.usertodo.CompleteGroupTodoUseCase;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpdateMembershipCommand extends BaseCommand<UpdateMembershipResult> {

    /**
     * Each flag is a distinct bit, so flags combine with |. For example, FIRST_NAME | EMAIL is 2 |
     * 16 = 18, and updateField then tests each bit against that mask.
     */
    public static final int UPDATE_FIELD_FIRST_NAME = 1 << 1;
    public static final int UPDATE_FIELD_LAST_NAME = 1 << 2;
    public static final int UPDATE_FIELD_PHONE_NUMBER = 1 << 3;
    public static final int UPDATE_FIELD_EMAIL = 1 << 4;
    public static final int UPDATE_FIELD_GUARDIANS = 1 << 5;
    public static final int UPDATE_FIELD_SUBGROUPS = 1 << 6;
    public static final int UPDATE_FIELD_DATE_OF_BIRTH = 1 << 7;
    public static final int UPDATE_FIELD_ADDRESS = 1 << 8;
    public static final int UPDATE_FIELD_CUSTOM_FIELDS = 1 << 9;
    public static final int UPDATE_FIELD_ADMIN_ROLES = 1 << 10;
    public static final int UPDATE_FIELD_AS_MEMBER = 1 << 11;
    public static final int UPDATE_FIELD_GENDER = 1 << 12;
    public static final int UPDATE_FIELD_COUNTRY = 1 << 13;
    public static final int UPDATE_FIELD_NATIONALITY = 1 << 14;

    /**
     * All bits are set, so updateField returns true for every flag.
     */
    public static final int UPDATE_FIELD_ALL = ~0;

    /**
     * The sets drop duplicate gids from the caller's collections. A null collection leaves its set
     * empty, which still sends an empty array when the matching flag is on.
     */
    private final Set<String> mSubgroups = new HashSet<>();
    private final Set<String> mAdminRoles = new HashSet<>();
    private final Membership mMembership;
    /**
     * Boxed so that null can mean no follow-up fetch; a non-null value is handed on to
     * RetrieveMemberMissingSpondsCommand.
     */
    private final Boolean mFetchMissingSpondsInMainGroup;
    private final int mFieldsMask;

    /**
     * @param subgroups
     *         non-null to update.
     * @param adminRoles
     *         non-null to update.
     * @param fields
     *         one or more UPDATE_FIELD_XXX or UPDATE_FIELD_ALL.
     * @param fetchMissingSponds
     *         non-null to fetch missing Bellenor events/series after updating the membership.
     */
    public UpdateMembershipCommand(SessionController controller, Membership membership, Collection<String> subgroups,
            Collection<String> adminRoles, int fields, Boolean fetchMissingSponds) {
        super(controller);
        // The command keeps the object returned by clone(), and onExecute may later set its group
        // gid.
        mMembership = (Membership) membership.clone();
        if (subgroups != null) {
            mSubgroups.addAll(subgroups);
        }
        if (adminRoles != null) {
            mAdminRoles.addAll(adminRoles);
        }
        mFieldsMask = fields;
        mFetchMissingSpondsInMainGroup = fetchMissingSponds;
    }

    private HttpRequest buildRequest(Membership membership) {
        // Always a POST to the group's member collection; the member is identified by the id
        // property in the body rather than in the path.
        HttpRequest.Builder builder = httpPost("UpdateGroupMember", "core/v1/group/" + membership.getGroupGid() + "/member");
        JsonObject in = new JsonObject();
        in.addProperty("id", membership.getGid());

        // When Self.check accepts the membership's profile gid, phone and email are left out of
        // the body even if their flags are set.
        boolean isMe = Self.check(membership.getProfileGid());

        if (updateField(UPDATE_FIELD_FIRST_NAME)) {
            in.addProperty("firstName", StringUtils.notNull(mMembership.getFirstName()));
        }
        if (updateField(UPDATE_FIELD_LAST_NAME)) {
            in.addProperty("lastName", StringUtils.notNull(mMembership.getLastName()));
        }
        boolean noPhone = false;
        if (updateField(UPDATE_FIELD_PHONE_NUMBER)) {
            if (!isMe) {
                // noPhone becomes true only when the phone flag is set, Self.check rejected the
                // profile, and the phone text is empty. noEmail follows the same rule, so the
                // profile is cleared only when both hold.
                in.addProperty("phoneNumber", StringUtils.notEmpty(mMembership.getPhoneNumber()));
                noPhone = TextUtils.isEmpty(mMembership.getPhoneNumber());
            }
        }
        boolean noEmail = false;
        if (updateField(UPDATE_FIELD_EMAIL)) {
            if (!isMe) {
                in.addProperty("email", StringUtils.notEmpty(mMembership.getEmail()));
                noEmail = TextUtils.isEmpty(mMembership.getEmail());
            }
        }
        if (noPhone && noEmail) { // neither phone nor email left: clear the profile link
            in.addProperty("profile", (String) null);
        }
        if (updateField(UPDATE_FIELD_DATE_OF_BIRTH)) {
            in.addProperty("dateOfBirth", mMembership.getDateOfBirth());
        }
        if (updateField(UPDATE_FIELD_ADDRESS)) {
            Address address = mMembership.getAddress();
            if (address != null) {
                JsonArray array = new JsonArray();
                for (String line : address.toArray()) {
                    array.add(line);
                }
                in.add("address", array);
            } else {
                // Gson stores a null element as JSON null, so the key is present with a null
                // value. This differs from leaving the key out when the flag is off.
                in.add("address", null);
            }
        }
        if (updateField(UPDATE_FIELD_GENDER)) {
            String gender = mMembership.getGender();
            // Empty gender, country and nationality are skipped entirely, so these three flags
            // never send an empty or null value.
            if (!TextUtils.isEmpty(gender)) {
                in.addProperty("gender", gender);
            }
        }
        if (updateField(UPDATE_FIELD_COUNTRY)) {
            String country = mMembership.getCountry();
            if (!TextUtils.isEmpty(country)) {
                in.addProperty("country", country);
            }
        }
        if (updateField(UPDATE_FIELD_NATIONALITY)) {
            String nationality = mMembership.getNationality();
            if (!TextUtils.isEmpty(nationality)) {
                in.addProperty("nationality", nationality);
            }
        }
        if (updateField(UPDATE_FIELD_CUSTOM_FIELDS)) {
            CustomMemberFields fields = mMembership.getFields();
            if (fields != null) {
                in.add("fields", GroupMapper.toJsonObject(fields, true));
            } else {
                // With no custom fields an empty object is sent rather than leaving the key out.
                in.add("fields", new JsonObject());
            }
        }
        if (updateField(UPDATE_FIELD_GUARDIANS)) {
            JsonArray jsonGuardians = new JsonArray();
            // A null guardian list still sends an empty array, so the guardians key is always
            // present when its flag is on.
            if (mMembership.getGuardians() != null) {
                for (Guardian one : mMembership.getGuardians()) {
                    jsonGuardians.add(JsonMembership.JsonGuardian.from(one));
                }
            }
            in.add("guardians", jsonGuardians);
        }
        if (updateField(UPDATE_FIELD_SUBGROUPS)) {
            JsonArray array = new JsonArray();
            for (String gid : mSubgroups) {
                array.add(gid);
            }
            in.add("subGroups", array);
        }
        if (updateField(UPDATE_FIELD_ADMIN_ROLES)) {
            JsonArray array = new JsonArray();
            for (String roleGid : mAdminRoles) {
                array.add(roleGid);
            }
            in.add("roles", array);
        }
        if (updateField(UPDATE_FIELD_AS_MEMBER)) {
            in.addProperty("respondent", membership.isMember());
        }

        builder.body(in);
        return builder.build();
    }

    private void retrieveMissingSponds(final Membership result, Set<String> oldSubgroups) {
        // With subgroups updated, the new set is passed as current and the stored set as previous.
        // Otherwise the stored set is current and no previous set is passed.
        final Set<String> subgroups = updateField(UPDATE_FIELD_SUBGROUPS) ? mSubgroups : oldSubgroups;
        final Set<String> previousSubgroups = updateField(UPDATE_FIELD_SUBGROUPS) ? oldSubgroups : null;
        final RetrieveMemberMissingSpondsCommand missing = new RetrieveMemberMissingSpondsCommand(getController(), result.getGroupGid(),
                subgroups, previousSubgroups, result.getGid(), mFetchMissingSpondsInMainGroup);
        // Success is reported whatever error the fetch passes in, along with whatever bellenor and
        // series lists the fetch command holds.
        launch(missing, error ->
                notifySuccess(new UpdateMembershipResult(result, missing.getBellenorList(), missing.getSeriesList())));
    }

    private boolean updateField(int field) {
        // A nonzero intersection means the flag was requested. With a mask of 0 the body holds
        // only the id.
        return (mFieldsMask & field) != 0;
    }

    @Override
    protected void onExecute() {
        // Both validation failures use code 12 and return before any request is sent.
        if (TextUtils.isEmpty(mMembership.getGid())) {
            notifyFailure(12, "invalid parameters");
            return;
        }
        // The stored record supplies the group gid when the caller left it empty. It also supplies
        // the before-values that are compared with the reply.
        final Membership previous = DaoManager.getMembershipDao().get(mMembership.getGid(), 0);
        if (previous == null) {
            notifyFailure(12, "invalid member");
            return;
        }
        if (TextUtils.isEmpty(mMembership.getGroupGid())) {
            mMembership.setGroupGid(previous.getGroupGid());
        }

        final boolean wasMember = previous.isMember();
        final boolean wasAdmin = previous.isAdmin();
        final String groupGid = mMembership.getGroupGid();
        // Read before the request goes out, so it holds the subgroups stored before this update;
        // they are passed on when fetching missing events.
        final Set<String> oldSubgroups = DaoManager.getMembershipDao().getSubgroupGids(groupGid, mMembership.getGid());

        HttpRequest request = buildRequest(mMembership);
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                Membership result = SaveMemberProcess.saveMember(groupGid, response.json());
                if (result != null) {
                    // it's possible to delete todo in this case
                    if (!result.isBehalfByMe() && result.isContactable()) {
                        CompleteGroupTodoUseCase.CompleteType completeType = null;
                        if (!wasAdmin && result.isAdmin()) {
                            completeType = CompleteGroupTodoUseCase.CompleteType.ADMIN_INVITED;
                        } else if (!wasMember && result.isMember()) {
                            completeType = CompleteGroupTodoUseCase.CompleteType.MEMBER_INVITED;
                        }
                        if (completeType != null) {
                            getController().launchUseCase(new CompleteGroupTodoUseCase(completeType, groupGid));
                        }
                    }

                    ArrayList<String> profileGids = new ArrayList<>();
                    // A profile event is dispatched only when saveMemberProfiles returns a
                    // positive count, and it carries the gids collected into the list.
                    if (SaveGroupProfilesProcess.saveMemberProfiles(result, profileGids) > 0) {
                        dispatchEvent(new ProfilesChangedEvent(profileGids));
                    }
                    List<UnsolvedChange> unsolvedChanges = new ArrayList<>();
                    if (!TextUtils.equals(result.getProfileGid(), previous.getProfileGid())) {
                        unsolvedChanges.add(new UnsolvedChange.MembershipProfileChanged(groupGid, result.getGid(), result.getProfileGid(), previous.getProfileGid()));
                    }
                    // The group-changed entry depends on which flags were requested, not on
                    // whether those values actually differ; with UPDATE_FIELD_ALL it is always
                    // added.
                    if (((mFieldsMask & UPDATE_FIELD_GUARDIANS) != 0)
                            || ((mFieldsMask & UPDATE_FIELD_SUBGROUPS) != 0)
                            || ((mFieldsMask & UPDATE_FIELD_ADMIN_ROLES) != 0)
                            || ((mFieldsMask & UPDATE_FIELD_AS_MEMBER) != 0)) {
                        unsolvedChanges.add(new UnsolvedChange.GroupChanged(groupGid));
                    }
                    if (!unsolvedChanges.isEmpty()) {
                        SubmitUnsolvedChangesProcess.submit(unsolvedChanges);
                    }
                    dispatchEvent(new GroupChangedEvent(groupGid));

                    // Without the fetch flag, or when the result is not a member, success carries
                    // null event and series lists.
                    if (result.isMember() && (mFetchMissingSpondsInMainGroup != null)) {
                        retrieveMissingSponds(result, oldSubgroups);
                    } else {
                        notifySuccess(new UpdateMembershipResult(result, null, null));
                    }
                } else {
                    // A successful HTTP reply whose saveMember result is null is reported as
                    // failure code 8.
                    notifyFailure(8, "unknown error");
                }
            }
        }.deliver();
    }
}
