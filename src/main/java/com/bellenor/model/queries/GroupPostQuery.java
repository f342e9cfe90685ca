/*
 * Builds and runs filtered, ordered reads of post summaries for one group and, optionally, one
 * subgroup. A factory picks the WHERE clause and its positional arguments. The private constructor
 * prepends a subgroup clause. Fluent setters adjust limit, order and referencesMask. get hands the
 * finished selection to the subgroup post summary DAO's query builder and returns the rows as a
 * list.
 */
package com.bellenor.model.queries;

import android.text.TextUtils;

import com.bellenor.model.Self;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.SubgroupPostSummary;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;

public class GroupPostQuery {
    private static final String ASC_ORDER = "timestamp ASC";
    private static final String DESC_ORDER = "timestamp DESC";

    /**
     * Every factory's argument array starts with the group gid and then the timestamp, matching
     * these two placeholders; the variants below append any extra placeholder after them.
     */
    private static final String SELECT_COMMON = "group_gid=? AND deleted=0 AND timestamp>=?";

    private static final String SELECT_ALL_POSTS = SELECT_COMMON;

    private static final String SELECT_MINE_POSTS = SELECT_COMMON + " AND creator_profile_gid=?";

    private static final String SELECT_KIND_POSTS = SELECT_COMMON + " AND post_type=?";

    /**
     * The two payment type names are written into the SQL text as literals, so this clause adds no
     * placeholder and the payment factory passes only the two common arguments.
     */
    private static final String SELECT_PAYMENT_POSTS = SELECT_COMMON + " AND (post_type='" + PostType.PAYMENT
            + "' OR post_type='" + PostType.CLUB_PAYMENT + "')";

    private final String selection;
    private final String[] selectionArgs;
    /**
     * Until the setters are called, get passes -1 and 0 to the DAO unchanged, and order keeps
     * whatever the factory set.
     */
    private int limit = -1;
    private String order;
    private int referencesMask;

    private GroupPostQuery(String subgroupGid, String groupSelection, String[] groupSelectionArgs) {
        String subgroupSelection;
        String[] subgroupSelectionArgs;
        // A null or empty subgroupGid selects only posts that have no subgroup, and adds no
        // argument.
        if (TextUtils.isEmpty(subgroupGid)) {
            subgroupSelection = "subgroup_gid IS NULL";
            subgroupSelectionArgs = null;
        } else {
            subgroupSelection = "subgroup_gid=?";
            subgroupSelectionArgs = new String[]{subgroupGid};
        }
        // The subgroup clause and its arguments are both passed first, so their placeholders stay
        // in matching positions. For example, all("g1", "s1", 1000) yields subgroup args ["s1"]
        // and group args ["g1", "1000"].
        this.selection = QueryUtils.combineSelection(subgroupSelection, groupSelection);
        this.selectionArgs = QueryUtils.combineSelectionArgs(subgroupSelectionArgs, groupSelectionArgs);
    }

    public static GroupPostQuery all(String groupGid, String subgroupGid, long timestamp) {
        return new GroupPostQuery(subgroupGid, SELECT_ALL_POSTS,
                new String[]{String.valueOf(groupGid),
                        String.valueOf(timestamp)}).order(SortOrder.DESC);
    }

    public static GroupPostQuery mine(String groupGid, String subgroupGid, long timestamp) {
        return new GroupPostQuery(subgroupGid, SELECT_MINE_POSTS,
                new String[]{String.valueOf(groupGid),
                        String.valueOf(timestamp), StringUtils.notNull(Self.getProfileGid())}).order(SortOrder.DESC);
    }

    public static GroupPostQuery kind(PostType postType, String groupGid, String subgroupGid, long timestamp) {
        // PAYMENT also matches CLUB_PAYMENT posts. Any other type is bound through toString, so
        // postType must be non-null.
        if (postType == PostType.PAYMENT) {
            return new GroupPostQuery(subgroupGid, SELECT_PAYMENT_POSTS,
                    new String[]{String.valueOf(groupGid),
                            String.valueOf(timestamp)}).order(SortOrder.DESC);
        }
        return new GroupPostQuery(subgroupGid, SELECT_KIND_POSTS,
                new String[]{String.valueOf(groupGid),
                        String.valueOf(timestamp),
                        postType.toString()}).order(SortOrder.DESC);
    }

    public ArrayList<SubgroupPostSummary> get() {
        return DaoManager.getSubgroupPostSummaryDao()
                .query()
                .selection(selection)
                .selectionArgs(selectionArgs)
                .order(order)
                .limit(limit)
                .referencesMask(referencesMask)
                .executeAsList();
    }

    public GroupPostQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public GroupPostQuery order(SortOrder order) {
        // Anything other than DESC, including null, gives ascending order.
        this.order = order == SortOrder.DESC ? DESC_ORDER : ASC_ORDER;
        return this;
    }

    public GroupPostQuery order(String order) {
        this.order = order;
        return this;
    }

    public GroupPostQuery referencesMask(int referencesMask) {
        this.referencesMask = referencesMask;
        return this;
    }
}
