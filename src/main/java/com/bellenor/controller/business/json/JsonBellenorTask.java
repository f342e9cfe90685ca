/*
 * Gson-style payload for one task of a bellenor, with static builders that turn a BellenorTask
 * entity or a set of assignment changes into request JsonObjects, and instance methods that turn a
 * parsed payload back into an entity. toEntity makes a fresh BellenorTask and hands it to copyTo,
 * which needs the parent JsonBellenor to build responses: each response is created by the parent's
 * createTaskResponse, and the task's response type is computed against the parent's behalfOfIds.
 * The nested JsonResponse carries one accepted or declined answer.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.entities.BellenorTaskResponse;
import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@Keep
public class JsonBellenorTask {

    private static final String TAG = "JsonBellenorTask";

    public String id;
    public String name;
    public String description;
    /**
     * Protocol string of the task type; copyTo converts it with
     * BellenorTaskType.fromProtocolString.
     */
    public String type;
    public boolean adultsOnly;
    /**
     * Copied into the entity's limitCount; remaining goes to remainCount.
     */
    public int limit;
    public int remaining;

    /**
     * Plain member ids of those who have not answered, with no message or answerer, unlike the
     * accepted and declined entries.
     */
    public String[] unanswered;
    public JsonResponse[] accepted;
    public JsonResponse[] declined;

    @Keep
    public static class JsonResponse {
        public String id;
        public String message;
        public String answererId;
    }

    /**
     * Null arguments count as empty, so the result always has the three arrays "remove",
     * "memberIds" and "profiles", each possibly empty. Array order follows the sets' iteration
     * order.
     */
    public static JsonObject toAssignmentsJsonObject(@Nullable Set<String> removeGids, @Nullable Set<String> addGids, @Nullable List<ProfileIdentity> profileIdentities) {
        JsonArray removeMemberIdsArray = new JsonArray();
        JsonArray addMemberIdsArray = new JsonArray();
        JsonArray addProfileArray = new JsonArray();
        if (removeGids != null) {
            for (String removeProfileGid : removeGids) {
                removeMemberIdsArray.add(removeProfileGid);
            }
        }
        if (addGids != null) {
            for (String memberId : addGids) {
                addMemberIdsArray.add(memberId);
            }
        }
        if (profileIdentities != null) {
            for (ProfileIdentity profile : profileIdentities) {
                JsonObject addProfileObject = new JsonObject();
                // A profile id takes precedence, so phone and email are not sent even when
                // present. Otherwise the entry needs a phone number, an email or both: phone only
                // gives {"phoneNumber":…}, and with neither the entry is dropped.
                if (profile.hasProfileId()) {
                    addProfileObject.addProperty("profileId", profile.getProfileId());
                    addProfileArray.add(addProfileObject);
                } else {
                    boolean validProfile = false;
                    if (profile.hasPhoneNumber()) {
                        addProfileObject.addProperty("phoneNumber", profile.getPhoneNumber());
                        validProfile = true;
                    }
                    if (profile.hasEmail()) {
                        addProfileObject.addProperty("email", profile.getEmail());
                        validProfile = true;
                    }
                    if (validProfile) {
                        addProfileArray.add(addProfileObject);
                    }
                }
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("remove", removeMemberIdsArray);
        jsonObject.add("memberIds", addMemberIdsArray);
        jsonObject.add("profiles", addProfileArray);
        return jsonObject;
    }

    /**
     * "id" is left out for a task with an empty gid. "saveTemplate" and "delete" are written only
     * when true, so false is sent as a missing key.
     */
    public static JsonObject toJsonObject(BellenorTask task) {
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(task.getGid())) {
            jsonObject.addProperty("id", task.getGid());
        }
        jsonObject.addProperty("name", task.getName());
        jsonObject.addProperty("description", task.getDescription());
        // Needs a non-null task type, since toProtocolString is called on it directly.
        jsonObject.addProperty("type", task.getTaskType().toProtocolString());
        jsonObject.addProperty("adultsOnly", task.isAdultsOnly());
        jsonObject.addProperty("limit", task.getLimitCount());
        if (task.isSaveTemplate()) {
            jsonObject.addProperty("saveTemplate", true);
        }
        if (task.isDeleted()) {
            jsonObject.addProperty("delete", true);
        }
        return jsonObject;
    }

    /**
     * Overwrites all scalar fields from the payload. Bellenor gid, responses and response type are
     * set only with a parent; without one they keep their old values.
     */
    public void copyTo(@NotNull BellenorTask task, @Nullable JsonBellenor parentBellenor) {
        // Written even when id is null, so a payload without an id clears the entity's gid.
        task.setGid(id);
        task.setName(name);
        task.setDescription(description);
        task.setTaskType(BellenorTaskType.fromProtocolString(type));
        task.setAdultsOnly(adultsOnly);
        task.setLimitCount(limit);
        task.setRemainCount(remaining);
        if (parentBellenor != null) {
            task.setBellenorGid(parentBellenor.id);
            int ordinal;
            // Resolve responses.
            ArrayList<BellenorTaskResponse> responses = new ArrayList<>();
            // A fresh list replaces any earlier responses before it is filled, so old and new
            // responses are never merged.
            task.setResponses(responses);
            if (unanswered != null) {
                // The ordinal restarts at 0 for each of the three groups and counts only non-null
                // entries. For example, unanswered [a, null, b] gives a ordinal 0 and b ordinal 1.
                ordinal = 0;
                for (String unansweredMemberId : unanswered) {
                    if (unansweredMemberId != null) {
                        // For unanswered entries the member id goes in the id slot, and message
                        // and answerer are null.
                        responses.add(parentBellenor.createTaskResponse(task, BellenorTaskResponseType.UNANSWERED, unansweredMemberId, null, null, ordinal));
                        ++ordinal;
                    }
                }
            }
            if (accepted != null) {
                ordinal = 0;
                for (JsonResponse jsonResponse : accepted) {
                    if (jsonResponse != null) {
                        responses.add(parentBellenor.createTaskResponse(task, BellenorTaskResponseType.ACCEPTED, jsonResponse.id, jsonResponse.message, jsonResponse.answererId, ordinal));
                        ++ordinal;
                    }
                }
            }
            if (declined != null) {
                ordinal = 0;
                for (JsonResponse jsonResponse : declined) {
                    if (jsonResponse != null) {
                        responses.add(parentBellenor.createTaskResponse(task, BellenorTaskResponseType.DECLINED, jsonResponse.id, jsonResponse.message, jsonResponse.answererId, ordinal));
                        ++ordinal;
                    }
                }
            }
        }
        if (parentBellenor != null) {
            // Computed from the task as just filled in, together with the parent's behalfOfIds.
            task.setResponseType(task.calcResponseType(parentBellenor.behalfOfIds));
        }
    }

    /**
     * Without a parent, the new entity gets only the scalar fields, with no responses or response
     * type.
     */
    public BellenorTask toEntity(@Nullable JsonBellenor parentBellenor) {
        BellenorTask task = new BellenorTask();
        copyTo(task, parentBellenor);
        return task;
    }
}
