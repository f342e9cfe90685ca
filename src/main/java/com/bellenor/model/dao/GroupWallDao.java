/*
 * Reads and writes group_walls rows keyed by group and subgroup gid. Single-row operations build a
 * GroupWall.Keys from both gids. deleteByGroup and the group-level updateSyncVersion instead use a
 * selection on group_gid alone, so they touch every wall of the group, subgroup walls included.
 * updateSyncVersion writes one version value into whichever per-type version columns the post type
 * selects.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.model.entities.GroupWall;
import com.bellenor.model.orm.BaseMultiKeyDao;
import com.bellenor.model.orm.query.Query;
import com.bellenor.sdk.domain.model.post.PostType;

@AssertKeyColumns(keys = {"group_gid", "subgroup_gid"}, table = "group_walls")
public class GroupWallDao extends BaseMultiKeyDao<GroupWall> {
    // Matches every row of the group whatever its subgroup_gid, so updates and deletes through it
    // are group-wide.
    private static final String SELECT_BY_GROUP = "group_gid=?";
    private static final String SELECT_BY_SUBGROUP = "group_gid=? AND subgroup_gid=?";

    GroupWallDao() {
        super(GroupWall.class, Tables.GroupWalls.class);
    }

    public int deleteByGroup(String groupGid) {
        return delete(SELECT_BY_GROUP, new String[]{groupGid});
    }

    public int deleteBySubgroup(String groupGid, String subgroupGid) {
        return delete(new GroupWall.Keys(groupGid, subgroupGid));
    }

    public GroupWall get(String groupGid, String subgroupGid) {
        return get(new GroupWall.Keys(groupGid, subgroupGid), 0);
    }

    public Query<GroupWall> query(String groupGid, String subgroupGid) {
        return query(new GroupWall.Keys(groupGid, subgroupGid));
    }

    public int updateSyncVersion(String groupGid, PostType postType, Long version) {
        // A null subgroup makes the overload pick SELECT_BY_GROUP, updating all walls of the group
        // rather than one.
        return updateSyncVersion(groupGid, null, postType, version);
    }

    public int updateSyncVersion(String groupGid, String subgroupGid, PostType postType, Long version) {
        ContentValues values = new ContentValues(3);
        // A null postType sets all three version columns; POLL, for example, sets only
        // poll_post_version.
        if (postType == null || postType == PostType.PLAIN) {
            values.put("plain_post_version", version);
        }
        if (postType == null || postType == PostType.PAYMENT) {
            values.put("payment_post_version", version);
        }
        if (postType == null || postType == PostType.POLL) {
            values.put("poll_post_version", version);
        }
        // Both ternaries test the same condition so the number of placeholders always equals the
        // number of arguments.
        return update(values,
                subgroupGid == null ? SELECT_BY_GROUP : SELECT_BY_SUBGROUP,
                subgroupGid == null ? new String[]{groupGid} : new String[]{groupGid, subgroupGid});
    }
}
