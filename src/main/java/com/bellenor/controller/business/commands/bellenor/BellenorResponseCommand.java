/*
 * Turns a JSON summary of one bellenor's responders, grouped as accepted, waiting list, declined
 * and unanswered, into local database updates. The protected saveResponses feeds the JSON to
 * parseResponses, which flattens the groups into one ResponseList and counts the null ids in each
 * group. The private saveResponses then rewrites stored response rows whose type or order changed.
 * It recomputes the bellenor's overall response type and accepted behalf count, and stores the
 * hidden counts. Subclasses supply the command result type T through BaseCommand.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class BellenorResponseCommand<T> extends BaseCommand<T> {

    /**
     * The capacity is the total id count of the four groups. Each hidden count holds the number of
     * null entries in one group, which are skipped instead of becoming a Response.
     */
    static class ResponseList extends ArrayList<Response> {

        public int hiddenAcceptedCount;
        public int hiddenWaitingCount;
        public int hiddenDeclinedCount;
        public int hiddenUnansweredCount;

        public ResponseList(int maxLength) {
            super(maxLength);
        }
    }

    static class Response {

        String id;
        BellenorResponseType type;
        int orderIndex;

        Response(String id, BellenorResponseType type, int orderIndex) {
            this.id = id;
            this.type = type;
            // The position counter restarts at 0 for each group and only advances on non-null ids,
            // and type.order maps that position to the stored order value.
            this.orderIndex = type.order(orderIndex);
        }
    }

    public BellenorResponseCommand(SessionController sessionController) {
        super(sessionController);
    }

    /**
     * Returns null for a null element, a Gson failure, or a JSON null; otherwise groups are
     * appended in fixed order: accepted, waiting, declined, unanswered, then leftover
     * participants. For example, acceptedIds ["a", null, "b"] gives a at position 0, b at position
     * 1 and hiddenAcceptedCount 1.
     */
    @Nullable
    private ResponseList parseResponses(@Nullable JsonElement element) {
        if (element == null) {
            logw("json element is null");
            return null;
        }
        JsonResponse jsonResponse;
        try {
            jsonResponse = JsonUtils.gson().fromJson(element, JsonResponse.class);
        } catch (Throwable e) {
            loge("invalid json", e);
            jsonResponse = null;
        }
        if (jsonResponse == null) {
            return null;
        }

        final int acceptedLength = jsonResponse.acceptedIds != null ? jsonResponse.acceptedIds.length : 0;
        final int waitingLength = jsonResponse.waitinglistIds != null ? jsonResponse.waitinglistIds.length : 0;
        final int declinedLength = jsonResponse.declinedIds != null ? jsonResponse.declinedIds.length : 0;
        final int unansweredLength = jsonResponse.unansweredIds != null ? jsonResponse.unansweredIds.length : 0;
        // This is only a starting capacity; participants added at the end can grow the list past
        // it.
        final int maxResponseCount = acceptedLength + waitingLength + declinedLength + unansweredLength;
        final ResponseList responses = new ResponseList(maxResponseCount);
        int hiddenCount;
        int index;
        if (jsonResponse.acceptedIds != null) {
            final ArrayList<String> unconfirmedIds = jsonResponse.unconfirmedIds;
            hiddenCount = 0;
            index = 0;
            for (final String acceptedId : jsonResponse.acceptedIds) {
                if (acceptedId != null) {
                    // An accepted id that also appears in unconfirmedIds becomes
                    // ACCEPTED_UNCONFIRMED; ids in unconfirmedIds that are not accepted have no
                    // effect.
                    final BellenorResponseType type = unconfirmedIds != null && unconfirmedIds.contains(acceptedId) ? BellenorResponseType.ACCEPTED_UNCONFIRMED : BellenorResponseType.ACCEPTED_CONFIRMED;
                    responses.add(new Response(acceptedId, type, index++));
                } else {
                    hiddenCount++;
                }
            }
        } else {
            // The counter is reset for every group so each hidden field holds only its own group's
            // nulls, and a missing group records 0.
            hiddenCount = 0;
        }
        responses.hiddenAcceptedCount = hiddenCount;

        if (jsonResponse.waitinglistIds != null) {
            hiddenCount = 0;
            index = 0;
            for (final String waitingId : jsonResponse.waitinglistIds) {
                if (waitingId != null) {
                    responses.add(new Response(waitingId, BellenorResponseType.ACCEPTED_WAITING, index++));
                } else {
                    hiddenCount++;
                }
            }
        } else {
            hiddenCount = 0;
        }
        responses.hiddenWaitingCount = hiddenCount;

        if (jsonResponse.declinedIds != null) {
            hiddenCount = 0;
            index = 0;
            for (final String declinedId : jsonResponse.declinedIds) {
                if (declinedId != null) {
                    responses.add(new Response(declinedId, BellenorResponseType.DECLINED, index++));
                } else {
                    hiddenCount++;
                }
            }
        } else {
            hiddenCount = 0;
        }
        responses.hiddenDeclinedCount = hiddenCount;

        if (jsonResponse.unansweredIds != null) {
            hiddenCount = 0;
            index = 0;
            for (final String unansweredId : jsonResponse.unansweredIds) {
                if (unansweredId != null) {
                    responses.add(new Response(unansweredId, BellenorResponseType.UNANSWERED, index++));
                } else {
                    hiddenCount++;
                }
            }
        } else {
            hiddenCount = 0;
        }
        responses.hiddenUnansweredCount = hiddenCount;

        // Participants not listed in any response group are treated as unanswered.
        final String[] participantIds = jsonResponse.participantIds;
        if (participantIds != null && participantIds.length > 0) {
            // The set covers ids from all four groups, so a participant already placed in any
            // group keeps that placement and is not added again.
            final HashSet<String> addedIds = new HashSet<>(responses.size());
            for (final Response response : responses) {
                addedIds.add(response.id);
            }
            // Numbering restarts at 0 here, separate from unansweredIds. With unansweredIds ["u"]
            // and participantIds ["u", "p"], u keeps position 0 from its group and p is added as
            // UNANSWERED also at position 0.
            index = 0;
            for (final String participantId : participantIds) {
                if ((participantId != null) && !addedIds.contains(participantId)) {
                    responses.add(new Response(participantId, BellenorResponseType.UNANSWERED, index++));
                }
            }
        }

        return responses;
    }


	/**
	 * Returns false only when parsing yields null; otherwise it returns true after the writes,
	 * even if some row updates affect nothing.
	 */
	protected boolean saveResponses(@NonNull final String bellenorGid, @Nullable final JsonElement jsonResponses) {
        final ResponseList responseList = parseResponses(jsonResponses);
        return saveResponses(bellenorGid, responseList);
	}

    private boolean saveResponses(@NonNull final String bellenorGid, @Nullable ResponseList responseList) {
        if (responseList == null) {
            return false;
        }

        // If an id occurs more than once in the list, the later entry overwrites the earlier one
        // in this map.
        final HashMap<String, Response> responses = new HashMap<>(responseList.size());
        for (final Response response : responseList) {
            responses.put(response.id, response);
        }

        final String[] selectionArgs = new String[] {bellenorGid};
        final Map<String, Object> responderTypes = new HashMap<>();
        final List<BellenorResponse> bellenorResponses = DaoManager.getBellenorResponseDao().query()
                .selection("bellenor_gid=?")
                .selectionArgs(selectionArgs)
                .referencesMask(0)
                .allowMemoryChanges(false)
                .executeAsList();

        // Only rows already stored for this bellenor are updated. Parsed responses with no matching
        // row are not inserted.
        for (final BellenorResponse bellenorResponse : bellenorResponses) {
            responderTypes.put(bellenorResponse.getResponderGid(), bellenorResponse.getResponderType());
            final Response response = responses.get(bellenorResponse.getResponderGid());
            // A row is touched only when its type or order differs. setType changes the loaded
            // entity, so the aggregate calculation below sees the new type; the order index is
            // written to the database only.
            if ((response != null) && ((response.type != bellenorResponse.getType()) || (response.orderIndex != bellenorResponse.getOrderIndex()))) {
                bellenorResponse.setType(response.type);
                final ContentValues dbValues = new ContentValues(2);
                dbValues.put("response_type", response.type.name());
                dbValues.put("order_index", response.orderIndex);
                // update reports the number of rows changed; zero is only logged and does not
                // change the method's result.
                if (DaoManager.getBellenorResponseDao().update(bellenorResponse.getId(), dbValues) > 0) {
                    logd("update response, id:" + response.id + ", type:" + response.type.name() + ", order:" + response.orderIndex);
                } else {
                    logw("failed to update response, id:" + response.id + ", type:" + response.type.name() + ", order:" + response.orderIndex);
                }
            }
        }

        final List<BellenorBehalfOf> behalves = DaoManager.getBellenorBehalfOfDao().query()
                .selection("bellenor_gid=?")
                .selectionArgs(selectionArgs)
                .referencesMask(0)
                .allowMemoryChanges(false)
                .executeAsList();
        // The calculation uses the response list as modified above together with the behalf-of
        // rows loaded for the same bellenor.
        final BellenorResponseType responseType = Bellenor.calcResponseType(bellenorResponses, behalves);
        // A null result leaves the bellenor's stored response type unchanged.
        if (responseType != null) {
            final ContentValues dbValues = new ContentValues(1);
            dbValues.put("response_type", responseType.name());
            DaoManager.getBellenorDao().update(bellenorGid, dbValues);
        }

        final int acceptedBehalfCount = Bellenor.calcBehalfResponseCount(bellenorResponses, behalves, BellenorResponseType.getAcceptedSet());
        // A negative count leaves the stored accepted behalf count as it was.
        if (acceptedBehalfCount >= 0) {
            final ContentValues dbValues = new ContentValues(1);
            dbValues.put("accepted_behalf_count", acceptedBehalfCount);
            DaoManager.getBellenorDao().update(bellenorGid, dbValues);
        }

        // The hidden counts are always written, so a group that is now empty or absent resets its
        // stored count to 0.
        final ContentValues dbValues = new ContentValues(4);
        dbValues.put("hidden_confirmed_count", responseList.hiddenAcceptedCount);
        dbValues.put("hidden_waiting_count", responseList.hiddenWaitingCount);
        dbValues.put("hidden_unanwsered_count", responseList.hiddenUnansweredCount);
        dbValues.put("hidden_declined_count", responseList.hiddenDeclinedCount);
        DaoManager.getBellenorDao().update(bellenorGid, dbValues);

        return true;
    }

	@Keep
	public static class JsonResponse {
        @Nullable
        public String[] acceptedIds;
        @Nullable
        public ArrayList<String> unconfirmedIds;
        @Nullable
        public String[] waitinglistIds;
        @Nullable
        public String[] declinedIds;
        @Nullable
        public String[] unansweredIds;
        @Nullable
        public String[] participantIds;
	}
}
