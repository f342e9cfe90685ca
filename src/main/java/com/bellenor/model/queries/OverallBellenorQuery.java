package com.bellenor.model.queries;

import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.db.schema.view.BellenorSummaries;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BellenorSummary;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;

import java.util.ArrayList;

/**
 * Builds SQL queries for 'overall' Bellenor information.
 */
public class OverallBellenorQuery {

    /**
     * Keeps rows that are not deleted, are not both cancelled and hidden, and where the user
     * either answers on someone's behalf (behalf_count>0) or holds a host answer.
     */
    private static final String COMMON_SELECTION = "deleted=0 AND (cancelled=0 OR hidden=0)"
            + " AND (behalf_count>0 OR answer_as_host IS NOT NULL)";

    /**
     * Past sponds also need the expired flag, not only the end time bound.
     */
    private static final String SELECT_PAST_SPONDS = COMMON_SELECTION + " AND expired=1 AND end_timestamp<=?";

    private static final String NOT_DECLINED;

    static {
        final String noAnswerResponse = String.valueOf(BellenorResponseType.NOANSWER);
        final String declinedResponse = String.valueOf(BellenorResponseType.DECLINED);

        final String noAnswerTaskResponse = String.valueOf(BellenorTaskResponseType.NOANSWER);
        final String declinedTaskResponse = String.valueOf(BellenorTaskResponseType.DECLINED);

        final String declinedHostAnswer = String.valueOf(HostAnswerType.DECLINED);
        // A row passes if any one of these holds: a real event response, a real task response, a
        // host answer that is not declined, or none of the three declined. A SQL comparison with
        // NULL is never true, so the last clause only matches when all three columns are non-null.
        NOT_DECLINED = "((response_type IS NOT NULL AND response_type!='" + noAnswerResponse + "' AND response_type!='" + declinedResponse + "')"
                + " OR (tasks_response_type IS NOT NULL AND tasks_response_type!='" + noAnswerTaskResponse + "' AND tasks_response_type!='" + declinedTaskResponse + "')"
                + " OR (answer_as_host IS NOT NULL AND answer_as_host!='" + declinedHostAnswer + "')"
                + " OR (response_type!='" + declinedResponse + "' AND tasks_response_type!='" + declinedTaskResponse + "' AND answer_as_host!='" + declinedHostAnswer + "'))";
    }

    private String order;
    private int referencesMask;
    private int limit = -1;
    private final String selection;
    private final String[] selectionArgs;

