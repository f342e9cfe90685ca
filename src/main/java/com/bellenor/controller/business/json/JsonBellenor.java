/*
 * Converts bellenor data between the server's JSON and the app's Bellenor entity, in both
 * directions. Gson fills the public fields of a JsonBellenor, and toEntity(JsonBellenor) then
 * builds the entity in this order: scalar fields and times, behalf-ofs, location, attachments,
 * recipients, responses and registrations, comments, hosts, derived response counts, tasks, and
 * finally an optional nested group. The instance helpers isGuardian, isProfile, createResponse and
 * createTaskResponse classify responders by this object's recipients lists, so those lists must be
 * parsed before the helpers are called. The toJsonObject methods go the other way and build a
 * request body from a Bellenor, its tasks and its match info. The JsonElement entry points wrap
 * parsing, log every failure and return null or a partial list instead of throwing.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.AttendanceStatus;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorBehalfOf;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.entities.BellenorLocation;
import com.bellenor.model.entities.BellenorMemberResponse;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.entities.BellenorProfileResponse;
import com.bellenor.model.entities.BellenorRegistration;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.model.entities.BellenorSubgroup;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.entities.BellenorTaskMemberResponse;
import com.bellenor.model.entities.BellenorTaskProfileResponse;
import com.bellenor.model.entities.BellenorTaskResponse;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Bellenor object from the server.
 */
@Keep
public class JsonBellenor {
    /**
     * Log tag used by every warning and error this class writes.
     */
    private static final String TAG = "JsonBellenor";

    public String createdTime;
    public String id;
    public String creatorId;
    public String heading;
    public String description;
    public boolean registered;
    public boolean commentsDisabled;

    public String type;
    public String availabilityRequestId;
    public boolean cancelled;
    public String cancelledReason;
    public String picture;

    public boolean hidden;
    public boolean deleted;
    public boolean muted;
    public boolean expired;
    public boolean modifiedFromSeries;
    public int seriesOrdinal;
    public boolean autoAccept;
    public boolean participantsHidden;
    public int maxAccepted;
    public int meetupPrior;
    /**
     * Copied unchanged into the entity's updated timestamp; unlike the string times, it is not
     * parsed.
     */
    public long updated;

    public String visibility;

    public String seriesId;

    public String clubId;
    public String clubName;

    public String replyToEmail;

    public boolean openEnded;

    /**
     * Read into the entity's deadline timestamp, and only when non-empty.
     */
    public String rsvpDate;

    public String inviteTime;

    /**
     * Must be the exact name of an AutoReminderType constant, because toEntity reads it with
     * valueOf and toJsonObject writes it with name().
     */
    public String autoReminderType;
    public String autoReminderTime;
    public ResponseBundle responses;
    public JsonOwner[] owners;
    public JsonPayment payment;
    /**
     * When true and startTimestamp is empty, toEntity takes the start and end from the first
     * dateTimes entry instead.
     */
    public boolean clientOutOfDate;

    /**
     * Only the first entry is ever read, and only in the clientOutOfDate case.
     */
    public JsonDateTime[] dateTimes;
    public String startTimestamp;
    public String endTimestamp;
    public JsonAttachment[] attachments;
    public JsonRootComment[] comments;
    public JsonRecipients recipients;
    public JsonLocation location;
    /**
     * Each id becomes a BellenorBehalfOf. The same set marks recipients as self and feeds the task
     * response calculations.
     */
    public Set<String> behalfOfIds;
    public JsonChildren children;
    public JsonMatchInfo matchInfo;
    public JsonTasks tasks;

    /**
     * Passed as-is into BaseBellenor.Children when present.
     */
    @Keep
    public static class JsonChildren {
        public Set<String> events;
        public Map<String, Set<String>> recipientSelections;
        public Map<String, Set<String>> hostSelections;
        public boolean hasUnselectedBehalfOf;
    }

    @Keep
    public static class JsonDateTime {
        public String startTimestamp;
        public String endTimestamp;
        public boolean openEnded;
    }

    @Keep
    public static class JsonPayment {
        public long total;
        public String currency;
    }

    @Keep
    public static class JsonOwner {
        public String id;
        public String response;
    }

    @Keep
    public static class ResponseBundle {
        public String[] acceptedIds;
        // unconfirmed acceptedIds
        public ArrayList<String> unconfirmedIds;

        public String[] declinedIds;
        public String[] waitinglistIds;
        public String[] unansweredIds;

        /**
         * Ids that receive a NOANSWER response only when they appear in none of the four answer
         * lists above.
         */
        public String[] participantIds;
        /**
         * Keyed by responder id; a declined id without an entry keeps an empty message.
         */
        public Map<String, DeclineMessage> declineMessages;
        /**
         * Maps responder id to an attendance protocol string, parsed by
         * AttendanceStatus.fromProtocol.
         */
        public Map<String, String> registeredAttendance;
    }

    @Keep
    public static class DeclineMessage {
        public String profileId;
        public String message;
    }

    @Keep
    public static class JsonRecipients {
        public ArrayList<JsonProfileRecipient> profiles;
        public ArrayList<JsonProfileRecipient> guardians;
        public JsonGroup group;
        public String[] groupMembers;
    }

    @Keep
    public static class JsonTasks {
        public JsonBellenorTask[] openTasks;
        public JsonBellenorTask[] assignedTasks;
    }

    @Keep
    public static class JsonLocation {
        public String id;
        public String feature;
        public String address;
        public String postalCode;
        public String country;
        public String administrativeAreaLevel1;

        public String administrativeAreaLevel2;
        public String locality;
        /**
         * Boxed so that coordinates missing from the JSON stay null instead of becoming 0.0.
         */
        public Double latitude;
        public Double longitude;
    }

    @Keep
    public static class JsonProfileRecipient {
        public String id;
        public String profileId;
        public String firstName;
        public String lastName;
        public String imageUrl;
        public String email;
        public String phoneNumber;
    }

