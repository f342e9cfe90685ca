/*
 * Lists one group's or subgroup's upcoming bellenors, soonest first, on top of
 * GroupSpondsBrowser's shared group request and reload handling. The constructor fixes ASC order
 * and an UPCOMING filter. startOfToday is captured once per instance and is the cutoff in three
 * places: the local fallback query, the validity check and the server request. Refreshes ask for
 * sponds whose end is after the start of today. Load-more pages continue upward from the cursor's
 * start time. Unlike the past browser, this request does not set excludeActive.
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

public class GroupUpcomingSpondsBrowser extends GroupSpondsBrowser {

    /**
     * Read once when the object is built, so the filter, local query and request bounds stay on
     * the same day boundary.
     */
    private final long startOfToday = DateUtils.startOfToday();
    private final BellenorFilter filter;

    public GroupUpcomingSpondsBrowser(@NonNull SessionController session,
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
              SortOrder.ASC,
              browserObserver,
              dataSetObserver,
              excludeRepeating,
              excludeAvailability,
              groupGid,
              subgroupGid);
        filter = new BellenorFilter(BellenorFilter.Type.UPCOMING, excludeRepeating, excludeAvailability, null);
    }

    @Override
    public boolean isValidBellenor(@NonNull Bellenor bellenor) {
        // A null cursor rejects every bellenor until the first page has been loaded. A bellenor must
        // also be within the cursor range, visible in this group or subgroup, and pass the
        // upcoming filter.
        return getSyncCursor() != null && !getSyncCursor().before(bellenor.getBeginTimestamp()) && bellenor.isVisibleInGroup(
                mGroupGid,
                mSubgroupGid) && filter.filter(bellenor, startOfToday, true);
    }

    @Override
    protected ArrayList<BellenorBasic> loadLocalSponds() {
        // OnlineSpondsBrowser calls this only when a refresh request fails. It runs on the HTTP
        // callback thread, and its list is handed to onRefreshingFailed.
        return GroupBellenorQuery.upcoming(mGroupGid,
                                        mSubgroupGid,
                                        startOfToday,
                                        null,
                                        isExcludeRepeating(),
                                        isExcludeAvailability()).getBasicList();
    }

    @Override
    protected void onPrepareRequest(@NonNull HttpRequest.Builder builder, @Nullable SyncCursor cursor) {
        builder.param("order", "asc");
        // The minimum end is startOfToday + 1, while the past browsers use startOfToday as the
        // maximum end. A spond ending exactly at startOfToday therefore matches the past bound and
        // not this one.
        builder.param("minEndTimestamp", DateUtils.utcTimestampToUtcString(startOfToday + 1));
        if (cursor != null) {
            // The cursor is null on refresh, giving the first page. On load-more, the last item's
            // begin time together with prevId continues the ascending list.
            builder.param("minStartTimestamp", cursor.getUtcTimeString());
        }
    }
}
