/*
 * Lists past bellenors across all groups, newest first, with declined responses optional. It
 * builds its own GetPastSponds request rather than using the group hook. Both refresh and
 * load-more share the end-of-day bound and the response filters, and load-more adds the cursor's
 * start bound and prevId. startOfToday is captured once, when the object is built, and used in the
 * request, the local query and the filter. There is no group visibility check; validity depends
 * only on the cursor and the PAST filter.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.model.SortOrder;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.model.queries.OverallBellenorQuery;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;

public class PastSpondsBrowser extends OnlineSpondsBrowser {

    private final long startOfToday = DateUtils.startOfToday();
    private final BellenorFilter filter;

    public PastSpondsBrowser(@NonNull SessionController session,
                             int loadingSize,
                             int loadingTriggerRemainder,
                             @Nullable BrowserObserver browserObserver,
                             @Nullable DataSetObserver<BellenorBasic> dataSetObserver,
                             boolean excludeRepeating,
                             boolean excludeAvailability,
                             @Nullable Boolean includeDeclined) {
        super(session,
              loadingSize,
              loadingTriggerRemainder,
              SortOrder.DESC,
              browserObserver,
              dataSetObserver,
              excludeRepeating,
              excludeAvailability);
        // includeDeclined is kept in the filter and read back by loadLocalSponds and
        // createRequest.
        filter = new BellenorFilter(BellenorFilter.Type.PAST, excludeRepeating, excludeAvailability, includeDeclined);
    }

    @Override
    public boolean isValidBellenor(@NonNull Bellenor bellenor) {
        // Example in DESC order: with a cursor at 1000, a bellenor beginning at 900 is below the
        // loaded range and is rejected, while one beginning at 1200 goes on to the filter.
        if (getSyncCursor() == null || getSyncCursor().getTimestamp(Long.MIN_VALUE) > bellenor.getBeginTimestamp()) {
            return false;
        }
        // The third filter argument is false here, where the group browsers pass true.
        return filter.filter(bellenor, startOfToday, false);
    }

    @Override
    protected ArrayList<BellenorBasic> loadLocalSponds() {
        // The filter's own getters are used, so the local fallback applies the same exclusions and
        // declined setting as the request.
        return OverallBellenorQuery.past(startOfToday,
                                      null,
                                      filter.isExcludeRepeating(),
                                      filter.isExcludeAvailability(),
                                      filter.isIncludeDeclined()).getBasicList();
    }

    @Override
    protected HttpRequest.Builder createLoadingMoreRequest() {
        HttpRequest.Builder builder = createRequest();
        SyncCursor cursor = getSyncCursor();
        // With no cursor, the load-more request is the same as a refresh.
        if (cursor != null) {
            builder.param("maxStartTimestamp", cursor.getUtcTimeString());
            if (!TextUtils.isEmpty(cursor.getPrevId())) {
                builder.param("prevId", cursor.getPrevId());
            }
        }
        return builder;
    }

    @Override
    protected HttpRequest.Builder createRefreshingRequest() {
        return createRequest();
    }

    private HttpRequest.Builder createRequest() {
        HttpRequest.Builder builder = getController().getHttpSender().httpGet("GetPastSponds", "core/v1/sponds");
        builder.param("maxEndTimestamp", DateUtils.utcTimestampToUtcString(startOfToday));
        builder.param("order", "desc");
        builder.param("excludeActive", Boolean.TRUE);
        // "response" is added several times to send a list of values. Accepted and unanswered are
        // always included.
        builder.param("response", "accepted");
        builder.param("response", "unanswered");
        // Null counts as true, so declined responses are requested unless includeDeclined is
        // explicitly false.
        if (filter.isIncludeDeclined() == null || filter.isIncludeDeclined()) {
            builder.param("response", "declined");
        }
        return builder;
    }
}
