/*
 * Fetches the events and event series that one or more group members are missing, either in the
 * main group, in chosen subgroups or in both. The constructors reduce their inputs to a subgroup
 * set and a member set. onExecute either ends early or sends one GET built by buildRequest. The
 * nested JsonResponse maps the reply into MissingBellenor and MissingSeries lists. Those lists are
 * kept in fields for the getters and also passed in the success result, so the getters return null
 * until a response has been handled.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.RetrieveMissingSpondsResult;
import com.bellenor.db.schema.type.RepeatInterval;
import com.bellenor.db.schema.type.BellenorType;
import com.bellenor.model.pojo.MissingSeries;
import com.bellenor.model.pojo.MissingBellenor;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RetrieveMemberMissingSpondsCommand extends BaseCommand<RetrieveMissingSpondsResult> {

    private final String mGroupGid;
    private final Set<String> mSubgroupGids;
    private final boolean mIncludeMainGroup;
    private final Set<String> mMemberGids;
    /**
     * Set only in onResponseOk; stays null on failure, on the early-success path, or when the
     * reply has no events array.
     */
    private ArrayList<MissingBellenor> mBellenorList;
    private ArrayList<MissingSeries> mSeriesList;

    public RetrieveMemberMissingSpondsCommand(SessionController controller, String groupGid,
                                              Collection<String> subgroupGids, Collection<String> excludedSubgroupGids,
                                              String memberGid, boolean includeMainGroup) {
        // Wraps the single member id in a one-element set. A null id gives a set containing null,
        // which buildRequest then sends as the memberId value.
        this(controller, groupGid, subgroupGids, excludedSubgroupGids, Collections.singleton(memberGid), includeMainGroup);
    }

    public RetrieveMemberMissingSpondsCommand(SessionController controller, String groupGid,
                                              Collection<String> subgroupGids, Collection<String> excludedSubgroupGids,
                                              Collection<String> memberGids, boolean includeMainGroup) {
        // Excluded subgroups are removed before the main constructor sees them, so later code only
        // ever deals with the final subgroup set.
        this(controller, groupGid, mergeSubgroups(subgroupGids, excludedSubgroupGids), memberGids, includeMainGroup);
    }

    public RetrieveMemberMissingSpondsCommand(SessionController controller, String groupGid,
                                              Collection<String> subgroupGids, Collection<String> memberGids, boolean includeMainGroup) {
        super(controller);
        mGroupGid = groupGid;
        // Copies into HashSets so that later changes to the caller's collections cannot alter the
        // request, and so that duplicate ids are dropped.
        mSubgroupGids = subgroupGids != null ? new HashSet<>(subgroupGids) : null;
        mMemberGids = memberGids != null ? new HashSet<>(memberGids) : null;
        mIncludeMainGroup = includeMainGroup;
    }

    /**
     * Returns null when subgroupGids is null, whatever the exclusions are, so "no subgroups" and
     * "all excluded" both end up as nothing to query. Example: {a,b,c} minus {b,x} gives {a,c};
     * the absent x is simply ignored.
     */
    private static Set<String> mergeSubgroups(Collection<String> subgroupGids, Collection<String> excludedSubgroupGids) {
        Set<String> resultSubgroups = null;
        if (subgroupGids != null) {
            resultSubgroups = new HashSet<>(subgroupGids);
            if (excludedSubgroupGids != null) {
                for (String excludedSubgroupGid : excludedSubgroupGids) {
                    resultSubgroups.remove(excludedSubgroupGid);
                }
            }
        }
        return resultSubgroups;
    }

    private HttpRequest buildRequest(boolean includeMainGroup, Set<String> subgroups) {
        HttpRequest.Builder builder = httpGet("GetMemberMissingSponds", "core/v1/group/" + mGroupGid + "/missingSponds");
        builder.param("includeMainGroup", Boolean.valueOf(includeMainGroup));
        // Subgroups are sent as one comma-joined parameter. The order follows HashSet iteration,
        // which is not defined, so the server must not depend on it.
        if (subgroups != null && !subgroups.isEmpty()) {
            StringBuilder gidsBuilder = new StringBuilder();
            for (String subgroup : subgroups) {
                if (gidsBuilder.length() > 0) gidsBuilder.append(',');
                gidsBuilder.append(subgroup);
            }
            builder.param("subGroups", gidsBuilder.toString());
        }
        if (mMemberGids != null && !mMemberGids.isEmpty()) {
            // One member goes in the memberId parameter and several go comma-joined in memberIds,
            // so the two parameter names are never sent together.
            if (mMemberGids.size() == 1) {
                String memberGid = mMemberGids.iterator().next();
                builder.param("memberId", memberGid);
            } else {
                StringBuilder gidsBuilder = new StringBuilder();
                for (String gid : mMemberGids) {
                    if (gidsBuilder.length() > 0) gidsBuilder.append(',');
                    gidsBuilder.append(gid);
                }
                builder.param("memberIds", gidsBuilder.toString());
            }
        }
        return builder.build();
    }

    public ArrayList<MissingSeries> getSeriesList() {
        return mSeriesList;
    }

    public ArrayList<MissingBellenor> getBellenorList() {
        return mBellenorList;
    }

    @Override
    protected void onExecute() {
        boolean includeMainGroup = mIncludeMainGroup;
        Set<String> subgroups = mSubgroupGids;
        // With the main group excluded and no subgroups left there is nothing to ask, so the
        // command succeeds without a value and sends no request.
        if (!includeMainGroup && (subgroups == null || subgroups.isEmpty())) {
            notifySuccess();
            return;
        }
        HttpRequest request = buildRequest(includeMainGroup, subgroups);
        new SessionTransaction(request) {
            @Override
            protected void onResponseError(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            protected void onResponseOk(HttpResponse response) {
                // A null result covers both a Gson failure inside parse and an empty or JSON-null
                // body that Gson maps to null.
                JsonResponse jsonResponse = JsonResponse.parse(response.json());
                if (jsonResponse == null) {
                    notifyFailure(8, "unknown error");
                    return;
                }
                // Either list may be null when its array is missing from the reply; the result
                // object receives them as they are.
                mBellenorList = jsonResponse.getMissingEvents();
                mSeriesList = jsonResponse.getMissingSeries();
                notifySuccess(new RetrieveMissingSpondsResult(mBellenorList, mSeriesList));
            }
        }.deliver();
    }

    @Keep
    static class JsonResponse {
        @Keep
        static class JsonBellenor {
            public String id;
            public String type;
            public String heading;
            public String groupName;
            public String[] subGroupNames;
            public String startTimestamp;
        }

        @Keep
        static class JsonSeries {
            public String id;
            public String heading;
            public String interval;
            public String groupName;
            public String[] subGroupNames;
            public String nextStart;
            public String lastStart;
        }

        public JsonBellenor[] events;
        public JsonSeries[] series;

        /**
         * Any Throwable thrown while mapping is logged together with the raw element and turned
         * into null, so malformed JSON never escapes the callback.
         */
        public static JsonResponse parse(JsonElement element) {
            try {
                return JsonUtils.gson().fromJson(element, JsonResponse.class);
            } catch (Throwable error) {
                Logger.loge("RetrieveMemberMissingSpondsCommand", "invalid json: " + element, error);
                return null;
            }
        }

        /**
         * Joins the subgroup names after the group name. For example, "Team" with ["A","B"] gives
         * "Team - A,B". A null or empty array returns groupName unchanged. A null groupName with
         * subgroups gives the text "null - ..." because StringBuilder(String) receives null.
         */
        private String fullGroupName(String groupName, String[] subGroupNames) {
            String fullGroupName = groupName;
            if (subGroupNames != null && subGroupNames.length >= 1) {
                boolean first = true;
                StringBuilder groupNameBuilder = new StringBuilder(groupName);
                groupNameBuilder.append(" - ");
                for (String subGroupName : subGroupNames) {
                    if (first) {
                        first = false;
                    } else {
                        groupNameBuilder.append(',');
                    }
                    groupNameBuilder.append(subGroupName);
                }
                fullGroupName = groupNameBuilder.toString();
            }
            return fullGroupName;
        }

        /**
         * Each event is converted on its own; an entry that throws during conversion, such as an
         * unparsable timestamp, is logged and left out, so the list can be shorter than the events
         * array.
         */
        public ArrayList<MissingBellenor> getMissingEvents() {
            if (events == null) return null;
            ArrayList<MissingBellenor> bellenorList = new ArrayList<>(events.length);
            for (JsonBellenor jsonBellenor : events) {
                try {
                    MissingBellenor bellenor = new MissingBellenor();
                    bellenor.setGid(jsonBellenor.id);
                    bellenor.setType(BellenorType.fromProtocolString(jsonBellenor.type));
                    bellenor.setHeading(jsonBellenor.heading);
                    bellenor.setGroupName(fullGroupName(jsonBellenor.groupName, jsonBellenor.subGroupNames));
                    bellenor.setStartTimestamp(DateUtils.utcStringToUtcTimestamp(jsonBellenor.startTimestamp));
                    bellenorList.add(bellenor);
                } catch (Exception error) {
                    Logger.loge("RetrieveMemberMissingSpondsCommand", "invalid event", error);
                }
            }
            return bellenorList;
        }

        public ArrayList<MissingSeries> getMissingSeries() {
            // As with events, a missing array gives null instead of an empty list, so callers can
            // tell "not sent" from "none".
            if (series == null) return null;
            ArrayList<MissingSeries> seriesList = new ArrayList<>(series.length);
            for (JsonSeries jsonSeries : series) {
                try {
                    MissingSeries series = new MissingSeries();
                    series.setGid(jsonSeries.id);
                    series.setHeading(jsonSeries.heading);
                    series.setGroupName(fullGroupName(jsonSeries.groupName, jsonSeries.subGroupNames));
                    series.setNextStart(DateUtils.utcStringToUtcTimestamp(jsonSeries.nextStart));
                    // lastStart is optional; when it is empty, no value is set and the series
                    // keeps whatever default MissingSeries has.
                    if (!TextUtils.isEmpty(jsonSeries.lastStart)) series.setLastStart(DateUtils.utcStringToUtcTimestamp(jsonSeries.lastStart));
                    // valueOf requires the exact enum constant name. An unknown value throws
                    // IllegalArgumentException and a null value throws NullPointerException, and
                    // either one drops that series through the catch below.
                    series.setInterval(RepeatInterval.valueOf(jsonSeries.interval));
                    seriesList.add(series);
                } catch (Exception error) {
                    Logger.loge("RetrieveMemberMissingSpondsCommand", "invalid series", error);
                }
            }
            return seriesList;
        }
    }
}
