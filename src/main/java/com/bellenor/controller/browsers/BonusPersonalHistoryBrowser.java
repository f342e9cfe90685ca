/*
 * Pages through the current user's bonus transactions from a fixed endpoint, building each
 * BonusPersonalHistory field by field from the JSON array. The cursor is the numeric timestamp of
 * the last received transaction. Load-more converts it back to a UTC string for the maxTimestamp
 * parameter, and a refresh sends none.
 */
package com.bellenor.controller.browsers;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.pojo.bonus.BonusPersonalHistory;
import com.bellenor.model.pojo.bonus.BonusTransactionStatus;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class BonusPersonalHistoryBrowser extends HttpDataSetBrowser<BonusPersonalHistory> {

    @MainThread
    public BonusPersonalHistoryBrowser(DataSetBrowser.BrowserObserver observer, SessionController session) {
        super(20, observer, null, session);
    }

    protected String getRequestPath() {
        return "core/v1/bonus/transactions";
    }

    @Override
    protected HttpRequest buildRefreshingRequest() {
        return getSession().getHttpSender()
            .httpGet("RefreshBonusPersonalHistory", getRequestPath())
            .expectResponseHeader("X-Bellenor-Continued")
            .build();
    }

    @Override
    protected HttpRequest buildLoadingMoreRequest() {
        HttpRequest.Builder request = getSession().getHttpSender()
            .httpGet("LoadMoreBonusPersonalHistory", getRequestPath())
            .expectResponseHeader("X-Bellenor-Continued");
        if (mNextPageTimestamp != null) {
            // The Long cursor is turned back into the server's UTC string form here, so the field
            // stays numeric between pages.
            request.param("maxTimestamp", DateUtils.utcTimestampToUtcString(mNextPageTimestamp));
        }
        return request.build();
    }

    @Override
    protected ArrayList<BonusPersonalHistory> parseResponse(HttpResponse response) {
        ArrayList<BonusPersonalHistory> personalHistories = new ArrayList<>();
        // Missing required fields, an unparseable timestamp and an unrecognised color all throw
        // into this single catch. The loop stops there, and the transactions already parsed are
        // returned.
        try {
            Iterator<JsonElement> iterator = response.json().getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonObject jObj = iterator.next().getAsJsonObject();
                BonusPersonalHistory personalHistory = new BonusPersonalHistory();
                personalHistory.setId(jObj.get("id").getAsString());
                personalHistory.setTimestamp(DateUtils.utcStringToUtcTimestamp(jObj.get("timestamp").getAsString()));
                personalHistory.setAmount(jObj.get("amount").getAsLong());
                personalHistory.setCurrency(jObj.get("currency").getAsString());
                personalHistory.setStoreName(jObj.get("storeName").getAsString());
                personalHistory.setStatus(BonusTransactionStatus.parse(JsonUtils.parseStringProperty(jObj, "status")));
                String color = JsonUtils.parseStringProperty(jObj, "color");
                // Only a non-empty color is parsed, so a null or empty value leaves the entry's
                // color unset. A non-empty value must be in a form Color.parseColor accepts, such
                // as #RRGGBB.
                if (!TextUtils.isEmpty(color)) {
                    personalHistory.setColor(Color.parseColor(color));
                }
                personalHistories.add(personalHistory);
            }
        } catch (Throwable ex) {
            loge("invalid response", ex);
        }
        return personalHistories;
    }

    protected void resetNextPageCursor() {
        mNextPageTimestamp = null;
    }

    @Override
    public boolean hasNextPage() {
        // Unlike the string cursors of the group browsers, only null ends paging here.
        return mNextPageTimestamp != null;
    }

    @MainThread
    protected void updateNextPageCursor(HttpResponse response, ArrayList<BonusPersonalHistory> data) {
        // Requires the header value true and a non-empty page. The last transaction's timestamp
        // then becomes the next maxTimestamp; otherwise the cursor is cleared.
        mNextPageTimestamp = "true".equals(response.header("X-Bellenor-Continued"))
            && data != null && !data.isEmpty() ? data.get(data.size() - 1).getTimestamp() : null;
    }

    private Long mNextPageTimestamp;
}
