/*
 * Searches one group's sponds on the server and turns the JSON array it returns into a list of
 * BellenorAttendance items. A refresh builds a GET request to the group's search path, and
 * prepareHttpRequest adds query parameters from the current Filter. The response then goes through
 * parseResponse, which calls parseItem for each entry. setFilter must be called before a refresh
 * can send anything. All results arrive as one page.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.pojo.BellenorAttendance;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;

public class BellenorAttendanceBrowser extends HttpDataSetBrowser<BellenorAttendance> {

    /**
     * Fixed at construction. groupId is concatenated as is, so a null groupId becomes the text
     * "null" in the path.
     */
    private final String mRequestPath;

    /**
     * Plain holder of search options, read only when a refresh request is built. String options
     * left null or empty, and boolean options left false, add no parameter.
     */
    public static class Filter {
        private String keyword;
        private String subGroupId;
        private String fromTimestamp;
        private String toTimestamp;
        private boolean expiredOnly;

        private boolean includeDeleted;
        private boolean includeScheduled;
        private boolean excludeSubGroupSponds;
        private boolean excludeSeriesSponds;
        private boolean excludeExpired;

        private boolean matchesOnly;



        public String getFromTimestamp() {
            return fromTimestamp;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getSubGroupId() {
            return subGroupId;
        }

        public String getToTimestamp() {
            return toTimestamp;
        }

        public boolean isExcludeExpired() {
            return excludeExpired;
        }

        public boolean isExcludeSeriesSponds() {
            return excludeSeriesSponds;
        }

        public boolean isExcludeSubGroupSponds() {
            return excludeSubGroupSponds;
        }

        public boolean isExpiredOnly() {
            return expiredOnly;
        }

        public boolean isIncludeDeleted() {
            return includeDeleted;
        }

        public boolean isIncludeScheduled() {
            return includeScheduled;
        }

        public boolean isMatchesOnly() {
            return matchesOnly;
        }

        public void setExcludeExpired(boolean excludeExpired) {
            this.excludeExpired = excludeExpired;
        }

        public void setExcludeSeriesSponds(boolean excludeSeriesSponds) {
            this.excludeSeriesSponds = excludeSeriesSponds;
        }

        public void setExcludeSubGroupSponds(boolean excludeSubGroupSponds) {
            this.excludeSubGroupSponds = excludeSubGroupSponds;
        }

        public void setExpiredOnly(boolean expiredOnly) {
            this.expiredOnly = expiredOnly;
        }

        public void setFromTimestamp(String fromTimestamp) {
            this.fromTimestamp = fromTimestamp;
        }

        public void setIncludeDeleted(boolean includeDeleted) {
            this.includeDeleted = includeDeleted;
        }

        public void setIncludeScheduled(boolean includeScheduled) {
            this.includeScheduled = includeScheduled;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setMatchesOnly(boolean matchesOnly) {
            this.matchesOnly = matchesOnly;
        }

        public void setSubGroupId(String subGroupId) {
            this.subGroupId = subGroupId;
        }

        public void setToTimestamp(String toTimestamp) {
            this.toTimestamp = toTimestamp;
        }
    }


    /**
     * Null until setFilter is called. While it is null, buildRefreshingRequest returns no request.
     */
    private Filter mFilter;

    /**
     * Set once from the constructor's matched argument. When true, prepareHttpRequest adds the
     * matchesOnly parameter.
     */
    private boolean onlyMatchEvent;

    public BellenorAttendanceBrowser(BrowserObserver observer, SessionController controller, String groupId, boolean matched) {
        super(500, observer, null, controller);
        onlyMatchEvent = matched;
        mRequestPath = "core/v1/search/groups/" + groupId + "/sponds";
    }


    /**
     * There is no next page: the cursor hooks do nothing and buildLoadingMoreRequest returns null.
     */
    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    protected void resetNextPageCursor() {

    }

    @Override
    protected void updateNextPageCursor(HttpResponse response, ArrayList<BellenorAttendance> addedItems) {

    }

    @Override
    protected HttpRequest buildRefreshingRequest() {
        // The filter's fields are read only at build time, so setter calls made on it after
        // setFilter still reach the next refresh.
        if(mFilter != null) {
            HttpRequest.Builder builder = getSession().getHttpSender()
                    .httpGet("RefreshBellenorAttendanceHistory", mRequestPath);

            prepareHttpRequest(mFilter, builder);
            return builder.build();
        }
        return null;
    }

    @Override
    protected HttpRequest buildLoadingMoreRequest() {
        return null;
    }

    /**
     * A body that is not a JSON array yields an empty list. Array entries that are null or not
     * objects are skipped, and entries that parseItem rejects are dropped. If reading the body
     * throws, the error is logged and the items gathered so far are returned.
     */
    @Override
    protected ArrayList<BellenorAttendance> parseResponse(HttpResponse response) {
        ArrayList<BellenorAttendance> arrayList = new ArrayList<>();
        try {
            JsonElement json = response.json();
            if(json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray();
                for(JsonElement element : jsonArray) {
                    if(element != null && element.isJsonObject()) {
                        BellenorAttendance attendance = parseItem(element.getAsJsonObject());
                        if(attendance != null) {
                            arrayList.add(attendance);
                        }
                    }
                }
            }
        } catch (Exception e) {
            loge("invalid json response", e);
        }
        return arrayList;
    }

    /**
     * String options go through TextUtils.isEmpty, so null and "" are both left out, and boolean
     * options are only ever sent as true. For example, keyword "yoga" with expiredOnly set gives
     * keyword=yoga and expired=true, plus matchesOnly only when onlyMatchEvent is set.
     */
    private void prepareHttpRequest(Filter filter, HttpRequest.Builder builder) {
        if(!TextUtils.isEmpty(filter.getKeyword())) {
            builder.param("keyword", filter.getKeyword());
        }
        if(!TextUtils.isEmpty(filter.getSubGroupId())) {
            builder.param("subGroupId", filter.getSubGroupId());
        }
        if(!TextUtils.isEmpty(filter.getFromTimestamp())) {
            builder.param("fromTimestamp", filter.getFromTimestamp());
        }
        if(!TextUtils.isEmpty(filter.getToTimestamp())) {
            builder.param("toTimestamp", filter.getToTimestamp());
        }
        if(filter.isExpiredOnly()) {
            builder.param("expired", true);
        }
        if(filter.isIncludeDeleted()) {
            builder.param("includeDeleted", true);
        }
        if(filter.isIncludeScheduled()) {
            builder.param("includeScheduled", true);
        }
        if(filter.isExcludeSubGroupSponds()) {
            builder.param("excludeSubGroupSponds", true);
        }
        if(filter.isExcludeSeriesSponds()) {
            builder.param("excludeSeriesSponds", true);
        }
        if(filter.isExcludeExpired()) {
            builder.param("excludeExpired", true);
        }
        if(onlyMatchEvent) {
            builder.param("matchesOnly", true);
        }
    }


    /**
     * The JSON name becomes the heading, and startTimestamp is converted from a UTC string by
     * DateUtils. An exception from any field logs the item and returns null, so a half-filled item
     * is never kept.
     */
    private BellenorAttendance parseItem(JsonObject item) {
        BellenorAttendance bellenor = new BellenorAttendance();
        try {
            bellenor.setBellenorId(JsonUtils.parseStringProperty(item, "bellenorId"));
            bellenor.setHeading(JsonUtils.parseStringProperty(item, "name"));
            bellenor.setStartTimestamp(DateUtils.utcStringToUtcTimestamp(JsonUtils.parseStringProperty(item, "startTimestamp")));
            bellenor.setOwnerFirstName(JsonUtils.parseStringProperty(item, "ownerFirstName"));
            bellenor.setOwnerLastName(JsonUtils.parseStringProperty(item, "ownerLastName"));
            return bellenor;
        } catch (Exception e) {
            loge("invalid json item: " + item, e);
            return null;
        }
    }


    /**
     * Must be called before a refresh can send a request. Passing null stops refresh requests
     * again.
     */
    public void setFilter(Filter filter) {
        mFilter = filter;
    }
}