    @Keep
    public static class JsonMatchInfo {
        public String teamName;
        public String opponentName;
        public String type;
        public String teamColour;
        public String opponentColour;
        public boolean scoresSet;
        public boolean scoresPublic;
        public boolean scoresFinal;
        public boolean scoresSetEver;
        public int teamScore;
        public int opponentScore;
    }

    /**
     * Plain field-by-field copy; the only caller checks for a null matchInfo first.
     */
    private static MatchInfo toEntity(JsonMatchInfo jsonMatchInfo) {
        MatchInfo matchInfo = new MatchInfo();
        matchInfo.setTeamName(jsonMatchInfo.teamName);
        matchInfo.setOpponentName(jsonMatchInfo.opponentName);
        matchInfo.setType(jsonMatchInfo.type);
        matchInfo.setTeamColour(jsonMatchInfo.teamColour);
        matchInfo.setOpponentColour(jsonMatchInfo.opponentColour);
        matchInfo.setScoresSet(jsonMatchInfo.scoresSet);
        matchInfo.setScoresPublic(jsonMatchInfo.scoresPublic);
        matchInfo.setScoresFinal(jsonMatchInfo.scoresFinal);
        matchInfo.setScoresSetEver(jsonMatchInfo.scoresSetEver);
        matchInfo.setTeamScore(jsonMatchInfo.teamScore);
        matchInfo.setOpponentScore(jsonMatchInfo.opponentScore);
        return matchInfo;
    }

    /**
     * Creates the Bellenor entity.
     */
    public static Bellenor toEntity(JsonElement jsonElement) {
        // A null element is logged as a warning and gives null instead of an exception.
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        Bellenor bellenor = null;
        // Any Throwable from Gson or from the mapping is logged and leaves the result null. For
        // example, an unknown autoReminderType name makes valueOf throw, and the whole bellenor is
        // dropped.
        try {
            JsonBellenor jsonBellenor = JsonUtils.gson().fromJson(jsonElement, JsonBellenor.class);
            bellenor = toEntity(jsonBellenor);
        } catch (Throwable t) {
            Logger.loge(TAG, "invalid json", t);
        }
        return bellenor;
    }

    /**
     * Creates the array of {@link Bellenor} entities.
     */
    public static ArrayList<Bellenor> toEntityArray(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        // The list stays null if the array cannot be parsed. If mapping fails partway through the
        // loop, the entries already added are returned and the rest are lost.
        ArrayList<Bellenor> bellenorList = null;
        try {
            JsonBellenor[] jsonSponds = JsonUtils.gson().fromJson(jsonElement, JsonBellenor[].class);
            bellenorList = new ArrayList<>(jsonSponds.length);
            for (JsonBellenor jsonBellenor : jsonSponds) {
                bellenorList.add(toEntity(jsonBellenor));
            }
        } catch (Throwable t) {
            Logger.loge(TAG, "invalid json", t);
        }
        return bellenorList;
    }

    /**
     * Null location gives null. The seven text fields are wrapped in StringUtils.notNull;
     * coordinates and gid are copied as they are.
     */
    public static JsonLocation toJson(Location l) {
        if (l == null) {
            return null;
        }
        JsonLocation json = new JsonLocation();
        json.feature = StringUtils.notNull(l.getFeatureName());
        json.address = StringUtils.notNull(l.getAddressLine());
        json.postalCode = StringUtils.notNull(l.getPostalCode());
        json.country = StringUtils.notNull(l.getCountry());
        json.administrativeAreaLevel1 = StringUtils.notNull(l.getAdministrativeAreaLevel1());
        json.administrativeAreaLevel2 = StringUtils.notNull(l.getAdministrativeAreaLevel2());
        json.locality = StringUtils.notNull(l.getLocality());
        json.latitude = l.getLatitude();
        json.longitude = l.getLongitude();
        json.id = l.getGid();
        return json;
    }

    /**
     * Id, text fields and coordinates are read back into the entity.
     */
    private static BellenorLocation toEntity(Bellenor bellenor, JsonLocation json) {
        // Reads bellenor.getGid(), so the bellenor's gid must already be set; toEntity sets it
        // before it calls this.
        BellenorLocation l = new BellenorLocation();
        l.setBellenorGid(bellenor.getGid());
        l.setGid(json.id);
        l.setFeatureName(json.feature);
        l.setAddressLine(json.address);
        l.setPostalCode(json.postalCode);
        l.setCountry(json.country);
        l.setAdministrativeAreaLevel1(json.administrativeAreaLevel1);
        l.setAdministrativeAreaLevel2(json.administrativeAreaLevel2);
        l.setLocality(json.locality);
        l.setLatitude(json.latitude);
        l.setLongitude(json.longitude);
        return l;
    }

    /**
     * Reads jsonAttachments.length, so the array must be non-null; toEntity passes an empty list
     * instead of calling this when attachments are absent. The output keeps the input's order and
     * size.
     */
    public static ArrayList<Attachment> toEntityArray(Bellenor bellenor, JsonAttachment[] jsonAttachments) {
        ArrayList<Attachment> attachmentList = new ArrayList<>(jsonAttachments.length);
        for (JsonAttachment jsonAttachment : jsonAttachments) {
            attachmentList.add(jsonAttachment.toEntity());
        }
        return attachmentList;
    }

    /**
     * Builds the request body for a bellenor. Core fields are always written; getType() must be
     * non-null because toProtocolString is called on it. Optional fields, recipients, location,
     * attachments, owners, payment, tasks and match info are added only when present.
     */
    public static JsonObject toJsonObject(Bellenor bellenor) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("heading", bellenor.getHeading());
        jsonObject.addProperty("description", bellenor.getDescription());

