/*
 * Builds rows that link a membership to a role within a group, stored with self and pending flags.
 * All create overloads end in the string-based version. The group gid is taken from the group when
 * one is given and from the membership otherwise. bulkCreate appends to a list the caller owns:
 * first the explicitly named roles, then the roles the membership implies. Nothing is returned.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.annotation.orm.DatabaseField;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Membership role relation entity.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class MembershipRoleRelation extends Entity {
    private static final long serialVersionUID = 4810402937484828483L;

    @DatabaseField(column = "membership_gid", mutable = false)
    private String membershipGid;
    @DatabaseField(column = "role_gid", mutable = false)
    private String roleGid;
    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;
    @DatabaseField(column = "self")
    private boolean self;
    @DatabaseField(column = "pending")
    private boolean pending;

    public static MembershipRoleRelation create(@Nullable final Group group,
                                                @NonNull final Membership membership,
                                                @NonNull final String roleGid,
                                                final boolean self,
                                                final boolean pending) {
        // A null group falls back to membership.getGroupGid(). The string overload stores whatever
        // group gid it receives, including null.
        return create(group != null ? group.getGid() : membership.getGroupGid(),
                membership.getGid(),
                roleGid,
                self,
                pending);
    }

    public static MembershipRoleRelation create(@Nullable final String groupGid,
                                                @NonNull final String membershipGid,
                                                @NonNull final String roleGid,
                                                final boolean self,
                                                final boolean pending) {
        final MembershipRoleRelation relation = new MembershipRoleRelation();
        relation.setGroupGid(groupGid);
        relation.setMembershipGid(membershipGid);
        relation.setRoleGid(roleGid);
        relation.setSelf(self);
        relation.setPending(pending);
        return relation;
    }

    public static MembershipRoleRelation create(@NonNull final Membership membership,
                                                @NonNull final String roleGid,
                                                final boolean self,
                                                final boolean pending) {
        return create(null, membership, roleGid, self, pending);
    }

    public static void bulkCreate(@NonNull final Membership membership,
                                  @Nullable final String[] roleGids,
                                  @NonNull final List<MembershipRoleRelation> relations) {
        // Passes a null group, so the group gid comes from the membership.
        bulkCreate(null, membership, roleGids, relations);
    }

    public static void bulkCreate(@Nullable final Group group,
                                  @NonNull final Membership membership,
                                  @Nullable final String[] roleGids,
                                  @NonNull final List<MembershipRoleRelation> relations) {
        // Each named role copies the membership's own self and admin-pending flags. A null or
        // empty array adds nothing here but still lets the implied roles below be added.
        if (roleGids != null && roleGids.length > 0) {
            for (String roleGid : roleGids) {
                relations.add(create(group, membership, roleGid, membership.isSelf(), membership.isAdminPending()));
            }
        }
        // Resolved with the same group-or-membership fallback as create, so implied role gids
        // belong to the same group as the explicit relations.
        final String targetGroupGid;
        if (group != null) {
            targetGroupGid = group.getGid();
        } else {
            targetGroupGid = membership.getGroupGid();
        }
        // A member or admin membership of your own also gets the group's member role, marked self
        // and not pending. For example, a self member with roleGids {"r1","r2"} yields three
        // relations: r1, r2 and the member role. There is no duplicate check, so a member-role gid
        // already in roleGids is added twice.
        if (membership.isSelf() && (membership.isMember() || membership.isAdmin(false))) {
            relations.add(create(group, membership, GroupRole.gidOfMemberRole(targetGroupGid), true, false));
        }
        // Another person's membership handled on their behalf by the current user gets the
        // guardian role. It is stored with self=true even though the membership itself is not
        // self.
        if (!membership.isSelf() && membership.isBehalfByMe()) {
            relations.add(create(group, membership, GroupRole.gidOfGuardianRole(targetGroupGid), true, false));
        }
    }

}
