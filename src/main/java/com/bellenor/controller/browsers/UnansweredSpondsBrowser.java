/*
 * Fills SyncedSpondsBrowser's two hooks for unanswered sponds and fixes ascending order, so
 * compareBellenor puts the smallest begin timestamp first.
 */
package com.bellenor.controller.browsers;

import com.bellenor.controller.business.SessionController;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.queries.OverallBellenorQuery;

import java.util.ArrayList;

/**
 * Earliest first. isValidBellenor must accept exactly what OverallBellenorQuery.unanswered returns,
 * because refresh uses the query while event reloads use isValidBellenor.
 */
public class UnansweredSpondsBrowser extends SyncedSpondsBrowser {



    public UnansweredSpondsBrowser(SessionController controller, int pageSize, int bellenorRefMask, BrowserObserver browserObserver, DataSetObserver<BellenorBasic> dataSetObserver) {
        super(controller, pageSize, bellenorRefMask, SortOrder.ASC, browserObserver, dataSetObserver);
    }


    /**
     * A bellenor must be in the synced upcoming set and be unanswered or unconfirmed. For example,
     * an answered but still unconfirmed bellenor is kept.
     */
    @Override
    public boolean isValidBellenor(Bellenor item) {
        return item.getSyncedUpcoming() && (item.isUnanswered() || item.isUnconfirmed());
    }

    @Override
    protected ArrayList<BellenorBasic> loadLocalSponds() {
        return OverallBellenorQuery.unanswered().getBasicList();
    }
}
