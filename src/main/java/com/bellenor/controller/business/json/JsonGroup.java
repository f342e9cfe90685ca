/*
 * Turns group JSON into a Group entity tree: scalar fields, contact person, subgroups, roles with
 * permissions, memberships with their subgroup and role relations, membership requests and member
 * field definitions. toEntity(JsonGroup, boolean) does the work, hands nested objects to the other
 * Json* converters and stamps this group's id onto each child. The groupDetails flag decides how
 * absent collections are treated. The JsonElement entry points use the non-details conversion and
 * log any failure, returning null or a partial list.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.MemberFieldsDef;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.model.entities.MembershipRoleRelation;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupRoleType;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.model.group.PrimaryContactType;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class JsonGroup {

    private static final String TAG = "JsonGroup";

    /**
     * Each element goes through toEntity(JsonGroup) with groupDetails false; a failure in any
     * group stops the loop and returns the groups converted so far.
     */
    @Nullable
    public static ArrayList<Group> toEntityArray(@Nullable JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<Group> arrayList = null;

        try {
            JsonGroup[] array = JsonUtils.gson().fromJson(jsonElement, JsonGroup[].class);
            arrayList = new ArrayList<>(array.length);
            for (JsonGroup item : array) {
                arrayList.add(toEntity(item));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return arrayList;
    }

    @NonNull
    public static Group toEntity(JsonGroup group) {
        return toEntity(group, false);
    }

    /**
     * group must be non-null. Only createdTime and organizationType problems are absorbed here;
     * exceptions from the nested converters reach the caller. With groupDetails true, absent
     * subgroups, roles, members and requests leave those properties unset rather than emptied, and
     * no MemberFieldsDef is attached.
     */
    @NonNull
    public static Group toEntity(JsonGroup group, boolean groupDetails) {
        Group _group = new Group();
        _group.setGid(group.id);
        _group.setName(group.name);
        _group.setDescription(group.description);
        _group.setWelcomeMessage(group.welcomeMessage);
        _group.setImageUrl(group.imageUrl);
        _group.setClubGid(group.clubId);
        _group.setClubName(group.clubName);
        // createdTime is first read as a UTC date string; if that throws, it is retried as a plain
        // decimal number, e.g. "1500" gives 1500. If both fail, the timestamp stays unset, and a
        // null or empty string skips both attempts.
        if (!TextUtils.isEmpty(group.createdTime)) {
            try {
                _group.setCreatedTimestamp(DateUtils.utcStringToUtcTimestamp(group.createdTime));
            }
            catch (Exception e) {
                Logger.logw(TAG, "invalid createdTime: " + group.createdTime + ", group: " + group.id);
                try {
                    _group.setCreatedTimestamp(Long.parseLong(group.createdTime));
                }
                catch (Exception ex) {
                    // Ignore
                }
            }
        }
        _group.setClientOutOfDate(group.clientOutOfDate);
        _group.setSharedContactInfo(group.shareContactInfo);
        _group.setContactInfoHidden(group.contactInfoHidden);
        _group.setAllowSmsNag(group.allowSmsNag);
        _group.setBonusEnabled(group.bonusEnabled);
        _group.setActivity(group.activity);
        _group.setSignupUrl(group.signupUrl);
        _group.setSignupCode(group.signupCode);
        _group.setCountryCode(group.countryCode);
        // type is an int on the wire, 0 when the key is absent, and is mapped through
        // GroupType.fromProtocolInt.
        _group.setType(GroupType.fromProtocolInt(group.type));
        // valueOf needs the exact enum constant name; an unrecognized value only logs a warning
        // and leaves the organization type unset, so the rest of the group still converts.
        if (group.organizationType != null) {
            try {
                _group.setOrganizationType(OrganizationType.valueOf(group.organizationType));
            }
            catch (IllegalArgumentException e) {
                Logger.logw(TAG, "unknown organizationType: " + group.organizationType);
            }

        }
        _group.setChatAgeLimit(group.chatAgeLimit);
        // A full contactPerson object takes precedence; the bare contactPersonId is used only when
        // no object is present and the id is non-empty.
        if (group.contactPerson != null) {
            _group.setContactPerson(JsonContactPerson.toEntity(group.contactPerson));
        } else if (!TextUtils.isEmpty(group.contactPersonId)) {
            _group.setContactPersonGid(group.contactPersonId);
        }
        _group.setEventVisibility(EventVisibility.fromProtocol(group.eventVisibility));
        // Only the exact string "phone" selects PHONE; any other value, including null or "Phone",
        // falls back to EMAIL.
        _group.setPrimaryContactType("phone".equals(group.primaryContact) ? PrimaryContactType.PHONE : PrimaryContactType.EMAIL);

        if (group.subGroups != null) {
            ArrayList<Subgroup> subgroupArrayList = new ArrayList<>(group.subGroups.length);
            for (JsonSubgroup json_subgroup : group.subGroups) {
                Subgroup subgroup = JsonSubgroup.toEntity(json_subgroup);
                subgroup.setGroupGid(group.id);
                subgroupArrayList.add(subgroup);
            }
            _group.setSubgroups(subgroupArrayList);
        } else if (!groupDetails) {
            _group.setSubgroups(new ArrayList<>());
        }

        // The role list starts with the built-in member and guardian roles, followed by the JSON
        // roles with orderIndex starting at 2. With three JSON roles the list holds five entries,
        // the JSON ones get orderIndexes 2, 3 and 4, and the first is forced to SUPER_ADMIN. The
        // list is attached to the group before it is filled, so the later additions show through
        // the group.
        if (group.roles != null) {
            ArrayList<GroupRole> roles = new ArrayList<>(group.roles.length + 2);
            _group.setRoles(roles);
            GroupRole memberRole = GroupRole.makeMemberRole(group.id);
            GroupRole guardianRole = GroupRole.makeGuardianRole(group.id);
            roles.add(memberRole);
            roles.add(guardianRole);

            if (group.roles != null) {
                int index = 0;
                for (JsonRole json_role : group.roles) {
                    GroupRole groupRole = JsonRole.toEntity(json_role);
                    groupRole.setGroupGid(group.id);
                    groupRole.setOrderIndex(2 + index);
                    roles.add(groupRole);
                    // index++ == 0 compares before incrementing, so only the first JSON role
                    // matches; its type is overwritten after JsonRole.toEntity has set it.
                    if (index++ == 0) {
                        groupRole.setType(GroupRoleType.SUPER_ADMIN);
                    }
                }
            }
            // Member and guardian permissions are applied only when a roles array exists, because
            // the two built-in roles are created only in this branch; each string is looked up in
            // publishPermissionMap.
            if (group.memberPermissions != null) {
                for (String permission: group.memberPermissions) {
                    memberRole.addPermission(publishPermissionMap.get(permission));
                }
            }
            if (group.guardianPermissions != null) {
                for (String permission: group.guardianPermissions) {
                    guardianRole.addPermission(publishPermissionMap.get(permission));
                }
            }
        } else if (!groupDetails) {
            _group.setRoles(new ArrayList<>());
        }

        // Must run after setGid, since buildMemberships reads the id back through group.getGid()
        // for every membership and relation.
        buildMemberships(_group, group.members, groupDetails);

        if (group.membershipRequests != null) {
            ArrayList<MembershipRequest> requests = new ArrayList<>(group.membershipRequests.length);
            for (JsonMembershipRequest req: group.membershipRequests) {
                MembershipRequest request = JsonMembershipRequest.toEntity(req);
                request.setGroupGid(group.id);
                requests.add(request);
            }
            _group.setMemberRequests(requests);
        } else if (!groupDetails) {
            _group.setMemberRequests(new ArrayList<>());
        }

        // Outside details mode a MemberFieldsDef is always attached, even when address format,
        // default fields and custom fields are all absent, in which case those parts stay unset.
        if (!groupDetails) {
            MemberFieldsDef fieldsDef = new MemberFieldsDef();
            fieldsDef.setGroupGid(group.id);
            if (group.addressFormat != null) {
                fieldsDef.setAddressFormat(Address.Component.Companion.parse(group.addressFormat));
            }
            if (group.defaultFields != null) {
                fieldsDef.setDefaultFields(mapDefaultFields(group.defaultFields));
            }
            if (group.fieldDefs != null) {
                ArrayList<CustomMemberFieldDef> customFields = new ArrayList<>(group.fieldDefs.length);
                for (JsonMemberFieldDef memberFieldDef : group.fieldDefs) {
                    // A missing or unknown field type makes JsonMemberFieldDef.toEntity throw,
                    // which escapes this method and fails the whole group.
                    customFields.add(JsonMemberFieldDef.toEntity(memberFieldDef));
                }
                fieldsDef.setCustomFields(customFields);
            }
            _group.setFieldsDef(fieldsDef);
        }

        _group.setClubLogo(group.clubLogo);
        _group.setAllowPrivatePayoutAccounts(group.allowPrivatePayoutAccounts);
        _group.setAdminsCanAddMembers(group.adminsCanAddMembers);
        return _group;
    }

    /**
     * memberships is null only in details mode with no members; otherwise it is a list, so the add
     * below never meets null. Outside details mode both relation lists start empty; in details
     * mode each stays null until some member needs it, e.g. if no member has subGroups, roles or
     * guardians, both are set to null on the group.
     */
    private static void buildMemberships(Group group, JsonMembership[] members, boolean groupDetails) {
        int imCount = members != null ? members.length : 0;

        ArrayList<Membership> memberships = (groupDetails && members == null) ? null : new ArrayList<Membership>(imCount);
        ArrayList<SubgroupMembershipRelation> subgroupMembershipRelations = null;
        if (!groupDetails) {
            subgroupMembershipRelations = new ArrayList<>();
        }
        ArrayList<MembershipRoleRelation> membershipRoleRelations = null;
        if (!groupDetails) {
            membershipRoleRelations = new ArrayList<>();
        }
        if (members != null) {
            for (JsonMembership member : members) {
                Membership membership = JsonMembership.toEntity(group.getGid(), member);
                memberships.add(membership);
                if (member.subGroups != null) {
                    if (subgroupMembershipRelations == null) {
                        subgroupMembershipRelations = new ArrayList<>();
                    }
                    // Each subgroup id listed on the member yields one relation built from the
                    // group id, the membership id and that subgroup id.
                    for (String subgroupId : member.subGroups) {
                        SubgroupMembershipRelation relation = SubgroupMembershipRelation.create(group.getGid(), membership.getGid(), subgroupId);
                        relation.setGroupGid(group.getGid());
                        subgroupMembershipRelations.add(relation);
                    }
                }
                // bulkCreate receives only member.roles, which may be null, yet runs whenever any
                // of roles, subGroups or guardians is present; it is given the shared
                // membershipRoleRelations list.
                if (member.roles != null || member.subGroups != null || member.guardians != null) {
                    if (membershipRoleRelations == null) {
                        membershipRoleRelations = new ArrayList<>();
                    }
                    MembershipRoleRelation.bulkCreate(group, membership, member.roles, membershipRoleRelations);
                }
            }
        }

        group.setMemberships(memberships);
        group.setSubgroupMembershipRelations(subgroupMembershipRelations);
        group.setMembershipRoleRelations(membershipRoleRelations);
    }

    /**
     * Uses the non-details conversion; a null element returns null with a warning, and any parse
     * or conversion failure is logged and also yields null.
     */
    @Nullable
    public static Group toEntity(@Nullable JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        Group group = null;
        try {
            JsonGroup _group = JsonUtils.gson().fromJson(jsonElement, JsonGroup.class);
            group = toEntity(_group);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return group;
    }

    /**
     * Maps the wire names "events", "posts", "polls" and "payments" to their publish permissions;
     * it is filled once in the static block and only read afterwards.
     */
    private static final Map<String, GroupPermission> publishPermissionMap;

    static {
        publishPermissionMap = new HashMap<>();
        publishPermissionMap.put("events", GroupPermission.PUBLISH_EVENTS);
        publishPermissionMap.put("posts", GroupPermission.PUBLISH_POSTS);
        publishPermissionMap.put("polls", GroupPermission.PUBLISH_POLLS);
        publishPermissionMap.put("payments", GroupPermission.PUBLISH_PAYMENTS);
    }

    /**
     * The seven arguments are positional, so their order must match the DefaultMemberFieldsDef
     * constructor; an entry missing from the JSON is passed as null.
     */
    public static DefaultMemberFieldsDef mapDefaultFields(@NonNull JsonDefaultFields fields) {
        return new DefaultMemberFieldsDef(
                mapDefaultMemberField(fields.field_member_dob),
                mapDefaultMemberField(fields.field_member_address),
                mapDefaultMemberField(fields.field_member_guardian),
                mapDefaultMemberField(fields.field_member_country),
                mapDefaultMemberField(fields.field_member_nationality),
                mapDefaultMemberField(fields.field_member_gender),
                mapDefaultMemberField(fields.field_member_bellenor_id)
        );
    }

    /**
     * Visibility and permission strings go through each enum's Companion.parse; the boolean flags
     * are copied and read false when absent.
     */
    @Nullable
    private static CoreMemberFieldDef mapDefaultMemberField(@Nullable JsonDefaultField memberField) {
        if (memberField == null) {
            return null;
        }
        return new CoreMemberFieldDef(
                MemberFieldVisibility.Companion.parse(memberField.visibility),
                MemberFieldPermission.Companion.parse(memberField.permission),
                memberField.required,
                memberField.locked,
                memberField.enabled
        );
    }

    /**
     * Filled by Gson: primitive fields read 0 or false when their key is absent, while object and
     * array fields read null, which toEntity treats as absent.
     */
    public int type;
    public String id;
    public String name;
    public String imageUrl;
    public String clubId;
    public String clubName;
    public String description;
    public String welcomeMessage;
    public String createdTime;
    public boolean clientOutOfDate;
    public boolean shareContactInfo;
    public boolean contactInfoHidden;
    public boolean allowSmsNag;
    public boolean bonusEnabled;
    public String activity;
    public String signupUrl;
    public String signupCode;
    public String countryCode;
    public String organizationType;
    public String contactPersonId;
    public JsonContactPerson contactPerson;
    public int chatAgeLimit;
    public String eventVisibility;
    public String primaryContact;

    public JsonDefaultFields defaultFields;
    public JsonMemberFieldDef[] fieldDefs;
    public JsonMembership[] members;
    public JsonRole[] roles;
    public String[] memberPermissions;  // If user can publish events, posts, polls, payments
    public String[] guardianPermissions;
    public JsonSubgroup[] subGroups;
    public JsonMembershipRequest[] membershipRequests;
    public String clubLogo;
    public String[] addressFormat;
    public boolean allowPrivatePayoutAccounts;
    public boolean adminsCanAddMembers;

    /**
     * Holds one optional entry per built-in member field; mapDefaultFields reads all seven.
     */
    @Keep
    public static class JsonDefaultFields {
        public JsonDefaultField field_member_dob;
        public JsonDefaultField field_member_address;
        public JsonDefaultField field_member_guardian;
        public JsonDefaultField field_member_country;
        public JsonDefaultField field_member_nationality;
        public JsonDefaultField field_member_gender;
        public JsonDefaultField field_member_bellenor_id;
    }

    @Keep
    public static class JsonDefaultField {
        public String visibility;
        public String permission;
        public boolean required;
        public boolean locked;
        public boolean enabled;
    }
}
