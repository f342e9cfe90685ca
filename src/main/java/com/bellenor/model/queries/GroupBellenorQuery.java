package com.bellenor.model.queries;

import android.text.TextUtils;

import com.bellenor.db.schema.view.BellenorSummaries;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.SubgroupBellenorSummary;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;

import java.util.ArrayList;

/**
 * Builds SQL queries for group, bellenor information.
 */
public class GroupBellenorQuery {

    private static final String SELECT_PAST_SPONDS = "end_timestamp<=?";

    private static final String SELECT_ACTIVE_SPONDS = "end_timestamp>?";

    private static final String SELECT_EXCLUDE_REPEATING = "series_gid IS NULL ";

    private static final String SELECT_EXCLUDE_AVAILABILITY = "spond_type!='" + BellenorType.AVAILABILITY + "'";

    private static final String SELECT_VISIBLE_ONLY = BellenorSummaries.SELECT_VISIBLE_IN_GROUP;

    private String order;
    private int referencesMask;
    private int limit = -1;
    private final String selection;
    private final String[] selectionArgs;

    /**
     * Constructor for group-related query.
     *
     * @param groupGid        The group GID.
     * @param subgroupGid     The subgroup GID.
     * @param extraConditions Extra conditions to apply to a query.
     * @param extraArgs       Extra arguments to apply to a query.
     */
    public GroupBellenorQuery(String groupGid, String subgroupGid, String extraConditions, String[] extraArgs) {
        String groupGidSelection;
        String[] groupGidSelectionArg;
        // Null and empty subgroup GIDs both select only the group's own sponds, leaving out those
        // that belong to any subgroup.
        if (TextUtils.isEmpty(subgroupGid)) {
            groupGidSelectionArg = new String[]{groupGid};
            groupGidSelection = "subgroup_gid IS NULL AND group_gid=?";
        } else {
            // Argument order follows the placeholders: subgroup first, then group.
            groupGidSelectionArg = new String[]{subgroupGid, groupGid};
            groupGidSelection = "subgroup_gid=? AND group_gid=?";
        }
        // The group arguments are passed ahead of the extra arguments, so the condition order
        // given to combineSelection must match: group condition first, extra conditions after.
        this.selection = QueryUtils.combineSelection(groupGidSelection, extraConditions);
        this.selectionArgs = QueryUtils.combineSelectionArgs(groupGidSelectionArg, extraArgs);
    }

    /**
     * Prepares a query for finding past Bellenor for a group.
     *
     * @param groupGid            The group GID.
     * @param subgroupGid         The subgroup GID.
     * @param untilTimestamp      The Unix timestamp in milliseconds of end timestamp.
     * @param startFromTimestamp  The Unix timestamp in milliseconds of start timestamp.
     * @param excludeRepeating    {@code true} to exclude repeating events.
     * @param excludeAvailability {@code true} to exclude availability events.
     * @return An instance of ready to use {@link GroupBellenorQuery} class.
     */
    public static GroupBellenorQuery past(String groupGid, String subgroupGid, long untilTimestamp, Long startFromTimestamp, boolean excludeRepeating, boolean excludeAvailability) {
        final String selection;
        final String[] selectionArgs;
        if (startFromTimestamp == null) {
            selection = SELECT_PAST_SPONDS;
            selectionArgs = new String[]{String.valueOf(untilTimestamp)};
        } else {
            // The lower bound is on the meeting time, not the start time. With start_timestamp
            // 5,000,000 and meet_prior_millis 900,000, the row is compared as 4,100,000.
            selection = SELECT_PAST_SPONDS + " AND (start_timestamp - meet_prior_millis)>=?";
            // untilTimestamp comes before startFromTimestamp to match the order of the two
            // placeholders.
            selectionArgs = new String[]{String.valueOf(untilTimestamp), String.valueOf(startFromTimestamp)};
        }
        final String mainConditions;
        if (excludeRepeating) {
            mainConditions = selection + " AND " + SELECT_EXCLUDE_REPEATING;
        } else {
            mainConditions = selection;
        }

        final String extraConditions;
        if (excludeAvailability) {
            // Visibility is applied in both branches; only the availability filter is optional.
            // None of the appended conditions adds a placeholder, so selectionArgs stay as built
            // above.
            extraConditions = mainConditions + " AND " + SELECT_EXCLUDE_AVAILABILITY + " AND " + SELECT_VISIBLE_ONLY;
        } else {
            extraConditions = mainConditions + " AND " + SELECT_VISIBLE_ONLY;
        }
        // Latest meeting time comes first; among equal meeting times the older created_time comes
        // first.
        return new GroupBellenorQuery(groupGid, subgroupGid, extraConditions, selectionArgs).order(SortOrder.DESC);
    }

