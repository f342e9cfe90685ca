/*
 * Parses membership JSON, stores each membership through the membership DAO, and then syncs its
 * subgroup relations and, for a single member, its role relations. Relations are synced only after
 * a save reports success, so a rejected membership gets no relations written and is left out of
 * the result.
 */
package com.bellenor.controller.business.processes;

import com.google.gson.JsonElement;
import com.bellenor.controller.business.json.JsonMembership;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.MembershipRoleRelation;
import com.bellenor.model.entities.SubgroupMembershipRelation;

import java.util.ArrayList;

/**
 * Saves members to the database.
 */
public class SaveMemberProcess {

    /**
     * Returns null when the JSON does not parse or the save fails; otherwise returns the saved
     * entity, with subgroup relations synced before role relations.
     */
    public static Membership saveMember(String groupGid, JsonElement json) {
        Membership membership = null;
        JsonMembership jsonMembership = JsonMembership.fromJson(json);
        if (jsonMembership != null) {
            membership = JsonMembership.toEntity(groupGid, jsonMembership);
            if (DaoManager.getMembershipDao().save(membership, 4)) {
                saveSubgroups(groupGid, membership.getGid(), jsonMembership.subGroups);
                saveRoles(membership, jsonMembership.roles);
            } else {
                membership = null;
            }
        }
        return membership;
    }

    /**
     * Returns null if the array does not parse and an empty list if nothing saves; memberships
     * whose save fails are skipped, and only subgroup relations are synced in this path.
     */
    public static ArrayList<Membership> saveMembers(String groupGid, JsonElement json) {
        ArrayList<Membership> list = null;
        JsonMembership[] jsonMemberships = JsonMembership.fromJsonArray(json);
        if (jsonMemberships != null) {
            list = new ArrayList<>(jsonMemberships.length);
            for (JsonMembership jsonMembership : jsonMemberships) {
                Membership membership = JsonMembership.toEntity(groupGid, jsonMembership);
                if (DaoManager.getMembershipDao().save(membership, 4)) {
                    saveSubgroups(groupGid, membership.getGid(), jsonMembership.subGroups);
                    list.add(membership);
                }
            }
        }
        return list;
    }

    private static void saveRoles(Membership membership, String[] roleGids) {
        ArrayList<MembershipRoleRelation> relations = new ArrayList<>();
        MembershipRoleRelation.bulkCreate(membership, roleGids, relations);
        // Save the relations to the database.
        DaoManager.getMembershipRoleRelationDao().syncByMember(membership.getGroupGid(), membership.getGid(), relations);
    }

    private static void saveSubgroups(String groupGid, String memberGid, String[] subgroupGids) {
        // A null array is treated as empty, so syncByMember is still called with an empty list for
        // the member.
        int size = subgroupGids != null ? subgroupGids.length : 0;
        ArrayList<SubgroupMembershipRelation> relations = new ArrayList<>(size);
        if (size > 0) {
            for (String subgroupGid : subgroupGids) {
                relations.add(SubgroupMembershipRelation.create(groupGid, memberGid, subgroupGid));
            }
        }
        // Save the relations to the database.
        DaoManager.getSubgroupMembershipRelationDao().syncByMember(groupGid, memberGid, relations);
    }

}
