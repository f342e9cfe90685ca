/*
 * Pages through payment receipts fetched over HTTP from a configurable path, using a timestamp
 * cursor and dropping duplicates by gid. A refresh replaces the data set and rebuilds the set of
 * known gids. Each load-more request sends the cursor as maxTimestamp, and appended receipts whose
 * gid is already known are discarded. updateNextPageCursor moves the cursor to the last receipt of
 * a full page, or resets it to 0 to mean no further page. Subclasses add query parameters through
 * onPrepareRequest, as GroupReceiptsBrowser does with a group id.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonPaymentReceipt;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PaymentReceiptsBrowser extends HttpDataSetBrowser<PaymentReceipt> {

    /**
     * Timestamp of the last receipt of the latest full page; 0 means there is no next page.
     */
    private long mNextPageTimestamp;
    /**
     * Gids of the receipts currently held. updateDataSet rebuilds this set and appendDataSet
     * checks and extends it.
     */
    private final Set<String> ids = new HashSet<>();

    private final String mRequestPath;

    @MainThread
    public PaymentReceiptsBrowser(@NonNull DataSetBrowser.BrowserObserver owner, @NonNull SessionController session, @NonNull String requestPath) {
        super(20, owner, null, session);
        mRequestPath = requestPath;
    }

    @Override
    protected void appendDataSet(Collection<PaymentReceipt> newDataSet) {
        // Null or empty input passes through unchanged. Otherwise a receipt is kept only if its
        // gid is new. For example, held gids {A, B} and a page of B, C, C yield just C.
        if (newDataSet != null && !newDataSet.isEmpty()) {
            ArrayList<PaymentReceipt> reduced = new ArrayList<>(newDataSet.size());
            for (PaymentReceipt receipt : newDataSet) {
                if (ids.add(receipt.getGid())) {
                    reduced.add(receipt);
                }
            }
            super.appendDataSet(reduced);
        } else {
            super.appendDataSet(newDataSet);
        }
    }

    @Nullable
    @Override
    protected ArrayList<PaymentReceipt> parseResponse(@NonNull HttpResponse response) {
        final ArrayList<PaymentReceipt> refreshedDataSet = JsonPaymentReceipt.toEntityArray(response.json());
        // Returns an empty list when toEntityArray gives null, so the result is never null.
        return (refreshedDataSet != null ? refreshedDataSet : new ArrayList<PaymentReceipt>());
    }

    @NonNull
    @Override
    protected HttpRequest buildRefreshingRequest() {
        final HttpRequest.Builder request = getSession().getHttpSender().httpGet(
                "RefreshPaymentReceipts",
                getRequestPath());
        // Called before maxCount is added, so subclass parameters such as groupId go into refresh
        // requests as well as load-more requests.
        onPrepareRequest(request);
        request.param("maxCount", getMaxCountForEachPage());
        return request.build();
    }

    @Override
    public boolean hasNextPage() {
        return (mNextPageTimestamp > 0L);
    }

    @Override
    protected void resetNextPageCursor() {
        mNextPageTimestamp = 0L;
    }

    @NonNull
    @Override
    protected HttpRequest buildLoadingMoreRequest() {
        final HttpRequest.Builder request = getSession().getHttpSender().httpGet(
                "LoadMorePaymentReceipts",
                getRequestPath());
        onPrepareRequest(request);
        request.param("maxCount", getMaxCountForEachPage());
        // The cursor is sent as a UTC string made from the stored timestamp.
        request.param("maxTimestamp", DateUtils.utcTimestampToUtcString(mNextPageTimestamp));
        return request.build();
    }

    @MainThread
    @Override
    protected void updateNextPageCursor(@SuppressWarnings("unused") @NonNull HttpResponse response, @Nullable ArrayList<PaymentReceipt> refreshedDataSet) {
        // A page counts as full when it has at least getMaxCountForEachPage items. With a limit of
        // 20, a 20-item page moves the cursor to the 20th receipt's timestamp. A 7-item page sets
        // it to 0, so hasNextPage returns false.
        if (refreshedDataSet != null && refreshedDataSet.size() >= getMaxCountForEachPage()) {
            mNextPageTimestamp = refreshedDataSet.get(refreshedDataSet.size() - 1).getTimestamp();
        } else {
            mNextPageTimestamp = 0L;
        }
    }

    @Override
    protected void updateDataSet(Collection<PaymentReceipt> refreshedDataSet) {
        super.updateDataSet(refreshedDataSet);
        // Cleared after the base update so the known gids match exactly the refreshed set; a null
        // set leaves it empty.
        ids.clear();
        if (refreshedDataSet != null) {
            for (PaymentReceipt receipt : refreshedDataSet) {
                ids.add(receipt.getGid());
            }
        }
    }

    protected String getRequestPath() {
        return mRequestPath;
    }

    protected void onPrepareRequest(@NonNull HttpRequest.Builder request) {}

    /**
     * Uses a fixed request path and adds the groupId parameter to every request it builds.
     */
    public static class GroupReceiptsBrowser extends PaymentReceiptsBrowser {
        private final String mGroupGid;

        @MainThread
        public GroupReceiptsBrowser(@NonNull DataSetBrowser.BrowserObserver owner, @NonNull SessionController session, @NonNull String groupGid) {
            super(owner, session, "core/v1/payments/group");
            mGroupGid = groupGid;
        }

        @Override
        protected void onPrepareRequest(@NonNull HttpRequest.Builder request) {
            request.param("groupId", mGroupGid);
        }
    }
}
