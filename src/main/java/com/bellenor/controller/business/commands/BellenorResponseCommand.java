/*
 * Turns a reply's response lists into per-participant response types and positions, then applies
 * them to the stored data of one bellenor gid. handleResponse chains two private steps.
 * parseResponses builds a ResponseList from the JSON. storeResponses then updates participant rows
 * whose type or order changed, recomputes the event's response type from those participants and
 * its groups, and writes the four hidden counts onto the event. Null or unparsable JSON stops
 * before any query and yields false.
 */
package com.bellenor.controller.business.commands;

import android.content.ContentValues;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.controller.command.AbstractCommand;
import com.bellenor.controller.command.CommandContext;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Event;
import com.bellenor.model.entities.EventParticipant;
import com.bellenor.model.entities.Group;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.model.providers.types.ResponseType;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base for commands whose reply carries a bellenor's response lists. handleResponse parses them and
 * writes participant response types, order indexes and hidden counts to the local database.
 */
public abstract class BellenorResponseCommand extends AbstractCommand {

    public BellenorResponseCommand(int commandId, CommandContext commandContext) {
        super(commandId, commandContext);
    }

    /**
     * Returns null when the element is null or cannot be mapped to JsonResponse. Otherwise the
     * list holds accepted, waiting, declined and unanswered entries in that order, followed by
     * participants that appear in none of those lists. Each list numbers its visible ids from 0 on
     * its own; the participant extras also restart at 0, apart from the unansweredIds numbering.
     */
    private ResponseList parseResponses(JsonElement json) {
        if (json == null) {
            logWarning("json element is null");
            return null;
        }
        JsonResponse responses;
        try {
            responses = JsonUtils.getInstance().fromJson(json, JsonResponse.class);
        } catch (Throwable t) {
            logError("invalid json", t);
            responses = null;
        }
        if (responses == null) {
            return null;
        }
        int acceptedCount = responses.acceptedIds != null ? responses.acceptedIds.length : 0;
        int waitingCount = responses.waitinglistIds != null ? responses.waitinglistIds.length : 0;
        int maybeCount = responses.declinedIds != null ? responses.declinedIds.length : 0;
        int unansweredCount = responses.unansweredIds != null ? responses.unansweredIds.length : 0;
        // Capacity covers the four response lists; extras from participantIds make the list grow
        // beyond it.
        ResponseList array = new ResponseList(acceptedCount + waitingCount + maybeCount + unansweredCount);
        // null ids are responses hidden from the current user; only their number is kept
        if (responses.acceptedIds != null) {
            // Example: acceptedIds [a, null, b] with unconfirmedIds [b] gives a as
            // ACCEPTED_CONFIRMED at position 0, b as ACCEPTED_UNCONFIRMED at position 1, and
            // hiddenConfirmedCount 1; a null entry never uses up a position.
            ArrayList<String> unconfirmedList = responses.unconfirmedIds;
            int orderIndex = 0, hiddenCount = 0;
            for (final String id : responses.acceptedIds) {
                if (id != null) {
                    ResponseType responseType;
                    if (unconfirmedList != null && unconfirmedList.contains(id)) {
                        responseType = ResponseType.ACCEPTED_UNCONFIRMED;
                    } else {
                        responseType = ResponseType.ACCEPTED_CONFIRMED;
                    }
                    array.add(new ParticipantResponse(id, responseType, orderIndex++));
                } else {
                    ++hiddenCount;
                }
            }
            array.hiddenConfirmedCount = hiddenCount;
        }
        if (responses.waitinglistIds != null) {
            int orderIndex = 0, hiddenCount = 0;
            for (final String id : responses.waitinglistIds) {
                if (id != null) {
                    array.add(new ParticipantResponse(id, ResponseType.ACCEPTED_WAITING, orderIndex++));
                } else {
                    ++hiddenCount;
                }
            }
            array.hiddenWaitingCount = hiddenCount;
        }
        if (responses.declinedIds != null) {
            int orderIndex = 0, hiddenCount = 0;
            for (final String id : responses.declinedIds) {
                if (id != null) {
                    array.add(new ParticipantResponse(id, ResponseType.DECLINED, orderIndex++));
                } else {
                    ++hiddenCount;
                }
            }
            array.hiddenDeclinedCount = hiddenCount;
        }
        if (responses.unansweredIds != null) {
            int orderIndex = 0, hiddenCount = 0;
            for (final String id : responses.unansweredIds) {
                if (id != null) {
                    array.add(new ParticipantResponse(id, ResponseType.UNANSWERED, orderIndex++));
                } else {
                    ++hiddenCount;
                }
            }
            array.hiddenUnansweredCount = hiddenCount;
        }
        // participants without any listed response count as unanswered
        if (responses.participantIds != null && responses.participantIds.length > 0) {
            // Collects every id already added from the four lists, so a participant is only filled
            // in as unanswered when it has no explicit response.
            Set<String> existingIds = new HashSet<>(array.size());
            for (ParticipantResponse response : array) {
                existingIds.add(response.id);
            }

            int orderIndex = 0;
            for (final String id : responses.participantIds) {
                if (id != null && !existingIds.contains(id)) {
                    array.add(new ParticipantResponse(id, ResponseType.UNANSWERED, orderIndex++));
                }
            }
        }
        return array;
    }

