/*
 * Accesses the link table between subgroups and memberships, keyed on subgroup gid and membership
 * gid together. Reads go through the shared DAO from DaoManager rather than this instance. Syncing
 * hands the base sync a filter on group and membership gid.
 */
package com.bellenor.model.dao;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.model.orm.BaseMultiKeyDao;

import java.util.HashSet;
import java.util.List;

@AssertKeyColumns(table = "subgroup_membership_relations", keys = {"subgroup_gid", "membership_gid"})
public class SubgroupMembershipRelationDao extends BaseMultiKeyDao<SubgroupMembershipRelation> {

    // Columns handed to sync, which differ from the table's key columns.
    private final String[] syncKeyColumns = {"group_gid", "membership_gid"};

    public SubgroupMembershipRelationDao() {
        super(SubgroupMembershipRelation.class, Tables.SubgroupMembershipRelations.class);
    }

    public HashSet<String> getMembershipSubgroups(String membershipGid) {
        HashSet<String> subgroupGids = new HashSet<>();
        for (SubgroupMembershipRelation subgroupMembershipRelation : DaoManager.getSubgroupMembershipRelationDao().query().selection("membership_gid=?").selectionArgs(new String[]{membershipGid}).executeAsList()) {
            subgroupGids.add(subgroupMembershipRelation.getSubgroupGid());
        }
        return subgroupGids;
    }

    public void syncByMember(String groupGid, String membershipGid, List<SubgroupMembershipRelation> subgroupMembershipRelations) {
        sync("group_gid=? AND membership_gid=?", new String[]{groupGid, membershipGid}, subgroupMembershipRelations, syncKeyColumns, 0);
    }
}
