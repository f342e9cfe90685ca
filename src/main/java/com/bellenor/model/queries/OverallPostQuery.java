/*
 * Builds and runs selections over post summaries across all groups. Static clause fragments
 * combine the deleted flag, an unanswered-action test and a visibility rule. Each factory pairs
 * one of them with a positional argument array in placeholder order. The query can be narrowed
 * with and() and tuned with limit, order and referencesMask. It is then executed through the post
 * summary DAO as a full list, a basic list, a count or a single row.
 */
package com.bellenor.model.queries;

import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.model.Self;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.PostBasic;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class OverallPostQuery {
    static final String COMMON_SELECTION = "deleted=0";

    /**
     * An unanswered post counts only if its response type is UNANSWERED and the action has not
     * expired, or is mandatory even if expired.
     */
    static final String UNANSWERED_SELECTION_ = "( (act_expired=0 OR act_mandatory=1) AND act_response_type='"
            + PostResponseType.UNANSWERED + "')";

    /**
     * A row is visible if it has any response type, was created by the current profile (the single
     * placeholder), or is neither payment type and either belongs to no subgroup or to at least
     * one joined subgroup.
     */
    static final String VISIBLE_SELECTION = "(act_response_type IS NOT NULL OR creator_profile_gid=? OR ("
            + "post_type!='" + PostType.PAYMENT + "' "
            + " AND post_type!='" + PostType.CLUB_PAYMENT + "' "
            + " AND (subgroups_count=0 OR joined_subgroups_count>0)))";

    /**
     * Placeholders in order: timestamp, then the profile gid for the visibility rule. Unanswered
     * posts older than the timestamp still pass.
     */
    static final String ALL_POSTS_SELECTION = COMMON_SELECTION
            + " AND (timestamp>=? OR " + UNANSWERED_SELECTION_ + ")" + " AND " + VISIBLE_SELECTION;

    /**
     * Three placeholders: timestamp, the gid for the visibility rule, and the gid for the creator
     * test. This is why mine() passes the self gid twice.
     */
    static final String MINE_POSTS_SELECTION = ALL_POSTS_SELECTION + " AND creator_profile_gid=?";

    /**
     * Public and with no placeholders, so it can run with null arguments, as unanswered() does.
     */
    public static final String UNANSWERED_SELECTION = COMMON_SELECTION + " AND " + UNANSWERED_SELECTION_;

    /**
     * Placeholders: post type, timestamp, profile gid.
     */
    static final String KIND_POSTS_SELECTION = COMMON_SELECTION + " AND post_type=? AND timestamp>=? AND " + VISIBLE_SELECTION;

    static final String PAYMENT_POSTS_SELECTION = COMMON_SELECTION + " AND (post_type='" + PostType.PAYMENT
            + "' OR post_type='" + PostType.CLUB_PAYMENT + "') AND timestamp>=? AND " + VISIBLE_SELECTION;

    /**
     * Placeholders: post type, then timestamp. The visibility rule is not applied here.
     */
    static final String KIND_UNANSWERED_SELECTION = UNANSWERED_SELECTION + " AND post_type=? AND timestamp>=?";

    static final String PAYMENT_UNANSWERED_SELECTION = UNANSWERED_SELECTION + " AND (post_type='" + PostType.PAYMENT +
            "' OR post_type='" + PostType.CLUB_PAYMENT + "') AND timestamp>=?";

    static final String ASC_ORDER = "timestamp ASC";
    static final String DESC_ORDER = "timestamp DESC";

    private String selection;
    private String[] selectionArgs;
    /**
     * Defaults reach the DAO unchanged unless a setter is called: limit -1, mask 0, and a null
     * order for queries built without one.
     */
    private int limit = -1;
    private String order;
    private int referencesMask;

    public OverallPostQuery(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    /**
     * Appends a parenthesised clause and adds its arguments at the end, so the new placeholders
     * follow all existing ones in position. Example: args ["1000", "p1"] plus and("x=?", ["5"])
     * become ["1000", "p1", "5"]. A null or empty args leaves the arguments as they were.
     */
    public OverallPostQuery and(String extraSelection, String[] args) {
        selection += " AND (" + extraSelection + ")";
        if (args != null && args.length > 0) {
            if (selectionArgs == null) {
                selectionArgs = new String[0];
            }
            int oldLength = selectionArgs.length;
            // copyOf creates a new array, so an array passed to the constructor is replaced rather
            // than written into.
            selectionArgs = Arrays.copyOf(selectionArgs, oldLength + args.length);
            System.arraycopy(args, 0, selectionArgs, oldLength, args.length);
        }
        return this;
    }

    public static OverallPostQuery all(long timestamp) {
        return new OverallPostQuery(ALL_POSTS_SELECTION,
                new String[]{String.valueOf(timestamp), StringUtils.notNull(Self.getProfileGid())}).order(SortOrder.DESC);
    }

    public static OverallPostQuery mine(long timestamp) {
        String selfProfileGid = StringUtils.notNull(Self.getProfileGid());
        return new OverallPostQuery(MINE_POSTS_SELECTION,
                new String[]{String.valueOf(timestamp), selfProfileGid, selfProfileGid}).order(SortOrder.DESC);
    }

    public static OverallPostQuery unanswered() {
        // No order is set, so rows come back in whatever order the DAO uses for a null order
        // unless order() is called.
        return new OverallPostQuery(UNANSWERED_SELECTION, null);
    }

    static public OverallPostQuery unanswered(PostType postType, long fromTimestamp) {
        if (postType == PostType.PAYMENT) {
            return new OverallPostQuery(PAYMENT_UNANSWERED_SELECTION,
                    new String[]{String.valueOf(fromTimestamp)}).order(SortOrder.DESC);
        }
        return new OverallPostQuery(KIND_UNANSWERED_SELECTION, new String[]{postType.toString(),
                String.valueOf(fromTimestamp)}).order(SortOrder.DESC);
    }

    public static OverallPostQuery kind(PostType postType, long fromTimestamp) {
        if (postType == PostType.PAYMENT) {
            return new OverallPostQuery(PAYMENT_POSTS_SELECTION,
                    new String[]{String.valueOf(fromTimestamp), StringUtils.notNull(Self.getProfileGid())}).order(SortOrder.DESC);
        }
        return new OverallPostQuery(KIND_POSTS_SELECTION, new String[]{postType.toString(),
                String.valueOf(fromTimestamp), StringUtils.notNull(Self.getProfileGid())}).order(SortOrder.DESC);
    }

    /**
     * Passes referencesMask to the DAO. getBasicList does not, and converts the rows with
     * PostBasic.listOf.
     */
    @NotNull
    public ArrayList<PostSummary> get() {
        return DaoManager.getPostSummaryDao()
                .getList(null, null, selection, selectionArgs, order,
                        limit, null, referencesMask, false);
    }

    @NotNull
    public ArrayList<PostBasic> getBasicList() {
        return PostBasic.listOf(DaoManager.getPostSummaryDao()
                .query()
                .selection(selection)
                .selectionArgs(selectionArgs)
                .order(order)
                .limit(limit)
                .executeAsList());
    }

    public int getCount() {
        return DaoManager.getPostSummaryDao().getCount(selection, selectionArgs);
    }

    /**
     * Uses the same arguments as get but returns one row, so order and limit decide which post is
     * picked.
     */
    public PostSummary getSingle() {
        return DaoManager.getPostSummaryDao()
                .getSingle(null, null, selection, selectionArgs, order,
                        limit, null, referencesMask, false);
    }

    public OverallPostQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public OverallPostQuery order(SortOrder order) {
        this.order = (order == SortOrder.DESC ? DESC_ORDER : ASC_ORDER);
        return this;
    }

    public OverallPostQuery order(String order) {
        this.order = order;
        return this;
    }

    public OverallPostQuery referencesMask(int referencesMask) {
        this.referencesMask = referencesMask;
        return this;
    }
}