        jsonObject.addProperty("meetupPrior", bellenor.getMeetPriorMinutes());
        jsonObject.addProperty("maxAccepted", bellenor.getMaxJoinCount());
        jsonObject.addProperty("participantsHidden", bellenor.isParticipantsHidden());
        jsonObject.addProperty("autoAccept", bellenor.isAutoAccept());
        jsonObject.addProperty("commentsDisabled", bellenor.isCommentsDisabled());

        // Start and end are always sent, formatted with DateUtils.utcTimestampToUtcString.
        jsonObject.addProperty("startTimestamp", DateUtils.utcTimestampToUtcString(bellenor.getStartTimestamp()));
        jsonObject.addProperty("endTimestamp", DateUtils.utcTimestampToUtcString(bellenor.getEndTimestamp()));
        jsonObject.addProperty("openEnded", bellenor.isOpenEnded());

        jsonObject.addProperty("type", bellenor.getType().toProtocolString());
        jsonObject.addProperty("clubId", bellenor.getClubGid());
        jsonObject.addProperty("clubName", bellenor.getClubName());

        jsonObject.addProperty("replyToEmail", bellenor.getReplyToEmail());

        // An empty or null availability request id is left out entirely rather than sent as an
        // empty string.
        if (!TextUtils.isEmpty(bellenor.getAvailabilityRequestId())) {
            jsonObject.addProperty("availabilityRequestId", bellenor.getAvailabilityRequestId());
        }
        if (bellenor.getVisibility() != null) {
            jsonObject.addProperty("visibility", bellenor.getVisibility().toProtocol());
        }

        if (bellenor.getImageUrl() != null) {
            jsonObject.addProperty("picture", bellenor.getImageUrl());
        }

        if (bellenor.getDeadlineTimestamp() != null) {
            jsonObject.addProperty("rsvpDate", DateUtils.utcTimestampToUtcString(bellenor.getDeadlineTimestamp()));
        }

        if (bellenor.getInviteTimestamp() != null) {
            jsonObject.addProperty("inviteTime", DateUtils.utcTimestampToUtcString(bellenor.getInviteTimestamp()));
        }

        if (bellenor.getAutoReminderType() != null) {
            jsonObject.addProperty("autoReminderType", bellenor.getAutoReminderType().name());
        }

        // recipients
        if (bellenor.getProfileRecipientsCount() > 0 || !bellenor.isAdhocBellenor()) {
            JsonRecipients jsonRecipients = new JsonRecipients();

            // profile list recipient
            if (bellenor.getProfileRecipients() != null) {
                // The counts only size the lists in advance; each recipient is placed by its own
                // isGuardian flag, not by those counts.
                ArrayList<JsonProfileRecipient> profiles = new ArrayList<>(bellenor.getAdhocRecipientsCount());
                ArrayList<JsonProfileRecipient> guardians = new ArrayList<>(bellenor.getGuardianRecipientsCount());
                for (BellenorProfileRecipient bellenorProfileRecipient : bellenor.getProfileRecipients()) {
                    JsonProfileRecipient jsonProfileRecipient = new JsonProfileRecipient();
                    jsonProfileRecipient.profileId = bellenorProfileRecipient.getProfileGid();
                    jsonProfileRecipient.firstName = bellenorProfileRecipient.getFirstName();
                    jsonProfileRecipient.lastName = bellenorProfileRecipient.getLastName();
                    jsonProfileRecipient.phoneNumber = bellenorProfileRecipient.getPhoneNumber();
                    jsonProfileRecipient.email = bellenorProfileRecipient.getEmail();
                    if (bellenorProfileRecipient.isGuardian()) {
                        guardians.add(jsonProfileRecipient);
                    } else {
                        profiles.add(jsonProfileRecipient);
                    }
                }
                jsonRecipients.profiles = profiles;
                jsonRecipients.guardians = guardians;
            }

            // The group, its subgroups and its member ids are sent only for non-adhoc bellenors.
            if (!bellenor.isAdhocBellenor()) {
                // group recipient
                JsonGroup jsonGroup = new JsonGroup();
                jsonGroup.id = bellenor.getGroupGid();

                // The loop indexes getSubgroups() up to subgroupCount, so that list must hold at
                // least that many entries.
                int subgroupCount = bellenor.getSubgroupsCount();
                if (subgroupCount > 0) {
                    jsonGroup.subGroups = new JsonSubgroup[subgroupCount];
                    List<BellenorSubgroup> bellenorSubgroups = bellenor.getSubgroups();
                    for (int i = 0; i < subgroupCount; ++i) {
                        JsonSubgroup jsonSubgroup = new JsonSubgroup();
                        jsonSubgroup.id = bellenorSubgroups.get(i).getSubgroupGid();
                        jsonGroup.subGroups[i] = jsonSubgroup;
                    }
                }

                jsonRecipients.group = jsonGroup;

                // member recipients
                ArrayList<String> recipientMemberIds = bellenor.getRecipientMemberGids();
                // With no member id list, groupMembers is left out and only the group and
                // subgroups are sent.
                if (recipientMemberIds != null) {
                    jsonRecipients.groupMembers = recipientMemberIds.toArray(new String[0]);
                }
            }

            jsonObject.add("recipients", JsonUtils.gson().toJsonTree(jsonRecipients));
        }

        // location
        if (bellenor.getLocation() != null) {
            JsonLocation jsonLocation = toJson(bellenor.getLocation());
            if (jsonLocation != null) {
                jsonObject.add("location", JsonUtils.gson().toJsonTree(jsonLocation));
            }
        }

        // attachments
        if (bellenor.getAttachmentsCount() > 0) {
            JsonArray jsonAttachments = new JsonArray();
            // json attachments
            for (Attachment attachment : bellenor.getAttachments()) {
                JsonAttachment jsonAttachment = JsonAttachment.fromEntity(attachment);
                if (jsonAttachment != null) {
                    jsonAttachments.add(jsonAttachment.toJsonObject());
                }
            }
            jsonObject.add("attachments", jsonAttachments);
        }

