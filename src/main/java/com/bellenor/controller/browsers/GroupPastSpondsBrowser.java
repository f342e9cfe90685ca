/*
 * Lists one group's or subgroup's past bellenors, newest first, on top of GroupSpondsBrowser's
 * shared group request and reload handling. The constructor fixes DESC order and a PAST filter.
 * startOfToday is captured once per instance and is the cutoff in three places: the local fallback
 * query, the validity check and the server request. A browser kept across midnight therefore keeps
 * the old day boundary. Refreshes ask for sponds whose end is at most the start of today, with
 * active ones excluded. Load-more pages continue downward from the cursor's start time.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.model.SortOrder;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.model.queries.GroupBellenorQuery;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;

public class GroupPastSpondsBrowser extends GroupSpondsBrowser {

    /**
     * Read once when the object is built, so the local query, isValidBellenor and onPrepareRequest
     * all share the same cutoff.
     */
    private final long startOfToday = DateUtils.startOfToday();
    private final BellenorFilter filter;

    public GroupPastSpondsBrowser(@NonNull SessionController session,
                                  int loadingSize,
                                  int loadingTriggerRemainder,
                                  @Nullable BrowserObserver browserObserver,
                                  @Nullable DataSetObserver<BellenorBasic> dataSetObserver,
                                  boolean excludeRepeating,
                                  boolean excludeAvailability,
                                  @NonNull String groupGid,
                                  @Nullable String subgroupGid) {
        super(session,
              loadingSize,
              loadingTriggerRemainder,
              SortOrder.DESC,
              browserObserver,
              dataSetObserver,
              excludeRepeating,
              excludeAvailability,
              groupGid,
              subgroupGid);
        // Here the fourth filter argument is always null, while PastSpondsBrowser passes its
        // includeDeclined value.
        filter = new BellenorFilter(BellenorFilter.Type.PAST, excludeRepeating, excludeAvailability, null);
    }

    @Override
    public boolean isValidBellenor(@NonNull Bellenor bellenor) {
        // A null cursor means no page has been loaded yet, so every bellenor is rejected. A bellenor is
        // also rejected when it is outside the cursor range, hidden from this group or subgroup,
        // or fails the past filter.
        return getSyncCursor() != null && !getSyncCursor().after(bellenor.getBeginTimestamp()) && bellenor.isVisibleInGroup(
                mGroupGid,
                mSubgroupGid) && filter.filter(bellenor, startOfToday, true);
    }

    @Override
    protected ArrayList<BellenorBasic> loadLocalSponds() {
        // OnlineSpondsBrowser calls this only when a refresh request fails. It runs on the HTTP
        // callback thread, and its list is handed to onRefreshingFailed in place of server data.
        return GroupBellenorQuery.past(mGroupGid,
                                    mSubgroupGid,
                                    startOfToday,
                                    null,
                                    isExcludeRepeating(),
                                    isExcludeAvailability()).getBasicList();
    }

    @Override
    protected void onPrepareRequest(@NonNull HttpRequest.Builder builder, @Nullable SyncCursor cursor) {
        // The base request is already built at this point, with groupId, optional subGroupId,
        // includeHidden and, for load-more, prevId.
        builder.param("order", "desc");
        builder.param("excludeActive", Boolean.TRUE);
        // This end bound is also sent on refreshes, so no page ever returns sponds that end after
        // the start of today.
        builder.param("maxEndTimestamp", DateUtils.utcTimestampToUtcString(startOfToday));
        if (cursor != null) {
            // The cursor is null on refresh, so there is no start bound and the first page is
            // fetched. On load-more the cursor holds the last item's begin time, which together
            // with prevId continues the list below it.
            builder.param("maxStartTimestamp", cursor.getUtcTimeString());
        }
    }
}
