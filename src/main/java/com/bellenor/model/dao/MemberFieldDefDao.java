/*
 * Data access for member field definitions, keyed by the pair of group gid and field gid, which is
 * wrapped into MemberFieldDef.Keys for the base class. Group-wide queries and counts share one
 * selection builder, so lists and counts use the same filters. Lists are ordered by source and
 * then by order_index.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.bellenor.db.schema.Tables;
import com.bellenor.model.entities.MemberFieldDef;
import com.bellenor.model.orm.BaseMultiKeyDao;
import com.bellenor.annotation.orm.AssertKeyColumns;

import java.util.ArrayList;

@AssertKeyColumns(table = "member_field_defs", keys = { "group_gid", "field_gid" })
public class MemberFieldDefDao extends BaseMultiKeyDao<MemberFieldDef> {
    private static final String ORDER = "source, order_index";

    MemberFieldDefDao() {
        super(MemberFieldDef.class, Tables.MemberFieldDefs.class);
    }

    // For example, source "x" with locked false gives group_gid=? AND NOT locked AND source='x'. A
    // null filter is left out. Only group_gid is a placeholder, so callers always pass exactly one
    // selection argument.
    private String buildGroupSelection(String source, Boolean locked) {
        StringBuilder builder = new StringBuilder();
        builder.append("group_gid");
        builder.append('=').append('?');
        if (locked != null) {
            if (locked) {
                builder.append(" AND ").append("locked");
            } else {
                builder.append(" AND NOT ").append("locked");
            }
        }
        if (source != null) {
            builder.append(" AND ").append("source");
            // quoted and escaped SQL literal
            builder.append('=').append(DatabaseUtils.sqlEscapeString(source));
        }
        return builder.toString();
    }

    public int delete(String groupGid, String fieldGid) {
        return delete(new MemberFieldDef.Keys(groupGid, fieldGid));
    }

    public MemberFieldDef get(String groupGid, String fieldGid, int refs) {
        return get(new MemberFieldDef.Keys(groupGid, fieldGid), refs);
    }

    // Passing null for source and locked counts every field in the group.
    public int getCountInGroup(String groupGid, String source, Boolean locked) {
        String selection = buildGroupSelection(source, locked);
        return getCount(selection, new String[] { groupGid });
    }

    // With both filters null this returns every field of the group.
    public ArrayList<MemberFieldDef> getInGroup(String groupGid) {
        return getInGroup(groupGid, null, null);
    }

    public int update(String groupGid, String fieldGid, ContentValues values) {
        return update(new MemberFieldDef.Keys(groupGid, fieldGid), values);
    }

    public ArrayList<MemberFieldDef> getInGroup(String groupGid, String source) {
        return getInGroup(groupGid, source, null);
    }

    public ArrayList<MemberFieldDef> getInGroup(String groupGid, String source, Boolean locked) {
        String selection = buildGroupSelection(source, locked);
        return query().selection(selection).selectionArgs(new String[] { groupGid }).order(ORDER).executeAsList();
    }
}