        // hosts
        if (bellenor.getHosts() != null) {
            JsonArray jsonArray = new JsonArray();
            for (BellenorHost host : bellenor.getHosts()) {
                jsonArray.add(JsonUtils.toJsonObject("id", host.getProfileGid()));
            }
            jsonObject.add("owners", jsonArray);
        }
        // Payment is sent only when it exists and reports itself valid.
        if (bellenor.getPayment() != null && bellenor.getPayment().isValid()) {
            jsonObject.add("payment", bellenor.getPayment().toJsonObject());
        }

        if (bellenor.getTasks() != null) {
            // Passes isUpsert as false, so tasks in this body carry no "update" flag.
            jsonObject.add("tasks", JsonBellenor.toJsonObject(bellenor.getTasks(), false));
        }

        if (bellenor.getMatchInfo() != null) {
            jsonObject.add("matchInfo", JsonBellenor.toJsonObject(bellenor.getMatchInfo()));
        }
        return jsonObject;
    }

    /**
     * Writes only the names, type and colours; the score fields that toEntity reads are not sent.
     */
    public static JsonObject toJsonObject(MatchInfo matchInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teamName", matchInfo.getTeamName());
        jsonObject.addProperty("opponentName", matchInfo.getOpponentName());
        jsonObject.addProperty("type", matchInfo.getType());
        jsonObject.addProperty("teamColour", matchInfo.getTeamColour());
        jsonObject.addProperty("opponentColour", matchInfo.getOpponentColour());
        return jsonObject;
    }
    /**
     * Splits tasks into "openTasks" and "assignedTasks" arrays; a task whose type is neither OPEN
     * nor ASSIGNED is dropped. With isUpsert true, every kept task gets "update": true.
     */
    public static JsonObject toJsonObject(List<BellenorTask> tasks, boolean isUpsert) {
        JsonArray openTaskArray = new JsonArray();
        JsonArray assignedTaskArray = new JsonArray();
        Boolean isUpdate = isUpsert ? Boolean.TRUE : null;
        for (BellenorTask bellenorTask : tasks) {
            JsonObject taskObject = JsonBellenorTask.toJsonObject(bellenorTask);
            BellenorTaskType taskType = bellenorTask.getTaskType();
            if (isUpsert) {
                taskObject.addProperty("update", isUpdate);
            }

            // Task order inside each array follows the input list.
            if (taskType == BellenorTaskType.OPEN) {
                // open task
                openTaskArray.add(taskObject);
            } else if (taskType == BellenorTaskType.ASSIGNED) {
                // assigned task
                if (!bellenorTask.isDeleted() && (bellenorTask.getAssignedMemberGids() != null || bellenorTask.getAssignedProfiles() != null)) {
                    JsonObject assignmentsJsonObject = JsonBellenorTask.toAssignmentsJsonObject(bellenorTask.getRemoveResponderGids(),
                            bellenorTask.getAssignedMemberGids(), bellenorTask.getAssignedProfiles());
                    taskObject.add("assignments", assignmentsJsonObject);
                }
                assignedTaskArray.add(taskObject);
            }
        }

        // Both keys are always present, as empty arrays when there are no tasks of that type.
        JsonObject taskJsonObject = new JsonObject();
        taskJsonObject.add("openTasks", openTaskArray);
        taskJsonObject.add("assignedTasks", assignedTaskArray);
        return taskJsonObject;
    }

    /**
     * Maps the server object to a Bellenor with its responses, hosts, tasks and, when present, a
     * nested group. The id helpers it calls read this object's recipients and behalfOfIds, so both
     * must already be parsed.
     */
    public static Bellenor toEntity(JsonBellenor jsonBellenor) {
        // Builds a new entity on every call and leaves jsonBellenor unchanged, apart from reading
        // its lists through the instance helpers.
        Bellenor bellenor = new Bellenor();
        bellenor.setCreatorProfileGid(jsonBellenor.creatorId);
        // The gid is set early because the location mapping later reads it back from the entity.
        bellenor.setGid(jsonBellenor.id);

        bellenor.setType(BellenorType.fromProtocolString(jsonBellenor.type));
        bellenor.setAvailabilityRequestId(jsonBellenor.availabilityRequestId);

        bellenor.setHeading(jsonBellenor.heading);
        bellenor.setDescription(jsonBellenor.description);
        bellenor.setImageUrl(jsonBellenor.picture);

        bellenor.setCancelled(jsonBellenor.cancelled);
        bellenor.setCancelReason(jsonBellenor.cancelledReason);

        bellenor.setHidden(jsonBellenor.hidden);
        bellenor.setDeleted(jsonBellenor.deleted);

        // Unlike inviteTime and rsvpDate below, createdTime is parsed without an empty check.
        bellenor.setCreatedTimestamp(DateUtils.utcStringToUtcTimestamp(jsonBellenor.createdTime));

        bellenor.setExpired(jsonBellenor.expired);
        bellenor.setMuted(jsonBellenor.muted);

        bellenor.setClientOutOfDate(jsonBellenor.clientOutOfDate);

        bellenor.setSeriesGid(jsonBellenor.seriesId);
        bellenor.setMaxJoinCount(jsonBellenor.maxAccepted);
        bellenor.setMeetPriorMinutes(jsonBellenor.meetupPrior);
        bellenor.setClubGid(jsonBellenor.clubId);
        bellenor.setClubName(jsonBellenor.clubName);
        bellenor.setReplyToEmail(jsonBellenor.replyToEmail);
        if (jsonBellenor.matchInfo != null) {
            bellenor.setMatchInfo(toEntity(jsonBellenor.matchInfo));
        }

        // Optional times are parsed only when non-empty; otherwise the entity keeps its default
        // value.
        if (!TextUtils.isEmpty(jsonBellenor.inviteTime)) {
            bellenor.setInviteTimestamp(DateUtils.utcStringToUtcTimestamp(jsonBellenor.inviteTime));
        }

        if (!TextUtils.isEmpty(jsonBellenor.rsvpDate)) {
            bellenor.setDeadlineTimestamp(DateUtils.utcStringToUtcTimestamp(jsonBellenor.rsvpDate));
        }

        if (!TextUtils.isEmpty(jsonBellenor.autoReminderType)) {
            // valueOf throws on a name that is not an AutoReminderType constant. When called
            // through toEntity(JsonElement), that is caught and the whole bellenor comes back as
            // null.
            bellenor.setAutoReminderType(AutoReminderType.valueOf(jsonBellenor.autoReminderType));
        }
        if (!TextUtils.isEmpty(jsonBellenor.autoReminderTime)) {
            bellenor.setAutoReminderTime(DateUtils.utcStringToUtcTimestamp(jsonBellenor.autoReminderTime));
        }

        bellenor.setSeriesOrdinal(jsonBellenor.seriesOrdinal);
        bellenor.setModifiedFromSeries(jsonBellenor.modifiedFromSeries);

        if (jsonBellenor.payment != null) {
            bellenor.setPaymentTotal(jsonBellenor.payment.total);
            bellenor.setPaymentCurrency(jsonBellenor.payment.currency);
        }

        bellenor.setAutoAccept(jsonBellenor.autoAccept);
        // Copied as a raw long, not parsed from a string.
        bellenor.setUpdatedTimestamp(jsonBellenor.updated);
        bellenor.setParticipantsHidden(jsonBellenor.participantsHidden);

        bellenor.setVisibility(EventVisibility.fromProtocol(jsonBellenor.visibility));

        bellenor.setRegistered(jsonBellenor.registered);
        bellenor.setCommentsDisabled(jsonBellenor.commentsDisabled);

        // Picks the start and end strings. Example: startTimestamp "" and clientOutOfDate true,
        // with dateTimes [{start A, end B}], gives A and B. If there are no dateTimes, both become
        // null. When clientOutOfDate is false, the top-level strings are used even if they are
        // empty.
        String timestamp = jsonBellenor.startTimestamp;
        String endTimestamp = jsonBellenor.endTimestamp;
        if (TextUtils.isEmpty(jsonBellenor.startTimestamp) && jsonBellenor.clientOutOfDate) {
            if (jsonBellenor.dateTimes != null && jsonBellenor.dateTimes.length > 0) {
                JsonDateTime jsonDateTime = jsonBellenor.dateTimes[0];
                timestamp = jsonDateTime.startTimestamp;
                endTimestamp = jsonDateTime.endTimestamp;
            } else {
                timestamp = null;
                endTimestamp = null;
            }
        }

        bellenor.setStartTimestamp(DateUtils.utcStringToUtcTimestamp(timestamp));
        // An empty end falls back to the parsed start. The check below then clamps the end, so an
        // end at 09:00 with a start at 10:00 becomes 10:00, and the end is never before the start.
        bellenor.setEndTimestamp(TextUtils.isEmpty(endTimestamp) ?
                bellenor.getStartTimestamp() : DateUtils.utcStringToUtcTimestamp(endTimestamp));
        if (bellenor.getEndTimestamp() < bellenor.getStartTimestamp()) {
            bellenor.setEndTimestamp(bellenor.getStartTimestamp());
        }
        bellenor.setOpenEnded(jsonBellenor.openEnded);

        // Each behalf-of id is typed by the same rule as responses: GUARDIAN if it is in
        // recipients.guardians, else ADHOC if it is in recipients.profiles, else MEMBERSHIP. An id
        // in both lists is GUARDIAN.
        ArrayList<BellenorBehalfOf> behalfOfIds = new ArrayList<>(1);
        if (jsonBellenor.behalfOfIds != null) {
            for (String id : jsonBellenor.behalfOfIds) {
                BellenorBehalfOf bellenorBehalfOf = new BellenorBehalfOf();
                bellenorBehalfOf.setResponderGid(id);
                if (jsonBellenor.isGuardian(id)) {
                    bellenorBehalfOf.setResponderType(ResponderType.GUARDIAN);
                } else if (jsonBellenor.isProfile(id)) {
                    bellenorBehalfOf.setResponderType(ResponderType.ADHOC);
                } else {
                    bellenorBehalfOf.setResponderType(ResponderType.MEMBERSHIP);
                }
                bellenorBehalfOf.setBellenorGid(jsonBellenor.id);
                behalfOfIds.add(bellenorBehalfOf);
            }
        }
        bellenor.setBehalfOfs(behalfOfIds);

        // location
        if (jsonBellenor.location != null) {
            bellenor.setLocation(toEntity(bellenor, jsonBellenor.location));
        }

        // attachments
        bellenor.setAttachments(jsonBellenor.attachments != null ? JsonBellenor.toEntityArray(bellenor, jsonBellenor.attachments) : new ArrayList<>());

        // member recipients
        ArrayList<BellenorProfileRecipient> bellenorProfileRecipients = new ArrayList<>();
        if (jsonBellenor.recipients != null) {
            if (jsonBellenor.recipients.profiles != null) {
                for (JsonProfileRecipient jsonRecipient : jsonBellenor.recipients.profiles) {
                    BellenorProfileRecipient bellenorProfileRecipient = jsonBellenor.createEntityRecipient(jsonRecipient, false);
                    bellenorProfileRecipient.setBellenorGid(jsonBellenor.id);
                    bellenorProfileRecipients.add(bellenorProfileRecipient);
                }
            }
            if (jsonBellenor.recipients.guardians != null) {
                for (JsonProfileRecipient jsonRecipient : jsonBellenor.recipients.guardians) {
                    BellenorProfileRecipient bellenorProfileRecipient = jsonBellenor.createEntityRecipient(jsonRecipient, true);
                    bellenorProfileRecipient.setBellenorGid(jsonBellenor.id);
                    bellenorProfileRecipients.add(bellenorProfileRecipient);
                }
            }

            // sub groups
            if (jsonBellenor.recipients.group != null) {
                JsonGroup jsonGroup = jsonBellenor.recipients.group;
                bellenor.setGroupGid(jsonGroup.id);
                if (jsonGroup.subGroups != null) {
                    ArrayList<BellenorSubgroup> bellenorSubgroups = new ArrayList<>();
                    for (JsonSubgroup jsonSubgroup : jsonGroup.subGroups) {
                        BellenorSubgroup bellenorSubgroup = new BellenorSubgroup();
                        bellenorSubgroup.setBellenorGid(jsonBellenor.id);
                        bellenorSubgroup.setSubgroupGid(jsonSubgroup.id);
                        bellenorSubgroups.add(bellenorSubgroup);
                    }
                    bellenor.setSubgroups(bellenorSubgroups);
                }
            }
        }

        bellenor.setProfileRecipients(bellenorProfileRecipients);

        // responses
        bellenor.setResponses(new ArrayList<>());
        bellenor.setRegistrations(new ArrayList<>());

        if (jsonBellenor.responses != null) {
            // Each answer list numbers its visible responses from 0 and counts null ids as hidden.
            // Example: acceptedIds ["a", null, "b"] gives responses a (index 0) and b (index 1)
            // and a hidden accepted count of 1. Each index is passed through the response type's
            // order() before it is stored.
            int hiddenAcceptedConfirmedCount = 0;
            ArrayList<BellenorResponse> bellenorResponseList = bellenor.getResponses();
            // accepted member confirmed answers
            if (jsonBellenor.responses.acceptedIds != null) {
                int orderIndex = 0;
                ArrayList<String> unconfirmedIds = jsonBellenor.responses.unconfirmedIds;
                for (String id : jsonBellenor.responses.acceptedIds) {
                    if (id != null) {
                        // An accepted id that also appears in unconfirmedIds becomes
                        // ACCEPTED_UNCONFIRMED; every other accepted id becomes
                        // ACCEPTED_CONFIRMED.
                        BellenorResponseType bellenorResponseType = unconfirmedIds != null && unconfirmedIds.contains(id) ?
                                BellenorResponseType.ACCEPTED_UNCONFIRMED : BellenorResponseType.ACCEPTED_CONFIRMED;
                        BellenorResponse bellenorResponse = jsonBellenor.createResponse(id, bellenor, bellenorResponseType, orderIndex++);
                        bellenorResponseList.add(bellenorResponse);
                    } else {
                        hiddenAcceptedConfirmedCount++;
                    }
                }
            }
            // The hidden counts are set only inside this block, so they are not touched when the
            // responses bundle is absent.
            bellenor.setHiddenAcceptedConfirmedCount(hiddenAcceptedConfirmedCount);

            int hiddenAcceptedWaitingCount = 0;
            // accepted at wait list
            if (jsonBellenor.responses.waitinglistIds != null) {
                int orderIndex = 0;
                for (String id : jsonBellenor.responses.waitinglistIds) {
                    if (id != null) {
                        BellenorResponse bellenorResponse = jsonBellenor.createResponse(id, bellenor,
                                BellenorResponseType.ACCEPTED_WAITING, orderIndex++);
                        bellenorResponseList.add(bellenorResponse);
                    } else {
                        hiddenAcceptedWaitingCount++;
                    }
                }
            }
            bellenor.setHiddenAcceptedWaitingCount(hiddenAcceptedWaitingCount);

            Map<String, DeclineMessage> declineMessage;
            int hiddenDeclinedCount = 0;
            if (jsonBellenor.responses.declinedIds != null) {
                int orderIndex = 0;
                // The decline message is looked up by responder id; an id without an entry keeps
                // an unset message and message profile gid.
                declineMessage = jsonBellenor.responses.declineMessages;
                for (String id : jsonBellenor.responses.declinedIds) {
                    if (id != null) {
                        BellenorResponse bellenorResponse = jsonBellenor.createResponse(id, bellenor, BellenorResponseType.DECLINED, orderIndex++);
                        if (declineMessage != null) {
                            DeclineMessage declineMessageObj = declineMessage.get(id);
                            if (declineMessageObj != null) {
                                bellenorResponse.setMessage(declineMessageObj.message);
                                bellenorResponse.setMessageProfileGid(declineMessageObj.profileId);
                            }
                        }
                        bellenorResponseList.add(bellenorResponse);
                    } else {
                        hiddenDeclinedCount++;
                    }
                }
            }
            bellenor.setHiddenDeclinedCount(hiddenDeclinedCount);

            int hiddenUnansweredCount = 0;
            // unanswered
            if (jsonBellenor.responses.unansweredIds != null) {
                int orderIndex = 0;
                for (String id : jsonBellenor.responses.unansweredIds) {
                    BellenorResponse bellenorResponse;
                    if (id != null) {
                        bellenorResponse = jsonBellenor.createResponse(id, bellenor, BellenorResponseType.UNANSWERED, orderIndex++);
                        bellenorResponseList.add(bellenorResponse);
                    } else {
                        hiddenUnansweredCount++;
                    }
                }
            }
            bellenor.setHiddenUnansweredCount(hiddenUnansweredCount);

            // participants without any response yet get a NOANSWER response
            if (jsonBellenor.responses.participantIds != null && jsonBellenor.responses.participantIds.length > 0) {
                Set<String> createdIds = new HashSet<>(bellenorResponseList.size());
                for (BellenorResponse response : bellenorResponseList) {
                    createdIds.add(response.getResponderGid());
                }
                int orderIndex = 0;
                for (String participantId : jsonBellenor.responses.participantIds) {
                    if (participantId != null) {
                        if (!createdIds.contains(participantId)) {
                            BellenorResponse bellenorResponse = jsonBellenor.createResponse(participantId, bellenor,
                                    BellenorResponseType.NOANSWER, orderIndex++);
                            bellenorResponseList.add(bellenorResponse);
                        }
                    }
                }
            }


            // Creates one registration per map entry, in the map's iteration order, with the
            // status parsed by AttendanceStatus.fromProtocol.
            if (jsonBellenor.responses.registeredAttendance != null) {
                ArrayList<BellenorRegistration> registrations = bellenor.getRegistrations();
                for (Map.Entry<String, String> entry : jsonBellenor.responses.registeredAttendance.entrySet()) {
                    String id = entry.getKey();
                    String attendanceStatus = entry.getValue();
                    BellenorRegistration bellenorRegistration = new BellenorRegistration();
                    bellenorRegistration.setResponderGid(id);
                    bellenorRegistration.setBellenorGid(jsonBellenor.id);
                    bellenorRegistration.setAttendanceStatus(AttendanceStatus.fromProtocol(attendanceStatus));
                    registrations.add(bellenorRegistration);
                }
            }
        }

        // comments
        if (jsonBellenor.comments != null) {
            ArrayList<BellenorComment> bellenorComments = new ArrayList<>(jsonBellenor.comments.length);
            for (JsonRootComment jsonRootComment : jsonBellenor.comments) {
                ArrayList<BellenorComment> comments = JsonRootComment.toEntityArray(jsonRootComment, BellenorComment.class);
                for (BellenorComment bellenorComment : comments) {
                    bellenorComment.setBellenorGid(jsonBellenor.id);
                }
                bellenorComments.addAll(comments);
            }
            bellenor.setComments(bellenorComments);
        }

        // bellenor hosts
        ArrayList<BellenorHost> bellenorHosts = new ArrayList<>();
        // Hosts keep the server's order through a running index starting at 0.
        int hostOrderIndex = 0;
        if (jsonBellenor.owners != null) {
            for (JsonOwner owner : jsonBellenor.owners) {
                BellenorHost host = new BellenorHost();
                host.setProfileGid(owner.id);
                host.setBellenorGid(jsonBellenor.id);
                host.setOrderIndex(hostOrderIndex++);
                host.setAnswerType(HostAnswerType.fromProtocolString(owner.response)); // answer type

                bellenorHosts.add(host);

                // Only the current user's own host entry sets answerAsHost; if that user is not
                // among the owners, it stays unset. For an adhoc bellenor that answer is forced to
                // ACCEPTED.
                if (Self.check(owner.id)) {
                    // response in host
                    if (host.getAnswerType() != HostAnswerType.ACCEPTED && bellenor.isAdhocBellenor()) {
                        // the own host answer of an adhoc bellenor counts as accepted
                        host.setAnswerType(HostAnswerType.ACCEPTED);
                    }
                    bellenor.setAnswerAsHost(host.getAnswerType());
                }
            }
        }
        // Hosts are always set, as an empty list when there are no owners.
        bellenor.setHosts(bellenorHosts);

        // calculated responseType
        bellenor.setResponseType(bellenor.calcResponseType());

        // update behalfOf response type
        bellenor.setAcceptedBehalfCount(bellenor.calcBehalfResponseCount(BellenorResponseType.getAcceptedSet()));

        // children
        if (jsonBellenor.children != null) {
            // The collections are handed over as the same references, not copied here.
            bellenor.setChildren(new BaseBellenor.Children(jsonBellenor.children.events, jsonBellenor.children.recipientSelections,
                    jsonBellenor.children.hostSelections, jsonBellenor.children.hasUnselectedBehalfOf));
        }

        // tasks
        ArrayList<BellenorTask> bellenorTasks = new ArrayList<>();
        // Open tasks are added before assigned tasks. Each one receives this JsonBellenor, which
        // gives it access to createTaskResponse and the recipient lists for typing responders.
        if (jsonBellenor.tasks != null) {
            if (jsonBellenor.tasks.openTasks != null) {
                for (JsonBellenorTask jsonBellenorTask : jsonBellenor.tasks.openTasks) {
                    bellenorTasks.add(jsonBellenorTask.toEntity(jsonBellenor));
                }
            }
            if (jsonBellenor.tasks.assignedTasks != null) {
                for (JsonBellenorTask jsonBellenorTask : jsonBellenor.tasks.assignedTasks) {
                    bellenorTasks.add(jsonBellenorTask.toEntity(jsonBellenor));
                }
            }
        }

        bellenor.setTasks(bellenorTasks);
        // Both task figures use the raw behalfOfIds set from the JSON, which may be null, and they
        // run only after the tasks are set.
        bellenor.setTasksResponseType(bellenor.calcTasksResponseType(jsonBellenor.behalfOfIds));
        bellenor.setAcceptedTaskBehalfCount(bellenor.calcBehalfTaskResponseCount(jsonBellenor.behalfOfIds, BellenorTaskResponseType.ACCEPTED));

        // group nested to bellenor
        JsonGroup jsonGroup = jsonBellenor.recipients != null ? jsonBellenor.recipients.group : null;
        if (jsonGroup != null && jsonGroup.members != null) {
            try {
                Group group = JsonGroup.toEntity(jsonGroup, true);
                Map<String, Membership> membershipMap = new HashMap<>();
                if (group.getMembershipsCount() > 0) {
                    for (Membership membership : group.getMemberships()) {
                        membershipMap.put(membership.getGid(), membership);
                    }
                }

                for (BellenorResponse response : bellenor.getResponses()) {
                    if (response instanceof BellenorMemberResponse) {
                        BellenorMemberResponse memberResponse = (BellenorMemberResponse)response;
                        memberResponse.nestMembership(membershipMap.get(memberResponse.getMembershipGid()));
                    }
                }

                if (bellenor.getTasksCount() > 0) {
                    for (BellenorTask bellenorTask : bellenor.getTasks()) {
                        if (bellenorTask.getResponseCount() > 0) {
                            for (BellenorTaskResponse bellenorTaskResponse : bellenorTask.getResponses()) {
                                if (bellenorTaskResponse instanceof BellenorTaskMemberResponse) {
                                    BellenorTaskMemberResponse bellenorTaskMemberResponse = (BellenorTaskMemberResponse)bellenorTaskResponse;
                                    bellenorTaskMemberResponse.nestMembership(membershipMap.get(bellenorTaskMemberResponse.getMembershipGid()));
                                }
                            }
                        }
                    }
                }

                // Memberships are cleared from the group once they have been handed to the
                // responses, and the group is then nested into the bellenor without them.
                group.setMemberships(null);
                bellenor.nestGroup(group);

            } catch (Exception e) {
                // A failure here is logged and leaves the bellenor without a nested group.
                // Memberships nested before the failure stay on their responses.
                Logger.loge(TAG, "fail to parse group recipient", e);
            }
        }
        return bellenor;
    }

    /**
     * Builds one task response, typing the responder with the same guardian, then profile, then
     * member rule. The bellenor gid comes from this object's id, and the order index is passed
     * through the response type's order().
     */
    public BellenorTaskResponse createTaskResponse(BellenorTask bellenorTask, BellenorTaskResponseType bellenorTaskResponseType,
                                                String responderGid, String message, String answererProfileGid, int orderIndex) {
        BellenorTaskResponse bellenorTaskResponse;
        // Like createResponse, guardians are checked first, then recipients.profiles; anyone else
        // becomes a member response.
        if (isGuardian(responderGid)) {
            bellenorTaskResponse = new BellenorTaskProfileResponse();
            bellenorTaskResponse.setResponderType(ResponderType.GUARDIAN);
        } else if (isProfile(responderGid)) {
            bellenorTaskResponse = new BellenorTaskProfileResponse();
            bellenorTaskResponse.setResponderType(ResponderType.ADHOC);
        } else {
            bellenorTaskResponse = new BellenorTaskMemberResponse();
            bellenorTaskResponse.setResponderType(ResponderType.MEMBERSHIP);
        }
        bellenorTaskResponse.setTask(bellenorTask);
        bellenorTaskResponse.setBellenorGid(id);
        bellenorTaskResponse.setType(bellenorTaskResponseType);
        bellenorTaskResponse.setResponderGid(responderGid);
        bellenorTaskResponse.setMessage(message);
        bellenorTaskResponse.setAnswererProfileGid(answererProfileGid);
        bellenorTaskResponse.setOrderIndex(bellenorTaskResponseType.order(orderIndex));
        return bellenorTaskResponse;
    }

    /**
     * Copies a recipient's fields. It is marked as self when behalfOfIds contains the recipient's
     * id, not its profileId.
     */
    private BellenorProfileRecipient createEntityRecipient(JsonProfileRecipient jsonProfileRecipient, boolean isGuardian) {
        BellenorProfileRecipient bellenorProfileRecipient = new BellenorProfileRecipient();
        bellenorProfileRecipient.setGid(jsonProfileRecipient.id);
        bellenorProfileRecipient.setProfileGid(jsonProfileRecipient.profileId);
        bellenorProfileRecipient.setFirstName(jsonProfileRecipient.firstName);
        bellenorProfileRecipient.setLastName(jsonProfileRecipient.lastName);
        bellenorProfileRecipient.setImageUrl(jsonProfileRecipient.imageUrl);
        bellenorProfileRecipient.setEmail(jsonProfileRecipient.email);
        bellenorProfileRecipient.setPhoneNumber(jsonProfileRecipient.phoneNumber);
        bellenorProfileRecipient.setSelf(behalfOfIds != null && behalfOfIds.contains(jsonProfileRecipient.id));
        bellenorProfileRecipient.setGuardian(isGuardian);
        return bellenorProfileRecipient;
    }

    /**
     * Classifies the responder. Example: an id found in recipients.guardians gives a
     * BellenorProfileResponse of type GUARDIAN; an id in neither list gives a
     * BellenorMemberResponse of type MEMBERSHIP, which the group nesting step can later fill with
     * a membership.
     */
    private BellenorResponse createResponse(String responderId, Bellenor bellenor, BellenorResponseType responseType, int orderIndex) {
        BellenorResponse response;
        if (isGuardian(responderId)) {
            response = new BellenorProfileResponse();
            response.setResponderType(ResponderType.GUARDIAN);
        } else if (isProfile(responderId)) {
            response = new BellenorProfileResponse();
            response.setResponderType(ResponderType.ADHOC);
        } else {
            response = new BellenorMemberResponse();
            response.setResponderType(ResponderType.MEMBERSHIP);
        }
        response.setResponderGid(responderId);
        response.setType(responseType);
        response.setBellenor(bellenor);
        response.setOrderIndex(responseType.order(orderIndex));
        return response;
    }

    /**
     * Linear scan of recipients.guardians by recipient id. equals is called on each entry's id, so
     * every guardian entry needs a non-null id. A null or empty list gives false.
     */
    public boolean isGuardian(String responderGid) {
        if (recipients != null && recipients.guardians != null && !recipients.guardians.isEmpty()) {
            for (JsonProfileRecipient jsonProfileRecipient : recipients.guardians) {
                if (jsonProfileRecipient.id.equals(responderGid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan over recipients.profiles; isGuardian is always checked first, so an id in both
     * lists is treated as a guardian.
     */
    public boolean isProfile(String responderGid) {
        if (recipients != null && recipients.profiles != null && !recipients.profiles.isEmpty()) {
            for (JsonProfileRecipient jsonProfileRecipient : recipients.profiles) {
                if (jsonProfileRecipient.id.equals(responderGid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Zero when the JSON had no attachments array.
     */
    public int getAttachmentsCount() {
        return attachments != null ? attachments.length : 0;
    }
}
