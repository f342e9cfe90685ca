/*
 * Fills SyncedSpondsBrowser's hooks for the upcoming list in ascending begin-time order. Three
 * options fixed at construction go both to the local query and to the event-time test.
 */
package com.bellenor.controller.browsers;

import com.bellenor.controller.business.SessionController;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.queries.OverallBellenorQuery;

import java.util.ArrayList;

/**
 * Earliest first. isValidBellenor must stay in step with OverallBellenorQuery.upcoming for the same
 * flags, because refresh uses the query while event reloads use isValidBellenor.
 */
public class UpcomingSpondsBrowser extends SyncedSpondsBrowser {

    private final boolean excludeRepeating;
    private final Boolean includeDeclined;
    private final boolean excludeAvailability;

    public UpcomingSpondsBrowser(SessionController controller,
                                 int pageSize,
                                 int bellenorRefMask,
                                 BrowserObserver browserObserver,
                                 DataSetObserver<BellenorBasic> dataSetObserver,
                                 boolean excludeRepeating,
                                 boolean excludeAvailability,
                                 Boolean includeDeclined) {
        super(controller, pageSize, bellenorRefMask, SortOrder.ASC, browserObserver, dataSetObserver);
        this.excludeRepeating = excludeRepeating;
        this.excludeAvailability = excludeAvailability;
        this.includeDeclined = includeDeclined;
    }


    /**
     * Each option narrows the list only when set: excludeRepeating drops series events,
     * excludeAvailability drops availability requests unless still unanswered, and includeDeclined
     * false drops declined ones. With excludeAvailability set, an answered availability request
     * fails while an unanswered one passes. includeDeclined is unboxed here, so a null value
     * throws NullPointerException.
     */
    @Override
    public boolean isValidBellenor(Bellenor item) {
        return item.getSyncedUpcoming() &&
                (!excludeRepeating || !item.isSeriesEvent()) &&
                (!excludeAvailability || !item.isAvailabilityRequest() || item.isUnanswered()) &&
                (includeDeclined || item.isNotDeclined());
    }

    @Override
    protected ArrayList<BellenorBasic> loadLocalSponds() {
        return OverallBellenorQuery.upcoming(excludeRepeating, excludeAvailability, includeDeclined).getBasicList();
    }
}
