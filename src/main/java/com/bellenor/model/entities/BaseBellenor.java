package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;
import com.bellenor.model.Self;
import com.bellenor.model.entities.converters.AttachmentsConverter;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.utils.SysUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Objects;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Object model for a Bellenor.
 * <p>
 * Bellenor references:
 * 1st ref: {@link BaseGroup}, loaded as {@link GroupSummary}.
 */
public abstract class BaseBellenor extends Entity implements Entity.Remotable {
    public static final int REF_GROUP = 1;

    private static final long serialVersionUID = -3067723642573378511L;

    @DatabaseField(column = "gid")
    private String gid;

    @DatabaseField(column = "group_gid")
    private String groupGid;

    @ManyToOne(id = REF_GROUP, cascadeLoadRefMask = 0, refType = GroupSummary.class, sourceColumn = "group_gid", targetColumn = "gid")
    protected BaseGroup group;

    @DatabaseField(column = "bellenor_type")
    private BellenorType type = BellenorType.EVENT;

    @DatabaseField(column = "ar_id")
    private String availabilityRequestId;

    @DatabaseField(column = "client_out_of_date")
    private boolean clientOutOfDate;

    @DatabaseField(column = "creator_profile_gid")
    private String creatorProfileGid;

    @DatabaseField(column = "heading")
    private String heading;

