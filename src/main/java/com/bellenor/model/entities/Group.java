package com.bellenor.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.bellenor.annotation.orm.DatabaseTable;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.OneToOne;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.session.Me;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Objects;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;

@DatabaseTable(value = "groups")
public class Group extends BaseGroup {

    private static final long serialVersionUID = 7384863645914596884L;

    public static final int REF_MEMBERSHIPS = 1 << 0;
    public static final int REF_MEMBER_REQUESTS = 1 << 1;
    public static final int REF_SUBGROUPS = 1 << 2 | 1 << 3;
    private static final int _REF_SUBGROUPS = 1 << 2;
    private static final int _REF_SUBGROUP_MEMBERSHIP_RELATIONS = 1 << 3;
    public static final int REF_MEMBER_FIELDS_DEFS = 1 << 4;
    private static final int _REF_ROLES = 1 << 5;
    private static final int _REF_MEMBERSHIP_ROLE_RELATIONS = 1 << 6;
    public static final int REF_MAINTAINED = 383;
    public static final int REF_CONTACT_PERSON = 1 << 7;
    public static final int REF_ROLES = _REF_ROLES | _REF_MEMBERSHIP_ROLE_RELATIONS;
    public static final int REF_PAYOUT_ACCOUNTS = 1 << 8;