    /**
     * Prepares a query for finding upcoming Bellenor for a group.
     *
     * @param groupGid            The group GID.
     * @param subgroupGid         The subgroup GID.
     * @param fromTimestamp       The Unix timestamp in milliseconds.
     * @param startUntilTimestamp The Unix timestamp in milliseconds of start timestamp.
     * @param excludeRepeating    {@code true} to exclude repeating events.
     * @param excludeAvailability {@code true} to exclude availability events.
     * @return An instance of ready to use {@link GroupBellenorQuery} class.
     */
    public static GroupBellenorQuery upcoming(String groupGid, String subgroupGid, long fromTimestamp, Long startUntilTimestamp, boolean excludeRepeating, boolean excludeAvailability) {
        final String selection;
        final String[] selectionArgs;
        if (startUntilTimestamp == null) {
            // end_timestamp must be strictly after fromTimestamp, so a bellenor that has started but
            // not yet ended still counts as upcoming.
            selection = SELECT_ACTIVE_SPONDS;
            selectionArgs = new String[]{String.valueOf(fromTimestamp)};
        } else {
            // The upper bound is exclusive and applies to meeting time, while the lower bound
            // above applies to end time.
            selection = SELECT_ACTIVE_SPONDS + " AND (start_timestamp - meet_prior_millis)<?";
            selectionArgs = new String[]{String.valueOf(fromTimestamp), String.valueOf(startUntilTimestamp)};
        }
        final String mainConditions;
        if (excludeRepeating) {
            mainConditions = selection + " AND " + SELECT_EXCLUDE_REPEATING;
        } else {
            mainConditions = selection;
        }
        final String extraConditions;
        if (excludeAvailability) {
            extraConditions = mainConditions + " AND " + SELECT_EXCLUDE_AVAILABILITY + " AND " + SELECT_VISIBLE_ONLY;
        } else {
            extraConditions = mainConditions + " AND " + SELECT_VISIBLE_ONLY;
        }
        // Earliest meeting time comes first; ties put the most recently created bellenor first.
        return new GroupBellenorQuery(groupGid, subgroupGid, extraConditions, selectionArgs).order(SortOrder.ASC);
    }

    /**
     * Retrieves Bellenor data from database by the local query.
     *
     * @return List of {@link SubgroupBellenorSummary} entities.
     */
    public ArrayList<SubgroupBellenorSummary> get() {
        return DaoManager.getSubgroupBellenorSummaryDao().query()
                .selection(selection)
                .selectionArgs(selectionArgs)
                .order(order)
                .limit(limit)
                .referencesMask(referencesMask)
                .executeAsList();
    }

    /**
     * Retrieves Bellenor data from database by the local query.
     *
     * @return List of {@link BellenorBasic} entities.
     */
    public ArrayList<BellenorBasic> getBasicList() {
        return BellenorBasic.listOf(get());
    }

    /**
     * Retrieves a single Bellenor data from database by the local query.
     *
     * @return An instance of {@link SubgroupBellenorSummary} or {@code null} if nothing found.
     */
    public SubgroupBellenorSummary getSingle() {
        // The whole result under the current limit is loaded and the first row by the current
        // order is returned; limit is not narrowed to 1 here.
        final ArrayList<SubgroupBellenorSummary> list = get();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Adds limitation to the query result.
     *
     * @param limit The desired number of records.
     * @return The same {@link GroupBellenorQuery} instance for a chain call.
     */
    public GroupBellenorQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Adds sort order for the query result.
     *
     * @param sortOrder The sort order for records.
     * @return The same {@link GroupBellenorQuery} instance for a chain call.
     */
    public GroupBellenorQuery order(SortOrder sortOrder) {
        // Both presets sort by meeting time and break ties by created_time in the opposite
        // direction.
        order = sortOrder == SortOrder.DESC ? "(start_timestamp - meet_prior_millis) DESC, created_time ASC" : "(start_timestamp - meet_prior_millis) ASC, created_time DESC";
        return this;
    }

    public GroupBellenorQuery referencesMask(int mask) {
        referencesMask = mask;
        return this;
    }

    /**
     * Replaces any preset order with a raw ORDER BY clause.
     */
    public GroupBellenorQuery order(String order) {
        this.order = order;
        return this;
    }
}
