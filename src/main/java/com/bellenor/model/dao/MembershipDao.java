/*
 * Data access for membership rows keyed by a single gid, with lookups by a group and profile pair
 * and a read of the subgroup gids linked to one membership inside a group. The two-argument lookup
 * returns an unexecuted query for the caller to finish, while the overload taking a references
 * mask runs it at once and returns a single entity.
 */
package com.bellenor.model.dao;

import android.database.Cursor;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.orm.BaseSingleKeyDao;
import com.bellenor.model.orm.query.Query;

import java.util.HashSet;
import java.util.Set;

@AssertKeyColumns(keys = "gid", table = "memberships")
public class MembershipDao extends BaseSingleKeyDao<Membership> {

    private static final String GROUP_PROFILE_SELECTION = "group_gid=? AND profile_gid=?";

    private static final String[] MEMBERSHIP_SUBGROUPS_PROJECTION = new String[]{"subgroup_gid"};
    private static final String MEMBERSHIP_SUBGROUPS_SELECTION = "group_gid=? AND membership_gid=?";

    public MembershipDao() {
        super(Membership.class, Tables.Memberships.class);
    }

    public Query<Membership> getByGroupProfile(String groupGid, String profileGid) {
        return query().selection(GROUP_PROFILE_SELECTION).selectionArgs(new String[]{groupGid, profileGid});
    }

    public Membership getByGroupProfile(String groupGid, String profileGid, int references){
        return query()
                .selection(GROUP_PROFILE_SELECTION)
                .selectionArgs(new String[]{groupGid, profileGid})
                .referencesMask(references)
                .executeAsOne();
    }

    public Set<String> getSubgroupGids(String groupGid, String membershipGid){
        Set<String> subgroupGids = new HashSet<>();
        // The cursor is closed by try-with-resources, and a null cursor leaves the set empty.
        // Duplicate subgroup gids collapse into one entry because results go into a set.
        try (Cursor cursor = CoreDatabase.query("subgroup_membership_relations", MEMBERSHIP_SUBGROUPS_PROJECTION, MEMBERSHIP_SUBGROUPS_SELECTION, new String[]{groupGid, membershipGid})) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    subgroupGids.add(cursor.getString(0));
                }
            }
        }
        return subgroupGids;
    }
}