    /**
     * Constructs a query instance based on the selection and selection arguments.
     *
     * @param selection     The selection string.
     * @param selectionArgs The selection arguments.
     */
    public OverallBellenorQuery(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    /**
     * Prepares a query for finding past Bellenor.
     *
     * @param endTimestamp        The Unix timestamp in milliseconds until which the events are applicable.
     * @param startFromTimestamp  The Unix timestamp in milliseconds of start timestamp.
     * @param excludeRepeating    {@code true} to exclude repeating events.
     * @param excludeAvailability {@code true} to exclude availability events.
     * @param includeDeclined     If {@code false} the events with declined responses will be excluded.
     * @return An instance of ready to use {@link OverallBellenorQuery} class.
     */
    public static OverallBellenorQuery past(long endTimestamp, Long startFromTimestamp, boolean excludeRepeating, boolean excludeAvailability, Boolean includeDeclined) {
        final String selection;
        final String[] selectionArgs;
        if (startFromTimestamp == null) {
            selection = SELECT_PAST_SPONDS;
            selectionArgs = new String[]{String.valueOf(endTimestamp)};
        } else {
            // Same meeting-time lower bound as in the group query; the arguments stay in
            // placeholder order, end time first.
            selection = SELECT_PAST_SPONDS + " AND (start_timestamp - meet_prior_millis)>=?";
            selectionArgs = new String[]{String.valueOf(endTimestamp), String.valueOf(startFromTimestamp)};
        }
        final String extraSelection = filterSelection(selection, excludeRepeating, excludeAvailability, includeDeclined);
        return new OverallBellenorQuery(extraSelection, selectionArgs).order(SortOrder.DESC);
    }

    /**
     * Prepares a query for finding all unanswered Bellenor.
     *
     * @return An instance of ready to use {@link OverallBellenorQuery} class.
     */
    public static OverallBellenorQuery unanswered() {
        // synced_upcoming is used as a bare boolean column. No arguments are passed, so the
        // need-action selection must carry no placeholders.
        final String selection = "synced_upcoming AND " + BellenorSummaries.SELECT_NEED_ACTION_SPONDS;
        return new OverallBellenorQuery(selection, null).order(SortOrder.ASC);
    }

    /**
     * Prepares a query for finding all upcoming Bellenor.
     *
     * @param excludeRepeating    {@code true} to exclude repeating events.
     * @param excludeAvailability {@code true} to exclude availability events.
     * @param includeDeclined     If {@code false} the events with declined responses will be excluded.
     * @return An instance of ready to use {@link OverallBellenorQuery} class.
     */
    public static OverallBellenorQuery upcoming(boolean excludeRepeating, boolean excludeAvailability, Boolean includeDeclined) {
        // No time bound applies here; upcoming rows are picked by the synced_upcoming flag alone.
        final String selection = filterSelection("synced_upcoming", excludeRepeating, excludeAvailability, includeDeclined);
        return new OverallBellenorQuery(selection, null).order(SortOrder.ASC);
    }

    /**
     * Retrieves Bellenor data from database by the local query.
     *
     * @return List of {@link BellenorSummary} entities.
     */
    public ArrayList<BellenorSummary> get() {
        return DaoManager.getBellenorSummaryDao().getList(null, null, selection, selectionArgs, order, limit, null, referencesMask, false);
    }

    /**
     * Retrieves Bellenor data from database by the local query.
     *
     * @return List of {@link BellenorBasic} entities.
     */
    public ArrayList<BellenorBasic> getBasicList() {
        return BellenorBasic.listOf(DaoManager.getBellenorSummaryDao().query().selection(selection)
                .selectionArgs(selectionArgs)
                .order(order)
                .limit(limit)
                .executeAsList());
    }

    /**
     * Gets a number of records by the provided query.
     *
     * @return The records count.
     */
    public int getCount() {
        // Counts by selection only; order and limit are not applied.
        return DaoManager.getBellenorSummaryDao().getCount(selection, selectionArgs);
    }

    /**
     * Retrieves a single Bellenor data from database by the local query.
     *
     * @return An instance of {@link BellenorSummary}.
     */
    public BellenorSummary getSingle() {
        return DaoManager.getBellenorSummaryDao().getSingle(null, null, selection, selectionArgs, order, limit, null, referencesMask, false);
    }

    /**
     * Adds limitation to the query result.
     *
     * @param limit The desired number of records.
     * @return The same {@link OverallBellenorQuery} instance for a chain call.
     */
    public OverallBellenorQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Adds sort order for the query result.
     *
     * @param sortOrder The sort order for records.
     * @return The same {@link OverallBellenorQuery} instance for a chain call.
     */
    public OverallBellenorQuery order(SortOrder sortOrder) {
        order = sortOrder == SortOrder.DESC ? "(start_timestamp - meet_prior_millis) DESC, created_time ASC" : "(start_timestamp - meet_prior_millis) ASC, created_time DESC";
        return this;
    }

    public OverallBellenorQuery referencesMask(int referencesMask) {
        this.referencesMask = referencesMask;
        return this;
    }

    public OverallBellenorQuery order(String order) {
        this.order = order;
        return this;
    }

    /**
     * Conditions are appended as literals with no placeholders, so the caller's selectionArgs
     * still line up.
     */
    private static String filterSelection(String baseSelection, boolean excludeRepeating, boolean excludeAvailability, Boolean includeDeclined) {
        final StringBuilder builder = new StringBuilder(baseSelection);
        if (excludeRepeating) {
            builder.append(" AND ").append("series_gid").append(" IS NULL");
        }
        if (excludeAvailability) {
            builder.append(" AND ").append("bellenor_type").append("!='").append(BellenorType.AVAILABILITY).append("'");
        }
        // includeDeclined is unboxed here, so a null value throws NullPointerException.
        if (!includeDeclined) {
            builder.append(" AND ").append(NOT_DECLINED);
        }
        return builder.toString();
    }
}
