/*
 * Pages through a group's monthly bonus history from the server, turning each JSON array element
 * into a BonusGroupHistory. A refresh requests the first page with no cursor. After each response,
 * updateNextPageCursor derives the month before the last received entry, and load-more sends it as
 * the yearAndMonth parameter. That cursor field is the only state kept between calls. Paging ends
 * when the response lacks the X-Bellenor-Continued value true or returns no entries.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.pojo.bonus.BonusGroupHistory;
import com.bellenor.model.pojo.bonus.BonusTransactionStatus;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class BonusGroupHistoryBrowser extends HttpDataSetBrowser<BonusGroupHistory> {

    @MainThread
    public BonusGroupHistoryBrowser(DataSetBrowser.BrowserObserver observer, SessionController session, String groupId) {
        super(20, observer, null, session);
        // For groupId g1 the path is core/v1/group/g1/bonus/history.
        StringBuilder sb = new StringBuilder("core/v1/group/");
        sb.append(groupId);
        sb.append("/bonus/history");
        mRequestPath = sb.toString();
    }

    protected String getRequestPath() {
        return mRequestPath;
    }

    @Override
    protected HttpRequest buildRefreshingRequest() {
        return getSession().getHttpSender()
            .httpGet("RefreshBonusGroupHistory", getRequestPath())
            .expectResponseHeader("X-Bellenor-Continued")
            .build();
    }

    @Override
    protected HttpRequest buildLoadingMoreRequest() {
        HttpRequest.Builder builder =  getSession().getHttpSender()
            .httpGet("LoadMoreBonusGroupHistory", getRequestPath())
            .expectResponseHeader("X-Bellenor-Continued");
        // Without a cursor, the load-more request carries no yearAndMonth and differs from a
        // refresh request only in its name.
        if (mNextPageYearAndMonth != null) {
            builder.param("yearAndMonth", mNextPageYearAndMonth);
        }
        return builder.build();
    }

    @Override
    protected ArrayList<BonusGroupHistory> parseResponse(HttpResponse response) {
        ArrayList<BonusGroupHistory> histories = new ArrayList<>();
        // Any failure, such as a missing required field, is logged and ends the loop. Entries
        // parsed before it are still returned, and an unparseable body gives an empty list.
        try {
            Iterator<JsonElement> iterator = response.json().getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonObject jObj = iterator.next().getAsJsonObject();
                String yearAndMonth = jObj.get("yearAndMonth").getAsString();
                String currency = jObj.get("currency").getAsString();
                long amount = jObj.get("amount").getAsLong();
                String status = JsonUtils.parseStringProperty(jObj, "status");
                Long paidOutTimestamp = null;
                JsonElement paidOutTimestampElement = jObj.get("paidOutTimestamp");
                if (paidOutTimestampElement != null) {
                    // A bad paidOutTimestamp is caught and logged on its own, so the entry is
                    // still added with a null paid timestamp.
                    try {
                        paidOutTimestamp = DateUtils.utcStringToUtcTimestamp(paidOutTimestampElement.getAsString());
                    } catch (Exception ex) {
                        loge("invalid paidOutTimestamp", ex);
                    }
                }
                histories.add(buildHistory(yearAndMonth, currency, amount, status, paidOutTimestamp));
            }
        } catch (Throwable ex) {
            loge("invalid response", ex);
        }
        return histories;
    }

    protected void resetNextPageCursor() {
        mNextPageYearAndMonth = null;
    }

    @Override
    public boolean hasNextPage() {
        // TextUtils.isEmpty treats both null and an empty string as having no further page.
        return !TextUtils.isEmpty(mNextPageYearAndMonth);
    }

    @MainThread
    protected void updateNextPageCursor(HttpResponse response, ArrayList<BonusGroupHistory> data) {
        String nextPageYearAndMonth = null;
        if ("true".equals(response.header("X-Bellenor-Continued"))) {
            if (data != null && !data.isEmpty()) {
                nextPageYearAndMonth = data.get(data.size() - 1).getYearAndMonth();
                Integer year = DateUtils.parseYear(nextPageYearAndMonth);
                Integer month = DateUtils.parseMonth(nextPageYearAndMonth);
                // Steps back one month from the last entry: month 5 becomes month 4 of the same
                // year, and month 1 becomes month 12 of the previous year. Locale.US formatting
                // gives year, dash and two-digit month in ASCII digits. If year or month cannot be
                // parsed, the last entry's raw yearAndMonth is kept as the cursor.
                if (year != null && month != null) {
                    if (month > 1) {
                        month = month - 1;
                    } else {
                        year = year - 1;
                        month = 12;
                    }
                    nextPageYearAndMonth = String.format(Locale.US, "%d-%02d", year, month);
                }
            }
        }
        mNextPageYearAndMonth = nextPageYearAndMonth;
    }

    private BonusGroupHistory buildHistory(String yearAndMonth, String currency, long amount, String status, Long paidOutTimestamp) {
        BonusGroupHistory history = new BonusGroupHistory();
        history.setYearAndMonth(yearAndMonth);
        history.setCurrency(currency);
        history.setAmount(amount);
        history.setStatus(BonusTransactionStatus.parse(status));
        history.setPaidTimestamp(paidOutTimestamp);
        return history;
    }

    private final String mRequestPath;
    private String mNextPageYearAndMonth;

}
