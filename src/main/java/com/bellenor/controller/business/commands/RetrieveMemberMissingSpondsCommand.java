/*
 * Requests, for one group, the events and series that the given members are missing, optionally
 * limited to sub-groups, and converts the reply into MissingEvent and MissingSeries lists. The
 * constructors remove excluded sub-group ids and default the command id to -1. onExecute builds
 * the query from the stored sets, and the response callback parses the JSON through JsonResponse,
 * keeps both lists for the getters and completes. When neither the main group nor any sub-group is
 * selected, the command completes without a request.
 */
package com.bellenor.controller.business.commands;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.controller.command.AbstractCommand;
import com.bellenor.controller.command.CommandContext;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.engine.RequestResponse;
import com.bellenor.controller.engine.RequestSpec;
import com.bellenor.controller.engine.RequestTask;
import com.bellenor.controller.events.commands.results.MissingSpondsResult;
import com.bellenor.model.pojo.MissingEvent;
import com.bellenor.model.pojo.MissingSeries;
import com.bellenor.model.providers.types.SeriesInterval;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RetrieveMemberMissingSpondsCommand extends AbstractCommand {

    private final String groupId;
    private final Set<String> subGroupIds;
    private final Set<String> memberIds;
    private final boolean includeMainGroup;

    /**
     * Both stay null until a parsed reply arrives, and also when the command completes without a
     * request or the reply lacks the key.
     */
    private ArrayList<MissingEvent> missingEvents;
    private ArrayList<MissingSeries> missingSeries;

    /**
     * Single-member form; the member id is wrapped in a one-element set.
     */
    public RetrieveMemberMissingSpondsCommand(CommandContext commandContext, String groupId, Collection<String> subGroupIds,
            Collection<String> excludedSubGrouIds, String memberId, boolean includeMainGroup) {
        this(commandContext, groupId, subGroupIds, excludedSubGrouIds, Collections.singleton(memberId), includeMainGroup);
    }

    /**
     * Excluded sub-groups are removed before storing; a null sub-group collection stays null.
     */
    public RetrieveMemberMissingSpondsCommand(CommandContext commandContext, String groupId, Collection<String> subGroupIds,
            Collection<String> excludedSubGroupIds, Collection<String> memberIds, boolean includeMainGroup) {
        this(commandContext, groupId, difference(subGroupIds, excludedSubGroupIds), memberIds, includeMainGroup);
    }

    /**
     * Without a command id, -1 is used, and the success path then completes without a
     * MissingSpondsResult.
     */
    public RetrieveMemberMissingSpondsCommand(CommandContext commandContext, String groupId, Collection<String> subGroupIds,
            Collection<String> memberIds, boolean includeMainGroup) {
        this(-1, commandContext, groupId, subGroupIds, memberIds, includeMainGroup);
    }

    public RetrieveMemberMissingSpondsCommand(int commandId, CommandContext commandContext, String groupId, Collection<String> subGroupIds,
            Collection<String> memberIds, boolean includeMainGroup) {
        super(commandId, commandContext);
        this.groupId = groupId;
        // Copies are taken as HashSets, so later changes to the caller's collections do not reach
        // the query, duplicates collapse, and the comma-joined order follows set iteration.
        this.subGroupIds = subGroupIds != null ? new HashSet<>(subGroupIds) : null;
        this.memberIds = memberIds != null ? new HashSet<>(memberIds) : null;
        this.includeMainGroup = includeMainGroup;
    }

    /**
     * The parameters shadow the fields of the same name, while memberIds is read from the field.
     * Example: sub-groups {s1, s2} and members {m1} give includeMainGroup, subGroups "s1,s2" (in
     * set order) and memberId "m1"; two or more members go into memberIds instead.
     */
    private RequestSpec buildQuery(boolean includeMainGroup, Set<String> subGroupIds) {
        RequestSpec spec = RequestSpec.get("GetMemberMissingSponds", "group/" + groupId + "/missingSponds");
        spec.putBoolean("includeMainGroup", includeMainGroup);
        if (subGroupIds != null && !subGroupIds.isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (String subGroupId : subGroupIds) {
                if (query.length() > 0) {
                    query.append(",");
                }
                query.append(subGroupId);
            }
            spec.putString("subGroups", query.toString());
        }
        if (memberIds != null && !memberIds.isEmpty()) {
            if (memberIds.size() == 1) {
                spec.putString("memberId", memberIds.iterator().next());
            } else {
                StringBuilder query = new StringBuilder();
                for (String memberId : memberIds) {
                    if (query.length() > 0) {
                        query.append(",");
                    }
                    query.append(memberId);
                }
                spec.putString("memberIds", query.toString());
            }
        }
        return spec;
    }

    public ArrayList<MissingSeries> getMissingSeries2() {
        return missingSeries;
    }

    public ArrayList<MissingEvent> getMissingEvents2() {
        return missingEvents;
    }

    @Override
    protected void onExecute() {
        boolean includeMainGroup = this.includeMainGroup;
        Set<String> subGroupIds = this.subGroupIds;
        // Nothing to look up, so the command completes at once and both result lists stay null.
        if (!includeMainGroup && (subGroupIds == null || subGroupIds.isEmpty())) {
            complete();
            return;
        }
        RequestSpec spec = buildQuery(includeMainGroup, subGroupIds);
        RequestTask task = new RequestTask(getContext(), getEngine(), spec, false, 10) {

            @Override
            protected void onResponse(RequestResponse response) {
                final JsonResponse jsonResult;

                // parse returns null on any mapping exception, and that is reported as failure
                // code 8.
                jsonResult = JsonResponse.parse(response.getJson());

                if (jsonResult == null) {
                    RetrieveMemberMissingSpondsCommand.this.fail(8, "unknown error");
                } else {
                    missingEvents = jsonResult.getMissingEvents();
                    missingSeries = jsonResult.getMissingSeries();
                    // without a command id nobody waits for a result event
                    if (RetrieveMemberMissingSpondsCommand.this.getCommandId() == -1) {
                        RetrieveMemberMissingSpondsCommand.this.complete();
                    } else {
                        RetrieveMemberMissingSpondsCommand.this.completeWithResult(new MissingSpondsResult(missingEvents, missingSeries));
                    }
                }
            }

            @Override
            protected void onFailure(RequestError error) {
                RetrieveMemberMissingSpondsCommand.this.onRequestFailed(error);
            }
        };
        task.start();
    }

    /**
     * Returns null when from is null, else a new set of from minus removed. Example: from [a, b,
     * c] with removed [b, x] gives {a, c}; a null removed just copies from.
     */
    private static Set<String> difference(Collection<String> from, Collection<String> removed) {
        if (from != null) {
            HashSet<String> result = new HashSet<>();
            if (from != null) {
                result.addAll(from);
            }
            if (removed != null) {
                for (String s : removed) {
                    result.remove(s);
                }
            }
            return result;
        }
        return null;
    }

    @Keep
    static class JsonResponse {

        public JsonBellenor[] events;
        public JsonSeries[] series;

        /**
         * Example: "Team" with ["A", "B"] gives "Team - A,B"; a null or empty array returns the
         * group name unchanged.
         */
        private String fullGroupName(String groupName, String[] subGroupNames) {
            if (subGroupNames != null && subGroupNames.length >= 1) {
                StringBuilder sb = new StringBuilder(groupName);
                sb.append(" - ");
                boolean first = true;
                for (String subGroupName : subGroupNames) {
                    if (first) {
                        first = false;
                    } else {
                        sb.append(",");
                    }
                    sb.append(subGroupName);
                }
                groupName = sb.toString();
            }
            return groupName;
        }

        /**
         * Logs the raw JSON together with the exception and returns null instead of throwing.
         */
        public static JsonResponse parse(JsonElement json) {
            final JsonResponse jsonResult;
            try {
                jsonResult = JsonUtils.getInstance().fromJson(json, JsonResponse.class);
            } catch (Throwable t) {
                Logger.error("RetrieveMemberMissingSpondsCommand", "invalid json: " + json, t);
                return null;
            }
            return jsonResult;
        }

        /**
         * Returns null when the reply has no events key. Each entry is built in its own try block,
         * so an entry that throws is logged and left out while the rest are kept.
         */
        public ArrayList<MissingEvent> getMissingEvents() {
            if (events == null) {
                return null;
            }
            ArrayList<MissingEvent> events2 = new ArrayList<>(events.length);
            for (JsonBellenor j : events) {
                try {
                    MissingEvent e = new MissingEvent();
                    e.setId(j.id);
                    e.setHeading(j.heading);
                    e.setGroupName(fullGroupName(j.groupName, j.subGroupNames));
                    e.setStartTime(DateUtils.parseTimestamp(j.startTimestamp));
                    events2.add(e);
                } catch (Exception ex) {
                    Logger.error("RetrieveMemberMissingSpondsCommand", "invalid event", ex);
                }
            }
            return events2;
        }

        /**
         * Same per-entry skipping as getMissingEvents; returns null when the reply has no series
         * key.
         */
        public ArrayList<MissingSeries> getMissingSeries() {
            if (series == null) {
                return null;
            }

            ArrayList<MissingSeries> series2 = new ArrayList<>(series.length);
            for (JsonSeries j : series) {
                try {
                    MissingSeries s = new MissingSeries();
                    s.setId(j.id);
                    s.setHeading(j.heading);
                    s.setGroupName(fullGroupName(j.groupName, j.subGroupNames));
                    s.setNextStart(DateUtils.parseTimestamp(j.nextStart));
                    // lastStart is optional and only parsed when non-empty, while nextStart is
                    // always parsed.
                    if (!TextUtils.isEmpty(j.lastStart)) {
                        s.setLastStart(DateUtils.parseTimestamp(j.lastStart));
                    }
                    // valueOf needs the exact constant name; a value it rejects throws and drops
                    // only this series.
                    s.setInterval(SeriesInterval.valueOf(j.interval));
                    series2.add(s);
                } catch (Exception ex) {
                    Logger.error("RetrieveMemberMissingSpondsCommand", "invalid series", ex);
                }
            }
            return series2;
        }

        @Keep
        static class JsonBellenor {
            public String id;
            public String heading;
            public String groupName;
            public String[] subGroupNames;
            public String startTimestamp;
        }

        @Keep
        static class JsonSeries {
            public String id;
            public String heading;
            public String groupName;
            public String[] subGroupNames;
            public String nextStart;
            public String lastStart;
            public String interval;
        }
    }
}