    @DatabaseField(column = "description")
    private String description;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "cancelled")
    private boolean cancelled;

    @DatabaseField(column = "cancel_reason", ignorable = true)
    private String cancelReason;

    @DatabaseField(column = "deleted")
    private boolean deleted;

    @DatabaseField(column = "expired")
    private boolean expired;

    @DatabaseField(column = "created_time")
    private long createdTimestamp;

    @DatabaseField(column = "updated_timestamp")
    private long updatedTimestamp;

    @DatabaseField(column = "start_timestamp")
    private long startTimestamp;

    @DatabaseField(column = "end_timestamp")
    private long endTimestamp;

    @DatabaseField(column = "open_ended")
    private boolean openEnded = true;

    @DatabaseField(column = "deadline")
    private Long deadlineTimestamp;

    // True if answer is required of the user either as a host or invitee.
    public boolean isAnswerRequired() {
        return !isExpired() && isInvited() && !isDeleted() && !isCancelled()
                && (getResponseType() == BellenorResponseType.UNANSWERED
                || getAnswerAsHost() == HostAnswerType.UNANSWERED);
    }

    public boolean isHost() {
        return answerAsHost != null;
    }

    public boolean isDeadlinePassed() {
        return deadlineTimestamp != null && deadlineTimestamp < com.bellenor.Runtime.serverTimeMillis();
    }

    public boolean isInvited() {
        return inviteTimestamp == null || inviteTimestamp <= com.bellenor.Runtime.serverTimeMillis();
    }

    /**
     * @return For open-ended events <code>start + 1 hour</code> (or 0 if no start is set),
     * otherwise the later of <code>end</code> and <code>start</code>.
     */
    public long getExpiredTimestamp() {
        if (openEnded) {
            return startTimestamp > 0 ? startTimestamp + 3600000 : 0;
        }
        return endTimestamp < startTimestamp ? startTimestamp : endTimestamp;
    }

    /**
     * @return <code>start</code> for open-ended events, otherwise the later of <code>end</code>
     * and <code>start</code>.
     */
    public long getValidEndTimestamp() {
        if (openEnded) {
            return startTimestamp;
        }
        return endTimestamp < startTimestamp ? startTimestamp : endTimestamp;
    }

    public abstract int getBehalfCount();

    public abstract int getSubgroupsCount();

    /**
     * @return The start timestamp minus the meet-prior interval.
     */
    public long getBeginTimestamp() {
        return startTimestamp - meetPriorMillis;
    }

    /**
     * @return <code>true</code> if the signed-in user is the creator of the event.
     */
    public boolean isCreator() {
        return Self.check(creatorProfileGid);
    }

    /**
     * @return <code>true</code> if the bellenor belongs to a group.
     */
    public boolean hasGroup() {
        return !TextUtils.isEmpty(groupGid);
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(imageUrl);
    }

    /**
     * @return True if the user has permission to manage events in the group.
     */
    public boolean hasManagePermission() {
        return hasGroupPermission(GroupPermission.MANAGE_EVENTS);
    }

    /**
     * @param permission Permission to check.
     * @return True if the user has permission to perform the operation in the context of the group.
     */
    public abstract boolean hasGroupPermission(GroupPermission permission);

    @NotNull
    public BellenorType getType() {
        return type;
    }

    public void setType(@NotNull BellenorType type) {
        this.type = type;
    }

    /**
     * @return <code>true</code> if the user is hosting the event or has control of the event in the group.
     */
    public boolean isOwner() {
        return isHost() || hasManagePermission();
    }

    /**
     * @return <code>true</code> if the payload is representing an availability request.
     */
    public boolean isAvailabilityRequest() {
        return getType() == BellenorType.AVAILABILITY;
    }

    /**
     * Returns <code>true</code> or <code>false</code> based on whether the user has
     * registered this Bellenor.
     *
     * @return <code>true</code> if the user has registered this entity.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * @return <code>true</code> if this entity is marked as out of sync.
     */
    public boolean isOutOfSync() {
        return outOfSync;
    }

    @DatabaseField(column = "invite_time")
    private Long inviteTimestamp;

    @DatabaseField(column = "auto_accept")
    private boolean autoAccept;

    @DatabaseField(column = "muted")
    private boolean muted;

    // An optional host's reply-to email address.
    @DatabaseField(column = "reply_to_email")
    private String replyToEmail;

    @DatabaseField(column = "series_gid")
    private String seriesGid;

    @DatabaseField(column = "series_ordinal")
    private int seriesOrdinal;

    @DatabaseField(column = "payment_currency")
    private String paymentCurrency;

    @DatabaseField(column = "payment_total")
    private long paymentTotal;

    @DatabaseField(column = "registered")
    private boolean registered;

    @DatabaseField(column = "out_of_sync")
    private boolean outOfSync;

    @DatabaseField(column = "answer_as_host")
    private HostAnswerType answerAsHost;

    @DatabaseField(column = "response_type", ignorable = true)
    private BellenorResponseType responseType;

    @DatabaseField(column = "tasks_response_type", ignorable = true)
    private BellenorTaskResponseType tasksResponseType;

    // Negative means unknown; such a value is not saved.
    @DatabaseField(column = "accepted_behalf_count", ignorable = true)
    private int acceptedBehalfCount = -1;

    @DatabaseField(column = "accepted_task_behalf_count", ignorable = true)
    private int acceptedTaskBehalfCount = -1;

    @DatabaseField(column = "hidden_unanwsered_count")
    private int hiddenUnansweredCount;

    @DatabaseField(column = "hidden_declined_count")
    private int hiddenDeclinedCount;

    @DatabaseField(column = "hidden_confirmed_count")
    private int hiddenAcceptedConfirmedCount;

    @DatabaseField(column = "hidden_unconfirmed_count")
    private int hiddenAcceptedUnconfirmedCount;

    @DatabaseField(column = "hidden_waiting_count")
    private int hiddenAcceptedWaitingCount;

    @DatabaseField(column = "hidden")
    private boolean hidden;

    @DatabaseField(column = "participants_hidden")
    // True if participant list is hidden.
    private boolean participantsHidden;

    // The maximum number of players that can join the event.
    @DatabaseField(column = "max_join")
    private int maxJoinCount;

    @DatabaseField(column = "comments_disabled")
    private boolean commentsDisabled;

    @DatabaseField(column = "synced_upcoming", ignorable = true)
    private Boolean syncedUpcoming;

    @DatabaseField(column = "club_gid")
    private String clubGid;

    @DatabaseField(column = "club_name")
    private String clubName;

    @DatabaseField(column = "meet_prior_millis")
    private long meetPriorMillis;

    @DatabaseField(column = "auto_reminder_type")
    private AutoReminderType autoReminderType;

    @DatabaseField(column = "auto_reminder_time")
    private Long autoReminderTime;

    @DatabaseField(column = "attachments", converter = AttachmentsConverter.class)
    private List<Attachment> attachments;

    @DatabaseField(column = "match_info")
    private byte[] matchInfoBytes;

    @DatabaseField(column = "children")
    private byte[] childrenBytes;

    @Transient
    private transient Children children;

    // Serialized group kept with the bellenor instead of a loaded group reference.
    @DatabaseField(column = "nested_group")
    private byte[] nestedGroupBytes;

    @DatabaseField(column = "visibility")
    private EventVisibility visibility = EventVisibility.INVITEES;

    @Transient
    private transient MatchInfo matchInfo;

    @DatabaseField(column = "modified_from_series")
    private boolean modifiedFromSeries;

    protected boolean testHostOfSeries() {
        return false;
    }

    public boolean canBeSeriesEntry() {
        return isSeriesEvent() && !isExpired() && !isModifiedFromSeries() && !isRegistered() &&
                (testHostOfSeries() || hasManagePermission());
    }

    public HostAnswerType getAdaptiveHostAnswerType() {
        return getAnswerAsHost() == HostAnswerType.UNANSWERED && (isDeleted() || isCancelled() ||
                !isInvited() || isExpired()) ? null : getAnswerAsHost();
    }

    /**
     * @return The user's response, with an open response reported as
     * {@link BellenorResponseType#NOANSWER} once the bellenor is expired, cancelled, deleted or not yet invited.
     */
    public BellenorResponseType getAdaptiveResponseType() {
        final BellenorResponseType current = getResponseType();
        return (current == BellenorResponseType.UNANSWERED || current == BellenorResponseType.ACCEPTED_UNCONFIRMED)
                && (isDeleted() || isCancelled() || !isInvited() || isExpired()) ? BellenorResponseType.NOANSWER
                : current;
    }

    /**
     * @return The user's tasks response, with an unanswered response reported as
     * {@link BellenorTaskResponseType#NOANSWER} once the bellenor is expired, cancelled, deleted or not yet invited.
     */
    public BellenorTaskResponseType getAdaptiveTasksResponseType() {
        final BellenorTaskResponseType current = getTasksResponseType();
        return current == BellenorTaskResponseType.UNANSWERED
                && (isDeleted() || isCancelled() || !isInvited() || isExpired()) ? BellenorTaskResponseType.NOANSWER :
                current;
    }

    public static class Children implements Serializable, Persistent {
        private static final long serialVersionUID = -832650358727802289L;

        private final Set<String> events;

        private final Map<String, Set<String>> recipientSelections;

        private final Map<String, Set<String>> hostSelections;

        private boolean hasUnselectedBehalfOf;

        private static void readSelections(@NotNull Persistence persistence, Map<String, Set<String>> selections) throws IOException {
            int size = persistence.readInt();
            for (int i = 0; i < size; i++) {
                String childGid = persistence.readString();
                int count = persistence.readInt();
                Set<String> groups = new HashSet<>(count);
                for (int j = 0; j < count; j++) {
                    groups.add(persistence.readString());
                }
                selections.put(childGid, groups);
            }
        }

        private static void writeSelections(@NotNull Persistence persistence, Map<String, Set<String>> selections) throws IOException {
            persistence.writeInt(selections.size());
            for (Map.Entry<String, Set<String>> entry : selections.entrySet()) {
                persistence.writeString(entry.getKey());
                Set<String> groups = entry.getValue();
                persistence.writeInt(groups.size());
                for (String groupGid : groups) {
                    persistence.writeString(groupGid);
                }
            }
        }

        public Children() {
            this(null, null, null, false);
        }

        public Children(Set<String> events, Map<String, Set<String>> recipientSelections,
                        Map<String, Set<String>> hostSelections, boolean hasUnselectedBehalfOf) {
            this.events = null == events ? new HashSet<String>() : events;
            this.recipientSelections = null == recipientSelections ? new HashMap<String, Set<String>>()
                    : recipientSelections;
            this.hostSelections = null == hostSelections ? new HashMap<String, Set<String>>() : hostSelections;
            this.hasUnselectedBehalfOf = hasUnselectedBehalfOf;
        }

        public Set<String> getEvents() {
            return events;
        }

        public Map<String, Set<String>> getRecipientSelections() {
            return recipientSelections;
        }

        public Map<String, Set<String>> getHostSelections() {
            return hostSelections;
        }

        public boolean hasUnselectedBehalfOf() {
            return hasUnselectedBehalfOf;
        }

        public void setHasUnselectedBehalfOf(boolean hasUnselectedBehalfOf) {
            this.hasUnselectedBehalfOf = hasUnselectedBehalfOf;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            int size = persistence.readInt();
            for (int i = 0; i < size; i++) {
                events.add(persistence.readString());
            }
            readSelections(persistence, recipientSelections);
            readSelections(persistence, hostSelections);
            hasUnselectedBehalfOf = persistence.readBoolean();
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeInt(events.size());
            for (String event : events) {
                persistence.writeString(event);
            }
            writeSelections(persistence, recipientSelections);
            writeSelections(persistence, hostSelections);
            persistence.writeBoolean(hasUnselectedBehalfOf);
        }
    }

    public Children getChildren() {
        if (children == null && childrenBytes != null) {
            children = Persistence.unmarshal(childrenBytes, Children.class);
        }
        return children;
    }

    public void setChildren(Children children) {
        this.children = children;
        childrenBytes = Persistence.marshal(children);
    }

    public byte[] getChildrenBytes() {
        return childrenBytes;
    }

    public void setChildrenBytes(byte[] childrenBytes) {
        this.childrenBytes = childrenBytes;
        children = null;
    }

    public MatchInfo getMatchInfo() {
        if (matchInfo == null && matchInfoBytes != null) {
            matchInfo = Persistence.unmarshal(matchInfoBytes, MatchInfo.class);
        }
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        matchInfoBytes = Persistence.marshal(matchInfo);
    }

    public byte[] getMatchInfoBytes() {
        return matchInfoBytes;
    }

    public void setMatchInfoBytes(byte[] matchInfoBytes) {
        this.matchInfoBytes = matchInfoBytes;
        matchInfo = null;
    }

    @Override
    public boolean canIgnoreColumnToSave(String column) {
        if ("cancel_reason".equals(column)) {
            return cancelReason == null;
        } else if ("response_type".equals(column)) {
            return responseType == null;
        } else if ("tasks_response_type".equals(column)) {
            return tasksResponseType == null;
        } else if ("synced_upcoming".equals(column)) {
            return syncedUpcoming == null;
        } else if ("accepted_behalf_count".equals(column)) {
            return acceptedBehalfCount < 0;
        } else if ("accepted_task_behalf_count".equals(column)) {
            return acceptedTaskBehalfCount < 0;
        } else {
            return false;
        }
    }

    @Override
    public boolean canIgnoreReferenceToLoad(int identity) {
        if (identity == REF_GROUP) {
            return nestedGroupBytes != null;
        } else {
            return false;
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * @return <code>true</code> if the event is a series event.
     */
    public boolean isSeriesEvent() {
        return !TextUtils.isEmpty(seriesGid);
    }

    public boolean isModifiedFromSeries() {
        return modifiedFromSeries;
    }

    public void setModifiedFromSeries(boolean modifiedFromSeries) {
        this.modifiedFromSeries = modifiedFromSeries;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public int getAcceptedBehalfCount() {
        return acceptedBehalfCount < 0 ? 0 : acceptedBehalfCount;
    }

    public void setAcceptedBehalfCount(int acceptedBehalfCount) {
        this.acceptedBehalfCount = acceptedBehalfCount;
    }

    public int getAcceptedTaskBehalfCount() {
        return acceptedTaskBehalfCount < 0 ? 0 : acceptedTaskBehalfCount;
    }

    public void setAcceptedTaskBehalfCount(int acceptedTaskBehalfCount) {
        this.acceptedTaskBehalfCount = acceptedTaskBehalfCount;
    }

    public int getHiddenAcceptedConfirmedCount() {
        return hiddenAcceptedConfirmedCount;
    }

    public void setHiddenAcceptedConfirmedCount(int hiddenAcceptedConfirmedCount) {
        this.hiddenAcceptedConfirmedCount = hiddenAcceptedConfirmedCount;
    }

    public int getHiddenAcceptedUnconfirmedCount() {
        return hiddenAcceptedUnconfirmedCount;
    }

    public void setHiddenAcceptedUnconfirmedCount(int hiddenAcceptedUnconfirmedCount) {
        this.hiddenAcceptedUnconfirmedCount = hiddenAcceptedUnconfirmedCount;
    }

    public int getHiddenAcceptedWaitingCount() {
        return hiddenAcceptedWaitingCount;
    }

    public void setHiddenAcceptedWaitingCount(int hiddenAcceptedWaitingCount) {
        this.hiddenAcceptedWaitingCount = hiddenAcceptedWaitingCount;
    }

    public int getHiddenDeclinedCount() {
        return hiddenDeclinedCount;
    }

    public void setHiddenDeclinedCount(int hiddenDeclinedCount) {
        this.hiddenDeclinedCount = hiddenDeclinedCount;
    }

    public int getHiddenUnansweredCount() {
        return hiddenUnansweredCount;
    }

    public void setHiddenUnansweredCount(int hiddenUnansweredCount) {
        this.hiddenUnansweredCount = hiddenUnansweredCount;
    }

    public int getHiddenParticipantsCount() {
        return hiddenUnansweredCount + hiddenDeclinedCount + hiddenAcceptedConfirmedCount +
                hiddenAcceptedUnconfirmedCount + hiddenAcceptedWaitingCount;
    }

    public boolean getSyncedUpcoming() {
        return syncedUpcoming == null ? false : syncedUpcoming;
    }

    public void setSyncedUpcoming(boolean syncedUpcoming) {
        this.syncedUpcoming = syncedUpcoming;
    }

    public boolean isSyncedUpcomingSet() {
        return syncedUpcoming != null;
    }

    public boolean isCommentsDisabled() {
        return commentsDisabled;
    }

    public void setCommentsDisabled(boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
    }

    public boolean isClubEvent() {
        return !TextUtils.isEmpty(clubGid);
    }

    public int getMeetPriorMinutes() {
        return (int)(meetPriorMillis / 60000);
    }

    public void setMeetPriorMinutes(int minutes) {
        setMeetPriorMillis(minutes * 60000);
    }

    public boolean isVisible(boolean admitParticipantsOnly) {
        return admitParticipantsOnly && getVisibility() == EventVisibility.ALL || getBehalfCount() > 0 ||
                isHost() || hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT);
    }

    public int getAttachmentsCount() {
        return attachments != null ? attachments.size() : 0;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public boolean hasNestedGroup() {
        return nestedGroupBytes != null;
    }

    public byte[] getNestedGroupBytes() {
        return nestedGroupBytes;
    }

    public void setNestedGroupBytes(byte[] nestedGroupBytes) {
        this.nestedGroupBytes = nestedGroupBytes;
    }

    public BaseGroup getGroup() {
        if (group == null && nestedGroupBytes != null) {
            try {
                Object object = SysUtils.decodeObject(nestedGroupBytes);
                if (object instanceof BaseGroup) {
                    group = (BaseGroup)object;
                }
            } catch (Throwable th) {
                nestedGroupBytes = null;
            }
        }
        return group;
    }

    public void setGroup(BaseGroup group) {
        this.group = group;
        if (group != null) {
            groupGid = group.getGid();
        }
    }

    public String getGroupGid() {
        return groupGid;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
        if (group != null && !Objects.equals(group.getGid(), groupGid)) {
            group = null;
        }
    }

    public void nestGroup(BaseGroup group) {
        try {
            nestedGroupBytes = SysUtils.encodeObject(group);
        } catch (Throwable th) {
        }
    }

    public long getMeetPriorMillis() {
        return meetPriorMillis;
    }

    public void setMeetPriorMillis(long meetPriorMillis) {
        this.meetPriorMillis = meetPriorMillis;
    }

    public boolean isUnconfirmed() {
        return getAdaptiveResponseType() == BellenorResponseType.ACCEPTED_UNCONFIRMED;
    }

    /**
     * Returns <code>true</code> or <code>false</code> based on whether the user is yet to answer
     * the Bellenor.
     *
     * @return <code>true</code> if the user is yet to answer the Bellenor.
     */
    public boolean isUnanswered() {
        return getAdaptiveResponseType() == BellenorResponseType.UNANSWERED
                || getAdaptiveHostAnswerType() == HostAnswerType.UNANSWERED
                || getAdaptiveTasksResponseType() == BellenorTaskResponseType.UNANSWERED;
    }

    /**
     * Returns <code>true</code> or <code>false</code> based on whether the user has
     * not rejected this Bellenor.
     *
     * @return <code>true</code> if the user has not rejected this Bellenor.
     */
    public boolean isNotDeclined() {
        final BellenorResponseType eventType = getResponseType();
        final BellenorTaskResponseType taskType = getTasksResponseType();
        final HostAnswerType hostType = getAnswerAsHost();
        final boolean notGunsFree = (eventType != BellenorResponseType.NOANSWER && eventType != BellenorResponseType.DECLINED) ||
                (taskType != BellenorTaskResponseType.NOANSWER && taskType != BellenorTaskResponseType.DECLINED) ||
                (hostType != null && hostType != HostAnswerType.DECLINED);
        return notGunsFree || (eventType != BellenorResponseType.DECLINED && taskType != BellenorTaskResponseType.DECLINED &&
                hostType != HostAnswerType.DECLINED);
    }

    /**
     * @return <code>true</code> if the Bellenor does not belong to a group.
     */
    public boolean isAdhocBellenor() {
        return TextUtils.isEmpty(groupGid);
    }

    public boolean isAdhocUser() {
        return hasNestedGroup();
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(boolean autoAccept) {
        this.autoAccept = autoAccept;
    }

    @Override
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public HostAnswerType getAnswerAsHost() {
        return answerAsHost;
    }

    public void setAnswerAsHost(HostAnswerType answerAsHost) {
        this.answerAsHost = answerAsHost;
    }

    @NotNull
    public BellenorResponseType getResponseType() {
        return responseType != null ? responseType : BellenorResponseType.NOANSWER;
    }

    public void setResponseType(BellenorResponseType responseType) {
        this.responseType = responseType;
    }

    @NotNull
    public BellenorTaskResponseType getTasksResponseType() {
        return tasksResponseType != null ? tasksResponseType : BellenorTaskResponseType.NOANSWER;
    }

    public void setTasksResponseType(BellenorTaskResponseType tasksResponseType) {
        this.tasksResponseType = tasksResponseType;
    }

    public Long getAutoReminderTime() {
        return autoReminderTime;
    }

    public void setAutoReminderTime(Long autoReminderTime) {
        this.autoReminderTime = autoReminderTime;
    }

    public AutoReminderType getAutoReminderType() {
        return autoReminderType;
    }

    public void setAutoReminderType(AutoReminderType autoReminderType) {
        this.autoReminderType = autoReminderType;
    }

    public String getAvailabilityRequestId() {
        return availabilityRequestId;
    }

    public void setAvailabilityRequestId(String availabilityRequestId) {
        this.availabilityRequestId = availabilityRequestId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isClientOutOfDate() {
        return clientOutOfDate;
    }

    public void setClientOutOfDate(boolean clientOutOfDate) {
        this.clientOutOfDate = clientOutOfDate;
    }

    public String getClubGid() {
        return clubGid;
    }

    public void setClubGid(String clubGid) {
        this.clubGid = clubGid;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCreatorProfileGid() {
        return creatorProfileGid;
    }

    public void setCreatorProfileGid(String creatorProfileGid) {
        this.creatorProfileGid = creatorProfileGid;
    }

    public Long getDeadlineTimestamp() {
        return deadlineTimestamp;
    }

    public void setDeadlineTimestamp(Long deadlineTimestamp) {
        this.deadlineTimestamp = deadlineTimestamp;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getInviteTimestamp() {
        return inviteTimestamp;
    }

    public void setInviteTimestamp(Long inviteTimestamp) {
        this.inviteTimestamp = inviteTimestamp;
    }

    public int getMaxJoinCount() {
        return maxJoinCount;
    }

    public void setMaxJoinCount(int maxJoinCount) {
        this.maxJoinCount = maxJoinCount;
    }

    public boolean isOpenEnded() {
        return openEnded;
    }

    public void setOpenEnded(boolean openEnded) {
        this.openEnded = openEnded;
    }

    public void setOutOfSync(boolean outOfSync) {
        this.outOfSync = outOfSync;
    }

    public boolean isParticipantsHidden() {
        return participantsHidden;
    }

    public void setParticipantsHidden(boolean participantsHidden) {
        this.participantsHidden = participantsHidden;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public long getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(long paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public String getReplyToEmail() {
        return replyToEmail;
    }

    public void setReplyToEmail(String replyToEmail) {
        this.replyToEmail = replyToEmail;
    }

    public String getSeriesGid() {
        return seriesGid;
    }

    public void setSeriesGid(String seriesGid) {
        this.seriesGid = seriesGid;
    }

    public int getSeriesOrdinal() {
        return seriesOrdinal;
    }

    public void setSeriesOrdinal(int seriesOrdinal) {
        this.seriesOrdinal = seriesOrdinal;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public EventVisibility getVisibility() {
        return visibility != null ? visibility : EventVisibility.INVITEES;
    }

    public void setVisibility(EventVisibility visibility) {
        this.visibility = visibility;
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BaseBellenor;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseBellenor)) {
            return false;
        }
        final BaseBellenor other = (BaseBellenor) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getCreatedTimestamp() != other.getCreatedTimestamp()
                || isExpired() != other.isExpired()
                || isCancelled() != other.isCancelled()
                || isDeleted() != other.isDeleted()
                || isHidden() != other.isHidden()
                || isAutoAccept() != other.isAutoAccept()
                || isMuted() != other.isMuted()
                || getUpdatedTimestamp() != other.getUpdatedTimestamp()
                || getStartTimestamp() != other.getStartTimestamp()
                || getEndTimestamp() != other.getEndTimestamp()
                || isOpenEnded() != other.isOpenEnded()
                || isOutOfSync() != other.isOutOfSync()
                || getAcceptedBehalfCount() != other.getAcceptedBehalfCount()
                || getAcceptedTaskBehalfCount() != other.getAcceptedTaskBehalfCount()
                || isClientOutOfDate() != other.isClientOutOfDate()
                || getSeriesOrdinal() != other.getSeriesOrdinal()
                || isModifiedFromSeries() != other.isModifiedFromSeries()
                || getMaxJoinCount() != other.getMaxJoinCount()
                || getPaymentTotal() != other.getPaymentTotal()
                || isParticipantsHidden() != other.isParticipantsHidden()
                || isRegistered() != other.isRegistered()
                || getMeetPriorMillis() != other.getMeetPriorMillis()
                || getHiddenUnansweredCount() != other.getHiddenUnansweredCount()
                || getHiddenDeclinedCount() != other.getHiddenDeclinedCount()
                || getHiddenAcceptedConfirmedCount() != other.getHiddenAcceptedConfirmedCount()
                || getHiddenAcceptedUnconfirmedCount() != other.getHiddenAcceptedUnconfirmedCount()
                || getHiddenAcceptedWaitingCount() != other.getHiddenAcceptedWaitingCount()
                || isCommentsDisabled() != other.isCommentsDisabled()
                || getSyncedUpcoming() != other.getSyncedUpcoming()) {
            return false;
        }
        return same(getInviteTimestamp(), other.getInviteTimestamp())
                && same(getDeadlineTimestamp(), other.getDeadlineTimestamp())
                && same(getAutoReminderTime(), other.getAutoReminderTime())
                && same(getGid(), other.getGid())
                && same(getGroupGid(), other.getGroupGid())
                && same(getType(), other.getType())
                && same(getAvailabilityRequestId(), other.getAvailabilityRequestId())
                && same(getCreatorProfileGid(), other.getCreatorProfileGid())
                && same(getHeading(), other.getHeading())
                && same(getDescription(), other.getDescription())
                && same(getImageUrl(), other.getImageUrl())
                && same(getCancelReason(), other.getCancelReason())
                && same(getAnswerAsHost(), other.getAnswerAsHost())
                && same(getResponseType(), other.getResponseType())
                && same(getTasksResponseType(), other.getTasksResponseType())
                && same(getSeriesGid(), other.getSeriesGid())
                && same(getPaymentCurrency(), other.getPaymentCurrency())
                && same(getClubGid(), other.getClubGid())
                && same(getClubName(), other.getClubName())
                && same(getReplyToEmail(), other.getReplyToEmail())
                && same(getVisibility(), other.getVisibility())
                && same(getAutoReminderType(), other.getAutoReminderType())
                && same(getAttachments(), other.getAttachments())
                && Arrays.equals(getChildrenBytes(), other.getChildrenBytes())
                && Arrays.equals(getNestedGroupBytes(), other.getNestedGroupBytes())
                && Arrays.equals(getMatchInfoBytes(), other.getMatchInfoBytes());
    }

    // Null-safe equality of two values.
    @Generated
    private static boolean same(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    @Override
    @Generated
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + hash(getCreatedTimestamp());
        result = result * prime + hash(isExpired());
        result = result * prime + hash(isCancelled());
        result = result * prime + hash(isDeleted());
        result = result * prime + hash(isHidden());
        result = result * prime + hash(isAutoAccept());
        result = result * prime + hash(isMuted());
        result = result * prime + hash(getUpdatedTimestamp());
        result = result * prime + hash(getStartTimestamp());
        result = result * prime + hash(getEndTimestamp());
        result = result * prime + hash(isOpenEnded());
        result = result * prime + hash(isOutOfSync());
        result = result * prime + getAcceptedBehalfCount();
        result = result * prime + getAcceptedTaskBehalfCount();
        result = result * prime + hash(isClientOutOfDate());
        result = result * prime + getSeriesOrdinal();
        result = result * prime + hash(isModifiedFromSeries());
        result = result * prime + getMaxJoinCount();
        result = result * prime + hash(getPaymentTotal());
        result = result * prime + hash(isParticipantsHidden());
        result = result * prime + hash(isRegistered());
        result = result * prime + hash(getMeetPriorMillis());
        result = result * prime + getHiddenUnansweredCount();
        result = result * prime + getHiddenDeclinedCount();
        result = result * prime + getHiddenAcceptedConfirmedCount();
        result = result * prime + getHiddenAcceptedUnconfirmedCount();
        result = result * prime + getHiddenAcceptedWaitingCount();
        result = result * prime + hash(isCommentsDisabled());
        result = result * prime + hash(getSyncedUpcoming());
        result = result * prime + hash(getInviteTimestamp());
        result = result * prime + hash(getDeadlineTimestamp());
        result = result * prime + hash(getAutoReminderTime());
        result = result * prime + hash(getGid());
        result = result * prime + hash(getGroupGid());
        result = result * prime + hash(getType());
        result = result * prime + hash(getAvailabilityRequestId());
        result = result * prime + hash(getCreatorProfileGid());
        result = result * prime + hash(getHeading());
        result = result * prime + hash(getDescription());
        result = result * prime + hash(getImageUrl());
        result = result * prime + hash(getCancelReason());
        result = result * prime + hash(getAnswerAsHost());
        result = result * prime + hash(getResponseType());
        result = result * prime + hash(getTasksResponseType());
        result = result * prime + hash(getSeriesGid());
        result = result * prime + hash(getPaymentCurrency());
        result = result * prime + hash(getClubGid());
        result = result * prime + hash(getClubName());
        result = result * prime + hash(getReplyToEmail());
        result = result * prime + hash(getVisibility());
        result = result * prime + hash(getAutoReminderType());
        result = result * prime + hash(getAttachments());
        result = result * prime + Arrays.hashCode(getChildrenBytes());
        result = result * prime + Arrays.hashCode(getNestedGroupBytes());
        result = result * prime + Arrays.hashCode(getMatchInfoBytes());
        return result;
    }

    @Generated
    private static int hash(long value) {
        return (int) (value >>> 32 ^ value);
    }

    @Generated
    private static int hash(boolean value) {
        return value ? 79 : 97;
    }

    @Generated
    private static int hash(Object value) {
        return value == null ? 43 : value.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return getGid() + ":" + getHeading();
    }

}