    @OneToMany(id = REF_MEMBERSHIPS, cascadeLoadRefMask = 6, cascadeSaveRefMask = 4, sourceColumn = "gid", targetColumn = "group_gid")
    private ArrayList<Membership> memberships;
    @OneToMany(id = REF_MEMBER_REQUESTS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid")
    private ArrayList<MembershipRequest> memberRequests;
    @OneToMany(id = _REF_SUBGROUPS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid")
    private ArrayList<Subgroup> subgroups;
    @OneToMany(id = _REF_SUBGROUP_MEMBERSHIP_RELATIONS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid")
    private ArrayList<SubgroupMembershipRelation> subgroupMembershipRelations;
    @OneToOne(id = REF_MEMBER_FIELDS_DEFS, dependent = false, cascadeSaveRefMask = 0, cascadeLoadRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid")
    private MemberFieldsDef fieldsDef;
    @OneToMany(id = _REF_ROLES, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid", loadOrder = "order_index ASC")
    private ArrayList<GroupRole> roles;
    @OneToMany(id = _REF_MEMBERSHIP_ROLE_RELATIONS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "group_gid")
    private ArrayList<MembershipRoleRelation> membershipRoleRelations;
    @ManyToOne(id = REF_CONTACT_PERSON, cascadeLoadRefMask = 0, sourceColumn = "contact_person_gid", targetColumn = "gid")
    private Profile contactPerson;

    private transient SubgroupsContainer subgroupsContainer;
    private transient SubgroupMembershipMapping subgroupMembershipMapping;
    private transient MembershipSubgroupColorsMapping membershipSubgroupColorsMapping;

    @Override
    public void setContactPersonGid(String contactPersonGid) {
        super.setContactPersonGid(contactPersonGid);
        if (contactPerson != null && !Objects.equals(contactPerson.getGid(), contactPersonGid)) {
            contactPerson = null;
        }
    }

    public Membership getMembershipByProfileGid(String profileGid) {
        if (memberships != null && !TextUtils.isEmpty(profileGid)) {
            for (Membership membership : memberships) {
                if (TextUtils.equals(membership.getProfileGid(), profileGid)) {
                    return membership;
                }
            }
        }
        return null;
    }

    public Membership getMembership(String membershipGid) {
        if (memberships != null && !TextUtils.isEmpty(membershipGid)) {
            for (Membership membership : memberships) {
                if (TextUtils.equals(membership.getGid(), membershipGid)) {
                    return membership;
                }
            }
        }
        return null;
    }

    public Guardian getGuardianByProfileGid(String profileGid) {
        if (memberships != null && !TextUtils.isEmpty(profileGid)) {
            for (Membership membership : memberships) {
                if (membership.getGuardians() != null) {
                    for (Guardian guardian : membership.getGuardians()) {
                        if (TextUtils.equals(guardian.getProfileGid(), profileGid)) {
                            return guardian;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isMember() {
        if (memberships != null) {
            for (Membership membership : memberships) {
                if (membership.isSelf() && membership.isMember()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isChild() {
        if (memberships != null) {
            for (Membership membership : memberships) {
                if (membership.isSelf() && membership.getGuardiansCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isGuardian() {
        if (memberships != null) {
            for (Membership membership : memberships) {
                if (membership.isBehalfByMe() && !membership.isSelf()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isAdmin() {
        if (memberships != null) {
            for (Membership membership : memberships) {
                if (membership.isSelf() && membership.isAdmin()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getMembersCount(boolean active) {
        if (memberships != null) {
            int count = 0;
            for (Membership membership : memberships) {
                if (membership.isMember(active)) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    @Override
    public int getAdminsCount(boolean active) {
        if (memberships != null) {
            int count = 0;
            for (Membership membership : memberships) {
                if (membership.isAdmin(active)) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public ArrayList<Membership> getMembers(boolean active) {
        if (memberships != null) {
            ArrayList<Membership> list = new ArrayList<Membership>(memberships.size());
            for (Membership membership : memberships) {
                if (membership.isMember(active)) {
                    list.add(membership);
                }
            }
            return list;
        }
        return null;
    }

    public ArrayList<Membership> getAdmins(boolean active) {
        if (memberships != null) {
            ArrayList<Membership> list = new ArrayList<Membership>(memberships.size());
            for (Membership membership : memberships) {
                if (membership.isAdmin(active)) {
                    list.add(membership);
                }
            }
            return list;
        }
        return null;
    }

    public ArrayList<MembershipRequest> getMemberRequests() {
        return memberRequests;
    }

    public void setMemberRequests(ArrayList<MembershipRequest> memberRequests) {
        this.memberRequests = memberRequests;
    }

    public int getMemberRequestsCount() {
        return memberRequests != null ? memberRequests.size() : 0;
    }

    public static final int MAX_PICTURE_WIDTH = 1024;
    public static final int MAX_PICTURE_HEIGHT = 576;

    @Override
    public int getSubgroupsCount() {
        return subgroups != null ? subgroups.size() : 0;
    }

    public ArrayList<Subgroup> getSubgroups() {
        return subgroups;
    }

    public void setSubgroups(ArrayList<Subgroup> subgroups) {
        this.subgroups = subgroups;
    }

    public int getSubgroupMembershipRelationsCount() {
        return subgroupMembershipRelations != null ? subgroupMembershipRelations.size() : 0;
    }

    public ArrayList<SubgroupMembershipRelation> getSubgroupMembershipRelations() {
        return subgroupMembershipRelations;
    }

    public void setSubgroupMembershipRelations(ArrayList<SubgroupMembershipRelation> subgroupMembershipRelations) {
        this.subgroupMembershipRelations = subgroupMembershipRelations;
    }

    public SubgroupMembershipRelation getSubgroupMembershipRelation(String subgroupGid, String membershipGid) {
        if (subgroupMembershipRelations != null && !TextUtils.isEmpty(subgroupGid) && !TextUtils.isEmpty(membershipGid)) {
            for (SubgroupMembershipRelation relation : subgroupMembershipRelations) {
                if (TextUtils.equals(subgroupGid, relation.getSubgroupGid()) && TextUtils.equals(membershipGid, relation.getMembershipGid())) {
                    return relation;
                }
            }
        }
        return null;
    }

    public SubgroupMembershipRelation addSubgroupMembershipRelation(String subgroupGid, String membershipGid) {
        if (subgroupMembershipRelations == null) {
            subgroupMembershipRelations = new ArrayList<SubgroupMembershipRelation>();
        }

        SubgroupMembershipRelation relation = new SubgroupMembershipRelation();
        relation.setGroupGid(gid);
        relation.setMembershipGid(membershipGid);
        relation.setSubgroupGid(subgroupGid);
        subgroupMembershipRelations.add(relation);

        return relation;
    }

    public Profile getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(Profile contactPerson) {
        this.contactPerson = contactPerson;
        if (contactPerson != null) {
            contactPersonGid = contactPerson.getGid();
        }
    }

    @Override
    public SubgroupsContainer asSubgroupsContainer() {
        if (subgroupsContainer == null) {
            subgroupsContainer = new SubgroupsContainer.Impl() {
                private static final long serialVersionUID = 4324585340168003387L;

                @Override
                public boolean canViewSubgroups() {
                    return Group.this.hasPermission(GroupPermission.VIEW_ALL_CONTENT);
                }

                @Override
                public ArrayList<Subgroup> getSubgroups() {
                    return Group.this.getSubgroups();
                }

                @Override
                public void setSubgroups(ArrayList<Subgroup> subgroups) {
                    Group.this.setSubgroups(subgroups);
                }
            };
        }
        return subgroupsContainer;
    }

    @NotNull
    public SubgroupMembershipMapping getSubgroupMembershipMapping() {
        if (subgroupMembershipMapping == null) {
            subgroupMembershipMapping = new SubgroupMembershipMapping(this);
        }
        return subgroupMembershipMapping;
    }

    public void clearSubgroupMembershipMapping() {
        subgroupMembershipMapping = null;
    }

    public ArrayList<Membership> getMemberships() {
        return memberships;
    }

    public void setMemberships(ArrayList<Membership> memberships) {
        this.memberships = memberships;
    }

    public int getMembershipsCount() {
        return memberships != null ? memberships.size() : 0;
    }

    public ArrayList<Membership> getMembershipsWithRole(String roleGid) {
        if (TextUtils.isEmpty(roleGid)) {
            return null;
        }

        ArrayList<Membership> result = new ArrayList<Membership>();

        if (membershipRoleRelations != null && roles != null && memberships != null) {
            final HashSet<String> relations = new HashSet<String>();
            for (MembershipRoleRelation membershipRoleRelation : membershipRoleRelations) {
                if (TextUtils.equals(roleGid, membershipRoleRelation.getRoleGid())) {
                    relations.add(membershipRoleRelation.getMembershipGid());
                }
            }
            if (!relations.isEmpty()) {
                for (Membership membership : memberships) {
                    if (relations.contains(membership.getGid())) {
                        result.add(membership);
                    }
                }
            }
        }

        return result;
    }

    public static class SubgroupMembershipMapping {

        private final HashMap<String, Pair<Subgroup, ArrayList<Membership>>> subgroupMap;
        private final HashMap<String, Pair<Membership, ArrayList<Subgroup>>> membershipMap;
        private final boolean canViewSubgroups;

        private SubgroupMembershipMapping(Group group) {
            subgroupMap = new HashMap<String, Pair<Subgroup, ArrayList<Membership>>>(group.getSubgroupsCount());
            membershipMap = new HashMap<String, Pair<Membership, ArrayList<Subgroup>>>(group.getMembershipsCount());

            canViewSubgroups = group.hasPermission(GroupPermission.VIEW_ALL_CONTENT);

            if (group.getSubgroups() != null) {
                for (Subgroup subgroup : group.getSubgroups()) {
                    subgroupMap.put(subgroup.getGid(), new Pair<Subgroup, ArrayList<Membership>>(subgroup, new ArrayList<Membership>()));
                }
            }
            if (group.getMemberships() != null) {
                for (Membership membership : group.getMemberships()) {
                    membershipMap.put(membership.getGid(), new Pair<Membership, ArrayList<Subgroup>>(membership, new ArrayList<Subgroup>()));
                }
            }

            if (group.getSubgroupMembershipRelations() != null) {
                for (SubgroupMembershipRelation relation : group.getSubgroupMembershipRelations()) {
                    Pair<Subgroup, ArrayList<Membership>> subgroupPair = subgroupMap.get(relation.getSubgroupGid());
                    Pair<Membership, ArrayList<Subgroup>> membershipPair = membershipMap.get(relation.getMembershipGid());
                    if (subgroupPair != null && membershipPair != null) {
                        subgroupPair.second.add(membershipPair.first);
                        membershipPair.second.add(subgroupPair.first);
                    }
                }
            }
        }

        public Membership getMembership(String gid) {
            Pair<Membership, ArrayList<Subgroup>> pair = membershipMap.get(gid);
            return pair != null ? pair.first : null;
        }

        public ArrayList<Subgroup> getMembershipSubgroups(String gid, boolean visibleOnly) {
            Pair<Membership, ArrayList<Subgroup>> pair = membershipMap.get(gid);
            if (pair != null) {
                ArrayList<Subgroup> list = new ArrayList<Subgroup>(pair.second.size());
                for (Subgroup subgroup : pair.second) {
                    if (!visibleOnly || canViewSubgroups || subgroup.isJoined()) {
                        list.add(subgroup);
                    }
                }
                return list;
            }
            return null;
        }

        public Subgroup getSubgroup(String gid) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(gid);
            return pair != null ? pair.first : null;
        }

        public ArrayList<Membership> getSubgroupAdmins(String gid, boolean active) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(gid);
            if (pair != null) {
                ArrayList<Membership> list = new ArrayList<Membership>(pair.second.size());
                for (Membership membership : pair.second) {
                    if (membership.isAdmin(active)) {
                        list.add(membership);
                    }
                }
                return list;
            }
            return null;
        }

        public int getSubgroupAdminsCount(String subgroupGid, boolean active) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
            if (pair != null) {
                int count = 0;
                for (Membership membership : pair.second) {
                    if (membership.isAdmin(active)) {
                        count++;
                    }
                }
                return count;
            }
            return 0;
        }

        public ArrayList<Membership> getSubgroupMembers(String gid, boolean active) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(gid);
            if (pair != null) {
                ArrayList<Membership> list = new ArrayList<Membership>(pair.second.size());
                for (Membership membership : pair.second) {
                    if (membership.isMember(active)) {
                        list.add(membership);
                    }
                }
                return list;
            }
            return null;
        }

        public int getSubgroupMembersCount(String subgroupGid, boolean active) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
            if (pair != null) {
                int count = 0;
                for (Membership membership : pair.second) {
                    if (membership.isMember(active)) {
                        count++;
                    }
                }
                return count;
            }
            return 0;
        }

        public Membership getSubgroupMembership(String subgroupGid, String membershipGid) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
            if (pair != null) {
                for (Membership membership : pair.second) {
                    if (TextUtils.equals(membership.getGid(), membershipGid)) {
                        return membership;
                    }
                }
            }
            return null;
        }

        public boolean isMembershipInSubgroup(String subgroupGid) {
            Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
            if (pair != null) {
                for (Membership membership : pair.second) {
                    if (membership.isBehalfByMe()) {
                        return true;
                    }
                }
            }
            return false;
        }

        public HashSet<String> getMemberGids(Set<String> subgroupGids) {
            HashSet<String> gids = new HashSet<String>();
            if (subgroupGids != null && !subgroupGids.isEmpty()) {
                for (String subgroupGid : subgroupGids) {
                    Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
                    if (pair != null) {
                        for (Membership member : pair.second) {
                            if (member.isMember()) {
                                gids.add(member.getGid());
                            }
                        }
                    }
                }
            }

            return gids;
        }

        public HashSet<String> getAdminGids(Set<String> subgroupGids, boolean membershipAdminsOnly) {
            HashSet<String> gids = new HashSet<String>();
            if (subgroupGids != null && !subgroupGids.isEmpty()) {
                for (String subgroupGid : subgroupGids) {
                    Pair<Subgroup, ArrayList<Membership>> pair = subgroupMap.get(subgroupGid);
                    if (pair != null) {
                        for (Membership member : pair.second) {
                            if (member.isAdmin(membershipAdminsOnly)) {
                                gids.add(member.getGid());
                            }
                        }
                    }
                }
            }

            return gids;
        }
    }

    public HashSet<String> getSubgroupMembershipGids(String subgroupGid) {
        if (subgroupMembershipRelations != null && !TextUtils.isEmpty(subgroupGid)) {
            HashSet<String> result = new HashSet<String>();
            for (SubgroupMembershipRelation relation : subgroupMembershipRelations) {
                if (subgroupGid.equals(relation.getSubgroupGid())) {
                    result.add(relation.getMembershipGid());
                }
            }
            return result;
        }
        return null;
    }

    public HashSet<String> getMembershipSubgroupGids(String membershipGid) {
        if (subgroupMembershipRelations != null && !TextUtils.isEmpty(membershipGid)) {
            HashSet<String> result = new HashSet<String>();
            for (SubgroupMembershipRelation relation : subgroupMembershipRelations) {
                if (membershipGid.equals(relation.getMembershipGid())) {
                    result.add(relation.getSubgroupGid());
                }
            }
            return result;
        }
        return null;
    }

    @Override
    public boolean hasPermission(GroupPermission permission) {
        if (memberships != null && roles != null && membershipRoleRelations != null) {
            for (Membership membership : memberships) {
                if (membership.isBehalfByMe()) {
                    for (MembershipRoleRelation relation : membershipRoleRelations) {
                        if (relation.isSelf() && !relation.isPending() && TextUtils.equals(membership.getGid(), relation.getMembershipGid())) {
                            GroupRole groupRole = getRole(relation.getRoleGid());
                            if (groupRole != null && groupRole.hasPermission(permission)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public GroupRole getRole(String gid) {
        if (roles != null) {
            for (GroupRole role : roles) {
                if (TextUtils.equals(gid, role.getRoleGid())) {
                    return role;
                }
            }
        }
        return null;
    }

    public ArrayList<GroupRole> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<GroupRole> roles) {
        this.roles = roles;
    }

    public int getRolesCount() {
        return roles != null ? roles.size() : 0;
    }

    public int getAdminRolesCount() {
        int count = 0;
        if (roles != null) {
            for (GroupRole role : roles) {
                if (role.isAdmin()) {
                    count++;
                }
            }
        }
        return count;
    }

    public ArrayList<GroupRole> getAdminRoles() {
        ArrayList<GroupRole> list = new ArrayList<GroupRole>(getRolesCount());
        if (roles != null) {
            for (GroupRole role : roles) {
                if (role.isAdmin()) {
                    list.add(role);
                }
            }
        }

        return list;
    }

    public ArrayList<MembershipRoleRelation> getMembershipRoleRelations() {
        return membershipRoleRelations;
    }

    public void setMembershipRoleRelations(ArrayList<MembershipRoleRelation> membershipRoleRelations) {
        this.membershipRoleRelations = membershipRoleRelations;
    }

    public ArrayList<GroupRole> getMembershipRoles(String membershipGid, boolean adminOnly) {
        ArrayList<GroupRole> list = new ArrayList<GroupRole>();
        if (membershipRoleRelations != null && roles != null) {
            for (MembershipRoleRelation relation : membershipRoleRelations) {
                if (TextUtils.equals(membershipGid, relation.getMembershipGid())) {
                    GroupRole role = getRole(relation.getRoleGid());
                    if (role != null && (!adminOnly || role.isAdmin())) {
                        list.add(role);
                    }
                }
            }
        }
        return list;
    }

    public MemberFieldsDef getFieldsDef() {
        return fieldsDef;
    }

    public void setFieldsDef(MemberFieldsDef fieldsDef) {
        this.fieldsDef = fieldsDef;
    }

    public List<CustomMemberFieldDef> getCustomFieldsDef() {
        return fieldsDef != null ? fieldsDef.getCustomFields() : null;
    }

    @Override
    public String getMyDateOfBirth() {
        String result = null;
        if (memberships != null) {
            for (Membership membership : memberships) {
                if (membership.isSelf()) {
                    result = membership.getDateOfBirth();
                    break;
                }
            }
        }
        return TextUtils.isEmpty(result) ? Me.getDateOfBirth() : result;
    }

    public DefaultMemberFieldsDef getDefaultFieldsDef() {
        return fieldsDef != null ? fieldsDef.getDefaultFields() : null;
    }

    public List<Address.Component> getAddressFormat() {
        return fieldsDef != null ? fieldsDef.getAddressFormat() : null;
    }

    // Built lazily and cached until cleared.
    @NotNull
    public MembershipSubgroupColorsMapping getMembershipSubgroupColorsMapping() {
        if (membershipSubgroupColorsMapping == null) {
            membershipSubgroupColorsMapping = new MembershipSubgroupColorsMapping(this);
        }
        return membershipSubgroupColorsMapping;
    }

    public void clearMembershipSubgroupColorsMapping() {
        membershipSubgroupColorsMapping = null;
    }

    public static class MembershipSubgroupColorsMapping implements Parcelable {

        private final Map<String, List<Integer>> colorsMap;

        public MembershipSubgroupColorsMapping(Group group) {
            colorsMap = new HashMap<String, List<Integer>>();
            if (group.getSubgroupsCount() > 0 && group.getSubgroupMembershipRelationsCount() > 0) {
                boolean canViewSubgroups = group.hasPermission(GroupPermission.VIEW_ALL_CONTENT);
                Map<String, Subgroup> subgroupsMap = new HashMap<String, Subgroup>(group.getSubgroupsCount());
                for (Subgroup subgroup : group.getSubgroups()) {
                    if (canViewSubgroups || subgroup.isJoined()) {
                        subgroupsMap.put(subgroup.getGid(), subgroup);
                    }
                }

                if (!subgroupsMap.isEmpty()) {
                    Map<String, List<Subgroup>> membershipSubgroupsMap = new HashMap<String, List<Subgroup>>();

                    for (SubgroupMembershipRelation relation : group.getSubgroupMembershipRelations()) {
                        Subgroup subgroup = subgroupsMap.get(relation.getSubgroupGid());
                        if (subgroup != null) {
                            List<Subgroup> subgroups = membershipSubgroupsMap.get(relation.getMembershipGid());
                            if (subgroups == null) {
                                subgroups = new ArrayList<Subgroup>();
                                membershipSubgroupsMap.put(relation.getMembershipGid(), subgroups);
                            }
                            subgroups.add(subgroup);
                        }
                    }

                    SubgroupComparator comparator = new SubgroupComparator();
                    for (Map.Entry<String, List<Subgroup>> subgroupsEntry : membershipSubgroupsMap.entrySet()) {
                        List<Subgroup> subgroups = subgroupsEntry.getValue();
                        Collections.sort(subgroups, comparator);

                        int size = subgroups.size();
                        ArrayList<Integer> colors = new ArrayList<Integer>(size);
                        for (int i = 0; i < size; i++) {
                            colors.add(subgroups.get(i).getColor());
                        }
                        colorsMap.put(subgroupsEntry.getKey(), colors);
                    }
                }
            }
        }

        public MembershipSubgroupColorsMapping(Parcel in) {
            int size = in.readInt();
            colorsMap = new HashMap<String, List<Integer>>();
            for (int i = 0; i < size; i++) {
                String gid = in.readString();

                int colorsSize = in.readInt();
                ArrayList<Integer> colors = new ArrayList<Integer>(colorsSize);
                for (int c = 0; c < colorsSize; c++) {
                    colors.add(in.readInt());
                }

                colorsMap.put(gid, colors);
            }
        }

        public List<Integer> getMembershipSubgroupColors(String gid) {
            return colorsMap.get(gid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int mapSize = colorsMap.size();
            out.writeInt(mapSize);

            for (Map.Entry<String, List<Integer>> entry : colorsMap.entrySet()) {
                out.writeString(entry.getKey());

                List<Integer> colors = entry.getValue();
                int colorsSize = colors != null ? colors.size() : 0;

                out.writeInt(colorsSize);
                for (int i = 0; i < colorsSize; i++) {
                    out.writeInt(colors.get(i));
                }
            }
        }

        public static final Parcelable.Creator<MembershipSubgroupColorsMapping> CREATOR = new Parcelable.Creator<MembershipSubgroupColorsMapping>() {
            @Override
            public MembershipSubgroupColorsMapping createFromParcel(Parcel source) {
                return new MembershipSubgroupColorsMapping(source);
            }

            @Override
            public MembershipSubgroupColorsMapping[] newArray(int size) {
                return new MembershipSubgroupColorsMapping[size];
            }
        };
    }


    public static class Facade {

        private Group group;
        private String subgroupGid;
        private Subgroup subgroup;

        public Facade() {
        }

        public void bind(Group group, String subgroupGid) {
            if (this.group != null && this.group == group) {
                this.group.clearSubgroupMembershipMapping();
                this.group.clearMembershipSubgroupColorsMapping();
            }

            this.group = group;
            this.subgroupGid = subgroupGid;
            this.subgroup = group != null && !TextUtils.isEmpty(subgroupGid) ? group.asSubgroupsContainer().getSubgroup(subgroupGid) : null;
        }

        public void copy(Facade facade) {
            this.group = facade.group;
            this.subgroupGid = facade.subgroupGid;
            this.subgroup = facade.subgroup;
        }

        public boolean isValid() {
            return group != null;
        }

        public boolean isMembership() {
            if (group != null) {
                return isSubgroup() ? group.getSubgroupMembershipMapping().isMembershipInSubgroup(subgroupGid) : group.isMembership();
            }
            return false;
        }

        public boolean isAdmin() {
            return group != null && group.isAdmin();
        }

        public boolean isGuardian() {
            return group != null && group.isGuardian();
        }

        public boolean isVisible() {
            if (group != null && group.isVisible()) {
                if (isSubgroup()) {
                    return subgroup != null && group.asSubgroupsContainer().isSubgroupVisible(subgroupGid);
                } else {
                    return true;
                }
            }
            return false;
        }

        public boolean isSubgroup() {
            return !TextUtils.isEmpty(subgroupGid);
        }

        public String getSubgroupGid() {
            return subgroupGid;
        }

        public Group getGroup() {
            return group;
        }

        public String getGroupGid() {
            return group != null ? group.getGid() : null;
        }

        public Subgroup getSubgroup() {
            return subgroup;
        }

        public boolean isClientOutOfDate() {
            return group != null && group.isClientOutOfDate();
        }

        public int getVisibleSubgroupsCount() {
            return group != null ? group.asSubgroupsContainer().getVisibleSubgroupsCount() : 0;
        }

        public String getName() {
            if (isSubgroup()) {
                return subgroup != null ? subgroup.getName() : null;
            } else {
                return group != null ? group.getName() : null;
            }
        }

        public String getImageUrl() {
            if (isSubgroup()) {
                return subgroup != null ? subgroup.getImageUrl() : null;
            } else {
                return group != null ? group.getImageUrl() : null;
            }
        }

        public int getColor() {
            if (isSubgroup()) {
                return subgroup != null ? subgroup.getColor() : 0;
            } else {
                return 0;
            }
        }

        public Membership getMembership(String membershipGid, boolean force) {
            if (group == null) return null;
            return force || !isSubgroup() ? group.getSubgroupMembershipMapping().getMembership(membershipGid) : group.getSubgroupMembershipMapping().getSubgroupMembership(subgroupGid, membershipGid);
        }

        public ArrayList<Membership> getMembers(boolean active) {
            if (group != null) {
                return isSubgroup() ? group.getSubgroupMembershipMapping().getSubgroupMembers(subgroupGid, active) : group.getMembers(active);
            }
            return null;
        }

        public ArrayList<Subgroup> getMembershipSubgroups(String membershipGid, boolean visibleOnly) {
            return group != null ? group.getSubgroupMembershipMapping().getMembershipSubgroups(membershipGid, visibleOnly) : null;
        }

        public int getMembersCount(boolean active) {
            if (group != null) {
                return isSubgroup() ? group.getSubgroupMembershipMapping().getSubgroupMembersCount(subgroupGid, active) : group.getMembersCount(active);
            }
            return 0;
        }

        public ArrayList<Membership> getAdmins(boolean active) {
            if (group != null) {
                return isSubgroup() ? group.getSubgroupMembershipMapping().getSubgroupAdmins(subgroupGid, active) : group.getAdmins(active);
            }
            return null;
        }

        public int getAdminsCount(boolean active) {
            if (group != null) {
                return isSubgroup() ? group.getSubgroupMembershipMapping().getSubgroupAdminsCount(subgroupGid, active) : group.getAdminsCount(active);
            }
            return 0;
        }

        public ArrayList<GroupRole> getMembershipRoles(String gid, boolean adminOnly) {
            return group != null ? group.getMembershipRoles(gid, adminOnly) : null;
        }

        public boolean hasPermission(GroupPermission permission) {
            return group != null && group.hasPermission(permission);
        }

        public boolean canManageAdmins() {
            return hasPermission(GroupPermission.MANAGE_ADMINS);
        }

        public boolean canManageMembers() {
            return hasPermission(GroupPermission.MANAGE_MEMBERS);
        }

        public boolean canManageSettings() {
            return hasPermission(GroupPermission.MANAGE_SETTINGS);
        }

        public String getDescription() {
            return isSubgroup() ? null : group != null ? group.getDescription() : null;
        }

        public String getWelcomeMessage() {
            return isSubgroup() ? null : group != null ? group.getWelcomeMessage() : null;
        }

        public String getMainGroupName() {
            return group != null ? group.getName() : null;
        }

        public GroupType getType() {
            GroupType type = group != null ? group.getType() : null;
            return type != null ? type : GroupType.MIXED;
        }

        public boolean isAdminCanAddMember() {
            return group != null && group.isAdminsCanAddMembers();
        }

        public boolean isPartOfClub() {
            return group != null && group.isPartOfClub();
        }

        public boolean isContactPerson(String profileGid) {
            return group != null && TextUtils.equals(group.getContactPersonGid(), profileGid);
        }

        public boolean isContactPerson(Membership membership) {
            return membership != null && isContactPerson(membership.getProfileGid());
        }
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Group)) return false;
        Group other = (Group) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$fieldsDef = this.getFieldsDef();
        Object other$fieldsDef = other.getFieldsDef();
        if (this$fieldsDef == null ? other$fieldsDef != null : !this$fieldsDef.equals(other$fieldsDef))
            return false;
        Object this$memberships = this.getMemberships();
        Object other$memberships = other.getMemberships();
        if (this$memberships == null ? other$memberships != null : !this$memberships.equals(other$memberships))
            return false;
        Object this$memberRequests = this.getMemberRequests();
        Object other$memberRequests = other.getMemberRequests();
        if (this$memberRequests == null ? other$memberRequests != null : !this$memberRequests.equals(other$memberRequests))
            return false;
        Object this$subgroups = this.getSubgroups();
        Object other$subgroups = other.getSubgroups();
        if (this$subgroups == null ? other$subgroups != null : !this$subgroups.equals(other$subgroups))
            return false;
        Object this$subgroupMembershipRelations = this.getSubgroupMembershipRelations();
        Object other$subgroupMembershipRelations = other.getSubgroupMembershipRelations();
        if (this$subgroupMembershipRelations == null ? other$subgroupMembershipRelations != null : !this$subgroupMembershipRelations.equals(other$subgroupMembershipRelations))
            return false;
        Object this$roles = this.getRoles();
        Object other$roles = other.getRoles();
        if (this$roles == null ? other$roles != null : !this$roles.equals(other$roles))
            return false;
        Object this$membershipRoleRelations = this.getMembershipRoleRelations();
        Object other$membershipRoleRelations = other.getMembershipRoleRelations();
        if (this$membershipRoleRelations == null ? other$membershipRoleRelations != null : !this$membershipRoleRelations.equals(other$membershipRoleRelations))
            return false;
        return true;
    }

    @Override
    @Generated
    public boolean canEqual(Object other) {
        return other instanceof Group;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = super.hashCode();
        Object $fieldsDef = this.getFieldsDef();
        result = result * 59 + ($fieldsDef == null ? 43 : $fieldsDef.hashCode());
        Object $memberships = this.getMemberships();
        result = result * 59 + ($memberships == null ? 43 : $memberships.hashCode());
        Object $memberRequests = this.getMemberRequests();
        result = result * 59 + ($memberRequests == null ? 43 : $memberRequests.hashCode());
        Object $subgroups = this.getSubgroups();
        result = result * 59 + ($subgroups == null ? 43 : $subgroups.hashCode());
        Object $subgroupMembershipRelations = this.getSubgroupMembershipRelations();
        result = result * 59 + ($subgroupMembershipRelations == null ? 43 : $subgroupMembershipRelations.hashCode());
        Object $roles = this.getRoles();
        result = result * 59 + ($roles == null ? 43 : $roles.hashCode());
        Object $membershipRoleRelations = this.getMembershipRoleRelations();
        result = result * 59 + ($membershipRoleRelations == null ? 43 : $membershipRoleRelations.hashCode());
        return result;
    }

}
