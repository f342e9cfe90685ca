/*
 * Pages through a group's bonus payouts, letting Gson map the JSON array straight onto BonusPayout
 * objects. After each response, the timestamp of the last payout becomes the cursor, which the
 * next load-more request sends as maxTimestamp. A refresh always requests the first page.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.google.gson.reflect.TypeToken;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.pojo.bonus.BonusPayout;
import com.bellenor.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BonusGroupPayoutsBrowser extends HttpDataSetBrowser<BonusPayout> {

    @MainThread
    public BonusGroupPayoutsBrowser(DataSetBrowser.BrowserObserver observer, SessionController session, String groupId) {
        super(20, observer, null, session);
        StringBuilder sb = new StringBuilder("core/v1/group/");
        sb.append(groupId);
        sb.append("/bonus/payouts");
        // For groupId g1 the path is core/v1/group/g1/bonus/payouts.
        mRequestPath = sb.toString();
    }

    @Override
    protected HttpRequest buildRefreshingRequest() {
        return getSession().getHttpSender()
            .httpGet("RefreshBonusGroupHistory", mRequestPath)
            .expectResponseHeader("X-Bellenor-Continued")
            .build();
    }

    @Override
    protected HttpRequest buildLoadingMoreRequest() {
        HttpRequest.Builder builder =  getSession().getHttpSender()
            .httpGet("LoadMoreBonusPayouts", mRequestPath)
            .expectResponseHeader("X-Bellenor-Continued");
        if (mMaxTimestamp != null) {
            builder.param("maxTimestamp", mMaxTimestamp);
        }
        return builder.build();
    }

    @Override
    protected ArrayList<BonusPayout> parseResponse(HttpResponse response) {
        ArrayList<BonusPayout> payouts = null;
        Type arrayListType = new TypeToken<ArrayList<BonusPayout>>(){}.getType();
        // Unlike the other bonus browsers, a failed parse here returns null rather than an empty
        // or partial list.
        try {
            payouts = JsonUtils.gson().fromJson(response.json(), arrayListType);
        } catch (Throwable ex) {
            loge("invalid response", ex);
        }
        return payouts;
    }

    protected void resetNextPageCursor() {
        mMaxTimestamp = null;
    }

    @Override
    public boolean hasNextPage() {
        // An empty timestamp string also counts as the last page.
        return !TextUtils.isEmpty(mMaxTimestamp);
    }

    @MainThread
    protected void updateNextPageCursor(HttpResponse response, ArrayList<BonusPayout> data) {
        // The cursor is kept only when the header is the string true and at least one payout came
        // back. Otherwise it is set to null and hasNextPage becomes false.
        mMaxTimestamp = "true".equals(response.header("X-Bellenor-Continued")) && data != null && !data.isEmpty() ? data.get(data.size() - 1).getTimestamp() : null;
    }

    private final String mRequestPath;
    private String mMaxTimestamp;

}