    /**
     * Returns false only when parsing produced no list; after that it returns true even if single
     * row updates fail, since those are only logged. Response ids with no stored participant row
     * for this gid are ignored, and stored participants missing from the list keep their values.
     */
    private boolean storeResponses(String gid, ResponseList responses) {
        if (responses == null) {
            return false;
        }

        // If an id was listed twice, the entry added later wins here, so the list order (accepted,
        // waiting, declined, unanswered, extras) decides.
        Map<String, ParticipantResponse> responseMap = new HashMap<>(responses.size());
        for (ParticipantResponse response : responses) {
            responseMap.put(response.id, response);
        }

        String[] whereArgs = { gid };

        Map<String, Object> existingParticipants = new HashMap<>();
        QueryBuilder<EventParticipant> participantQuery = DaoManager.getEventParticipantDao().createQuery();
        participantQuery.setSelection("bellenor_gid=?");
        participantQuery.setSelectionArgs(whereArgs);
        participantQuery.setLimit(0);
        participantQuery.setDistinct(false);
        // Loads the participants of this bellenor; the same list is later passed to
        // Event.computeResponseType.
        ArrayList<EventParticipant> participants = participantQuery.query();
        for (EventParticipant participant : participants) {
            existingParticipants.put(participant.getParticipantGid(), participant.getName());
            ParticipantResponse response = responseMap.get(participant.getParticipantGid());
            // A row is written only when the type or the converted order index differs, so an
            // unchanged reply issues no participant updates.
            if (response != null && (response.responseType != participant.getResponseType() || response.orderIndex != participant.getOrderIndex())) {
                // Updating the in-memory object too means the event response type computed below
                // sees the new types.
                participant.setResponseType(response.responseType);
                ContentValues values = new ContentValues(2);
                values.put("response_type", response.responseType.getValue());
                values.put("order_index", response.orderIndex);
                if (DaoManager.getEventParticipantDao().update(participant.getRowId(), values) > 0) {
                    logInfo("update response, id:" + response.id + ", type:" + response.responseType.name() + ", order:" + response.orderIndex);
                } else {
                    logWarning("failed to update response, id:" + response.id + ", type:" + response.responseType.name() + ", order:" + response.orderIndex);
                }
            }
        }

        QueryBuilder<Group> groupQuery = DaoManager.getGroupDao().createQuery();
        groupQuery.setSelection("bellenor_gid=?");
        groupQuery.setSelectionArgs(whereArgs);
        groupQuery.setLimit(0);
        groupQuery.setDistinct(false);
        ArrayList<Group> groups = groupQuery.query();

        ResponseType eventResponseType = Event.computeResponseType(participants, groups);
        // A null result leaves the event's stored response type untouched.
        if (eventResponseType != null) {
            ContentValues values = new ContentValues(1);
            values.put("response_type", eventResponseType.getValue());
            DaoManager.getEventDao().updateByGid(gid, values);
        }

        // Hidden counts are written on every successful parse; a list absent from the reply leaves
        // its count at 0, which overwrites the stored value.
        ContentValues values = new ContentValues(4);
        values.put("hidden_confirmed_count", responses.hiddenConfirmedCount);
        values.put("hidden_waiting_count", responses.hiddenWaitingCount);
        values.put("hidden_unanwsered_count", responses.hiddenUnansweredCount);
        values.put("hidden_declined_count", responses.hiddenDeclinedCount);
        DaoManager.getEventDao().updateByGid(gid, values);

        return true;
    }

    /**
     * Entry point for subclasses: true means the JSON parsed and the stores ran, false means
     * nothing was written.
     */
    protected boolean handleResponse(String gid, JsonElement json) {
        ResponseList responseList = parseResponses(json);
        return storeResponses(gid, responseList);
    }

    /**
     * Filled by JsonUtils, so field names must match the reply's keys; any list absent from the
     * reply stays null.
     */
    @Keep
    public static class JsonResponse {

        public ArrayList<String> unconfirmedIds;
        public String[] acceptedIds;
        public String[] waitinglistIds;
        public String[] unansweredIds;
        public String[] declinedIds;
        public String[] participantIds;

    }

    /**
     * One participant's parsed response; orderIndex holds the value already mapped through the
     * response type, not the raw list position.
     */
    static class ParticipantResponse {
        String id;
        ResponseType responseType;
        int orderIndex;

        ParticipantResponse(String id, ResponseType responseType, int orderIndex) {
            this.id = id;
            this.responseType = responseType;
            // The raw position is converted per response type, and storeResponses compares this
            // converted value with the stored order index.
            this.orderIndex = responseType.toOrderIndex(orderIndex);
        }
    }

    /**
     * The parsed entries plus how many null ids each list held; a count stays 0 when its list is
     * absent.
     */
    static class ResponseList extends ArrayList<ParticipantResponse> {
        public int hiddenConfirmedCount;
        public int hiddenWaitingCount;
        public int hiddenUnansweredCount;
        public int hiddenDeclinedCount;

        public ResponseList(int initialCapacity) {
            super(initialCapacity);
        }
    }

}
