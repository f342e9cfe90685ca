package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseTable;
import com.bellenor.annotation.orm.Link;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.OneToOne;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.AttendanceStatus;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.model.SortOrder;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType;
import com.bellenor.utils.DeepCopy;
import com.bellenor.utils.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;

@DatabaseTable("sponds")
public class Bellenor extends BaseBellenor {
    private static final long                          serialVersionUID = 8978209758663859022L;
    static public final int                            MAX_PICTURE_WIDTH = 1024;
    static public final int                            MAX_PICTURE_HEIGHT = 576;
    static public final int                            REF_COMMENTS = 0x00000002;
    static public final int                            REF_PROFILE_RECIPIENTS = 0x00000004;
    static public final int                            REF_SUBGROUPS   =  0x00000008;
    static public final int                            REF_RECIPIENTS = 0x0000000D;
    static public final int                            REF_RESPONSES   =  0x00000010;
    static public final int                            REF_BEHALF_OFS  =  0x00000020;
    static public final int                            REF_LOCATION    =  0x00000040;
    static public final int                            REF_SERIES      =  0x00000200;
    static public final int                            REF_HOSTS       =  0x00000100;
    static public final int                            REF_REGISTRATIONS    =  0x00000400;
    static public final int                            REF_TASKS       =  0x00000800;
    static public final int                            REF_DETAILS     = 0xFFFFFDFF;
    static public final int                            REF_DETAILS_EXCEPT_COMMENTS = REF_DETAILS & ~REF_COMMENTS;
    static public final int                            REF_MAINTAINED =  0x00000D7F;
    static public final int                            REF_MAINTAINED_EXCEPT_COMMENTS = REF_MAINTAINED & ~REF_COMMENTS;

    /**
     * Series to which the Bellenor belongs
     */
    @ManyToOne(id = REF_SERIES,
               sourceColumn = "series_gid",
               cascadeLoadRefMask = REF_RECIPIENTS,
               targetColumn = "gid")
    private Series series;

    /**
     * Cached attendance status per responder gid, built from the registrations.
     */
    @Transient
    private transient Map<String, AttendanceStatus> attendanceStatusMap;

    /**
     * Location of the event.
     */
    @OneToOne(id = REF_LOCATION,
              dependent = false,
              sourceColumn = "gid",
              targetColumn = "bellenor_gid",
              cascadeLoadRefMask = 0,
              cascadeSaveRefMask = 0)
    private BellenorLocation location;

    /**
     * Comments of the Bellenor.
     */
    @OneToMany(id = REF_COMMENTS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               loadOrder = "timestamp ASC",
               cascadeLoadRefMask = 0,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorComment>                    comments;

    /**
     * Subgroups of the Bellenor.
     */
    @OneToMany(id = REF_SUBGROUPS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               cascadeLoadRefMask = 2,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorSubgroup>                   subgroups;

    /**
     * Profile recipients of the Bellenor.
     */
    @OneToMany(id = REF_PROFILE_RECIPIENTS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               cascadeLoadRefMask = 2,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorProfileRecipient>           profileRecipients;

    @Transient
    private ArrayList<String> recipientMemberGids;

    @OneToMany(id = REF_HOSTS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               loadOrder = "order_index ASC",
               cascadeLoadRefMask = 2,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorHost>                       hosts;

    /**
     * Responses of the Bellenor.
     */
    @OneToMany(id = REF_RESPONSES,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               links = @Link(source = 0,
                             target = 16),
               loadOrder = "order_index DESC",
               cascadeLoadRefMask = 35,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorResponse>                   responses;

    @OneToMany(id = REF_BEHALF_OFS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               cascadeLoadRefMask = 0,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorBehalfOf>                   behalfOfs;

    /**
     * Registrations of the event.
     */
    @OneToMany(id = REF_REGISTRATIONS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               cascadeLoadRefMask = 0,
               cascadeSaveRefMask = 0)
    private ArrayList<BellenorRegistration> registrations;

    @OneToMany(id = REF_TASKS,
               sourceColumn = "gid",
               targetColumn = "bellenor_gid",
               cascadeLoadRefMask = -1,
               cascadeSaveRefMask = 2,
               links = @Link(source = 0, target = 1))
    private ArrayList<BellenorTask> tasks;

    /**
     * Payment info.
     */
    @Transient
    private EventPayment payment;

    public ArrayList<BellenorTask> buildDuplicatedTasks(boolean includeResponses) {
        ArrayList<BellenorTask> tasks = getTasks();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        ArrayList<BellenorTask> newTasks = new ArrayList<>(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            BellenorTask st = tasks.get(i);
            BellenorTask newSt = new BellenorTask();
            newSt.setName(st.getName());
            newSt.setDescription(st.getDescription());
            newSt.setTaskType(st.getTaskType());
            newSt.setAdultsOnly(st.isAdultsOnly());
            newSt.setLimitCount(st.getLimitCount());
            newSt.setAssignedProfiles(st.getAssignedProfiles());
            newSt.setAssignedMemberGids(st.getAssignedMemberGids());
            if (includeResponses) {
                ArrayList<BellenorTaskResponse> responses = st.getResponses();
                if (st.getTaskType() == BellenorTaskType.ASSIGNED &&
                    responses != null &&
                    responses.size() > 0) {
                    Set<String> members = new HashSet<String>();
                    List<ProfileIdentity> profiles = new ArrayList<ProfileIdentity>();
                    Iterator<BellenorTaskResponse> iter = responses.iterator();
                    while (iter.hasNext()) {
                        BellenorTaskResponse response = iter.next();
                        if (response instanceof BellenorTaskMemberResponse) {
                            members.add(((BellenorTaskMemberResponse) response).getMembershipGid());
                        }
                        if (response instanceof BellenorTaskProfileResponse) {
                            BellenorTaskProfileResponse spr = (BellenorTaskProfileResponse)response;
                            ProfileIdentity profile = new ProfileIdentity();
                            profile.setProfileId(spr.getProfileGid());
                            profile.setEmail(spr.getEmail());
                            profile.setPhoneNumber(spr.getPhoneNumber());
                            profiles.add(profile);
                        }
                    }
                    newSt.setAssignedMemberGids(members);
                    newSt.setAssignedProfiles(profiles);
                }
            }
            newTasks.add(newSt);
        }
        return newTasks;
    }

    public int calcBehalfResponseCount(Set<BellenorResponseType> responseTypes) {
        return calcBehalfResponseCount(responses, behalfOfs, responseTypes);
    }

    public int calcBehalfTaskResponseCount(Set<String> responderGids, BellenorTaskResponseType responseType) {
        if (tasks == null) {
            return -1;
        }
        int count = 0;
        for (BellenorTask task : tasks) {
            int c = task.getResponseCount();
            if (c > 0) {
                for (BellenorTaskResponse response : task.getResponses()) {
                    if (responderGids.contains(response.getResponderGid())) {
                        if (response.getType() == responseType) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    public BellenorResponseType calcResponseType() {
        return calcResponseType(responses, behalfOfs);
    }

    public BellenorTaskResponseType calcTasksResponseType(Set<String> responderGids) {
        if (tasks == null) {
            return null;
        }
        int c = -1;
        for (BellenorTask task : tasks) {
            BellenorTaskResponseType type = task.getResponseType();
            if (type == null) {
                type = task.calcResponseType(responderGids);
            }
            if (type != null && type != BellenorTaskResponseType.NOANSWER) {
                int o = type.ordinal();
                if (o > c) {
                    c = o;
                }
            }
        }
        return c >= 0 ? BellenorTaskResponseType.fromInt(c) : BellenorTaskResponseType.NOANSWER;
    }

    public boolean canChatWithoutLimit() {
        return group != null && group.canChatWithoutLimit();
    }

    @Override
    @Generated
    protected boolean canEqual(Object obj) {
        return obj instanceof Bellenor;
    }

    public boolean canShareMatch() {
        MatchInfo m = getMatchInfo();
        return m != null &&
               m.getScoresSet() && m.getScoresPublic() && m.getScoresFinal();
    }

    public boolean canStartChat() {
        return group != null && group.canStartChat();
    }

    public Bellenor clone(boolean fieldsOnly) {
        if (fieldsOnly) {
            Bellenor e = new Bellenor();
            e.setHeading(getHeading());
            e.setDescription(getDescription());
            e.setImageUrl(getImageUrl());
            e.setMaxJoinCount(getMaxJoinCount());
            e.setDeadlineTimestamp(getDeadlineTimestamp());
            e.setInviteTimestamp(getInviteTimestamp());
            e.setStartTimestamp(getStartTimestamp());
            e.setEndTimestamp(getEndTimestamp());
            e.setOpenEnded(isOpenEnded());
            e.setMeetPriorMillis(getMeetPriorMillis());
            e.setPaymentTotal(getPaymentTotal());
            e.setPaymentCurrency(getPaymentCurrency());
            e.setParticipantsHidden(isParticipantsHidden());
            e.setAutoReminderType(getAutoReminderType());
            e.setAutoReminderTime(getAutoReminderTime());
            e.setAutoAccept(isAutoAccept());
            e.setVisibility(getVisibility());
            e.setCommentsDisabled(isCommentsDisabled());
            e.setType(getType());
            e.setMatchInfoBytes(getMatchInfoBytes());

            if (getPayment() != null) {
                e.setPayment(DeepCopy.copy(getPayment()));
            }
            if (getLocation() != null) {
                BellenorLocation l = new BellenorLocation();
                l.copyFrom(getLocation());
                e.setLocation(l);
            }
            if (getAttachments() != null) {
                e.setAttachments(getAttachments());
            }
            return e;
        } else {
            return DeepCopy.copy(this);
        }
    }

    public boolean containsSubgroup(String groupGid, String subgroupGid) {
        if (subgroups == null || TextUtils.equals(groupGid, getGroupGid()) == false) {
            return false;
        }
        for (BellenorSubgroup i : subgroups) {
            if (TextUtils.equals(subgroupGid, i.getSubgroupGid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Bellenor)) return false;
        final Bellenor other = (Bellenor) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$comments = this.getComments();
        final Object other$comments = other.getComments();
        if (this$comments == null ? other$comments != null : !this$comments.equals(other$comments)) return false;
        final Object this$profileRecipients = this.getProfileRecipients();
        final Object other$profileRecipients = other.getProfileRecipients();
        if (this$profileRecipients == null ? other$profileRecipients != null : !this$profileRecipients.equals(other$profileRecipients))
            return false;
        final Object this$subgroups = this.getSubgroups();
        final Object other$subgroups = other.getSubgroups();
        if (this$subgroups == null ? other$subgroups != null : !this$subgroups.equals(other$subgroups)) return false;
        final Object this$hosts = this.getHosts();
        final Object other$hosts = other.getHosts();
        if (this$hosts == null ? other$hosts != null : !this$hosts.equals(other$hosts)) return false;
        final Object this$responses = this.getResponses();
        final Object other$responses = other.getResponses();
        if (this$responses == null ? other$responses != null : !this$responses.equals(other$responses)) return false;
        final Object this$behalfOfs = this.getBehalfOfs();
        final Object other$behalfOfs = other.getBehalfOfs();
        if (this$behalfOfs == null ? other$behalfOfs != null : !this$behalfOfs.equals(other$behalfOfs)) return false;
        final Object this$registrations = this.getRegistrations();
        final Object other$registrations = other.getRegistrations();
        if (this$registrations == null ? other$registrations != null : !this$registrations.equals(other$registrations))
            return false;
        final Object this$tasks = this.getTasks();
        final Object other$tasks = other.getTasks();
        if (this$tasks == null ? other$tasks != null : !this$tasks.equals(other$tasks)) return false;
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
        return true;
    }

    public int getAbsentCount() {
        int count = getResponseCount() - getAttendedCount();
        return count < 0 ? 0 : count;
    }

    public Set<String> getAbsentResponders() {
        Set<String> set = new HashSet<String>();
        if (registrations != null) {
            for (BellenorRegistration reg : registrations) {
                if (reg.isAbsent()) {
                    set.add(reg.getResponderGid());
                }
            }
        }
        return set;
    }

    public ArrayList<BellenorResponse> getAbsentResponses() {
        if (registrations == null || responses == null) {
            return null;
        }
        Set<String> absentResponders = getAbsentResponders();
        ArrayList<BellenorResponse> selected = new ArrayList<>(absentResponders.size());
        if (!absentResponders.isEmpty()) {
            for (BellenorResponse response : responses) {
                if (absentResponders.contains(response.getResponderGid())) {
                    selected.add(response);
                }
            }
        }
        return selected;
    }

    public int getAcceptedConfirmedCount() {
        return getResponseCount(BellenorResponseType.ACCEPTED_CONFIRMED) + getHiddenAcceptedConfirmedCount();
    }

    public int getAcceptedUnconfirmedCount() {
        return getResponseCount(BellenorResponseType.ACCEPTED_UNCONFIRMED) + getHiddenAcceptedUnconfirmedCount();
    }

    public int getAcceptedWaitingCount() {
        return getResponseCount(BellenorResponseType.ACCEPTED_WAITING) + getHiddenAcceptedWaitingCount();
    }

    public int getAdhocRecipientsCount() {
        if (profileRecipients == null) {
            return 0;
        }
        int c = 0;
        for (BellenorProfileRecipient i : profileRecipients) {
            if (i != null && !i.isGuardian()) {
                c++;
            }
        }
        return c;
    }

    public Set<String> getAdhocResponders() {
        return getProfileResponders(false);
    }

    public int getAllAcceptedCount() {
        return getAcceptedConfirmedCount() + getAcceptedUnconfirmedCount() + getAcceptedWaitingCount();
    }

    public AttendanceStatus getAttendanceStatus(String responderGid) {
        if (registrations == null || registrations.isEmpty()) {
            return null;
        }
        if (attendanceStatusMap == null) {
            attendanceStatusMap = new HashMap<>(registrations.size());
            for (BellenorRegistration reg : registrations) {
                AttendanceStatus s = reg.getAttendanceStatus();
                if (s != null) {
                    attendanceStatusMap.put(reg.getResponderGid(), s);
                }
            }
        }
        return attendanceStatusMap.get(responderGid);
    }

    public int getAttendedCount() {
        int count = 0;
        if (registrations != null) {
            for (BellenorRegistration reg : registrations) {
                AttendanceStatus status = reg.getAttendanceStatus();
                if (status != null && status.isAttended()) {
                    count++;
                }
            }
        }
        return count;
    }

    public Set<String> getAttendedResponders() {
        Set<String> set = new HashSet<String>();
        if (registrations != null) {
            for (BellenorRegistration reg : registrations) {
                if (reg.isAttended()) {
                    set.add(reg.getResponderGid());
                }
            }
        }
        return set;
    }

    public ArrayList<BellenorResponse> getAttendedResponses() {
        if (registrations == null || responses == null) {
            return null;
        }
        Set<String> attendedResponders = getAttendedResponders();
        ArrayList<BellenorResponse> selected = new ArrayList<>(attendedResponders.size());
        if (!attendedResponders.isEmpty()) {
            for (BellenorResponse response : responses) {
                if (attendedResponders.contains(response.getResponderGid())) {
                    selected.add(response);
                }
            }
        }
        return selected;
    }

    @Override
    public int getBehalfCount() {
        return behalfOfs != null ? behalfOfs.size() : 0;
    }

    public ArrayList<BellenorBehalfOf> getBehalfOfs() {
        return behalfOfs;
    }

    @Deprecated
    public int getBehalfOfsCount(){
        return getBehalfCount();
    }

    public ArrayList<BellenorComment> getComments() {
        return comments;
    }

    public int getCommentsCount() {
        return comments != null ? comments.size() : 0;
    }

    public int getDeclinedCount() {
        return getResponseCount(BellenorResponseType.DECLINED) + getHiddenDeclinedCount();
    }

    public BellenorResponse getFirstImpactedWaitingResponse(BellenorResponse response) {
        BellenorResponse impactedResponse = null;
        if (response != null) {
            BellenorResponseType type = response.getType();
            if (isEventFull()) {
                if (type == BellenorResponseType.ACCEPTED_CONFIRMED || type == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                    ArrayList<BellenorResponse> responses = getResponses();
                    if (responses != null) {
                        for (int i = responses.size() - 1; i >= 0; i--) {
                            BellenorResponse r = responses.get(i);
                            if (TextUtils.equals(r.getResponderGid(), response.getResponderGid())) {
                                continue;
                            }
                            if (r.getType() == BellenorResponseType.ACCEPTED_WAITING) {
                                impactedResponse = r;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return impactedResponse;
    }

    public int getGuardianRecipientsCount() {
        if (profileRecipients == null) {
            return 0;
        }
        int c = 0;
        for (BellenorProfileRecipient i : profileRecipients) {
            if (i != null && i.isGuardian()) {
                c++;
            }
        }
        return c;
    }

    public Set<String> getGuardianResponders() {
        return getProfileResponders(true);
    }

    public BellenorHost getHost(String profileGid) {
        if (hosts != null) {
            for (BellenorHost host : hosts) {
                if (TextUtils.equals(profileGid, host.getProfileGid())) {
                    return host;
                }
            }
        }
        return null;
    }

    public ArrayList<String> getHostProfileGids() {
        ArrayList<String> arrayList = null;
        if (hosts != null) {
            arrayList = new ArrayList<String>(hosts.size());
            for (BellenorHost host : hosts) {
                arrayList.add(host.getProfileGid());
            }
        }
        return arrayList;
    }

    public ArrayList<BellenorHost> getHosts() {
        return hosts;
    }

    public int getHostsCount(HostAnswerType type) {
        int c = 0;
        if (hosts != null) {
            for (BellenorHost host : hosts) {
                if (host.getAnswerType() == type) {
                    c++;
                }
            }
        }
        return c;
    }

    public int getHostsCount() {
        return hosts != null ? hosts.size() : 0;
    }

    public int getJoinedSubgroupsCount() {
        int count = 0;
        if (subgroups != null) {
            for (BellenorSubgroup i : subgroups) {
                if (i.getSubgroup() != null && i.getSubgroup().isJoined()) {
                    count++;
                }
            }
        }
        return count;
    }

    public BellenorLocation getLocation() {
        return location;
    }

    public int getMaxResponseOrderIndex(BellenorResponseType responseType) {
        int max = -1;
        if (responses != null) {
            for (BellenorResponse i : responses) {
                if (i.getType() == responseType && max < i.getOrderIndex()) {
                    max = i.getOrderIndex();
                }
            }
        }
        return max;
    }

    public EventPayment getPayment() {
        return payment;
    }

    @Override
    public String getPaymentCurrency() {
        if (payment != null) {
            return payment.getCurrency();
        }
        return super.getPaymentCurrency();
    }

    @Override
    public long getPaymentTotal() {
        if (payment != null) {
            return payment.getTotal();
        }
        return super.getPaymentTotal();
    }

    public BellenorProfileRecipient getProfileRecipient(String gid) {
        if (profileRecipients != null) {
            for (BellenorProfileRecipient r : profileRecipients) {
                if (TextUtils.equals(r.getGid(), gid)) {
                    return r;
                }
            }
        }
        return null;
    }

    public BellenorProfileRecipient getProfileRecipient(String gid, boolean guardian) {
        if (profileRecipients != null) {
            for (BellenorProfileRecipient r : profileRecipients) {
                if (r.isGuardian() == guardian && TextUtils.equals(r.getGid(), gid)) {
                    return r;
                }
            }
        }
        return null;
    }

    public ArrayList<BellenorProfileRecipient> getProfileRecipients() {
        return profileRecipients;
    }

    public int getProfileRecipientsCount() {
        return profileRecipients != null ? profileRecipients.size() : 0;
    }

    public Set<String> getProfileResponders(boolean guardian) {
        Set<String> profileGids = null;
        if (profileRecipients != null) {
            for (BellenorProfileRecipient i : profileRecipients) {
                if (i.isGuardian() == guardian) {
                    if (profileGids == null) {
                        profileGids = new HashSet<>();
                    }
                    profileGids.add(i.getGid());
                }
            }
        }
        return profileGids;
    }

    public ArrayList<String> getRecipientMemberGids() {
        return recipientMemberGids;
    }

    public ArrayList<BellenorRegistration> getRegistrations() {
        return registrations;
    }

    public int getRegistrationsCount() {
        return registrations != null ? registrations.size() : 0;
    }

    public BellenorResponse getResponse(String responderGid) {
        if (getResponses() != null) {
            for (BellenorResponse response : getResponses()) {
                if (TextUtils.equals(responderGid, response.getResponderGid())) {
                    return response;
                }
            }
        }
        return null;
    }

    public int getResponseBehalfCount() {
        int count = 0;
        if (responses != null && behalfOfs != null) {
            for (BellenorResponse r : responses) {
                for (BellenorBehalfOf b : behalfOfs) {
                    if (TextUtils.equals(r.getResponderGid(), b.getResponderGid())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public int getResponseCount(BellenorResponseType responseType) {
        int c = 0;
        if (responses != null) {
            for (BellenorResponse i : responses) {
                if (i.getType() == responseType) {
                    c++;
                }
            }
        }
        return c;
    }

    public int getResponseCount() {
        return responses != null ? responses.size() : 0;
    }

    public BellenorResponseType getResponseType(String responderGid) {
        BellenorResponse response = getResponse(responderGid);
        return response != null ? response.getType() : BellenorResponseType.NOANSWER;
    }

    public ArrayList<BellenorResponse> getResponses() {
        return responses;
    }

    public int getRootCommentsCount() {
        int c = 0;
        if (comments != null) {
            for (BellenorComment i : comments) {
                if (TextUtils.isEmpty(i.getParentGid())) {
                    c++;
                }
            }
        }
        return c;
    }

    public ArrayList<BellenorResponse> getSelfResponses() {
        ArrayList<BellenorResponse> selfs = new ArrayList<BellenorResponse>(getBehalfOfsCount());
        if (behalfOfs != null) {
            for (BellenorBehalfOf b : behalfOfs) {
                BellenorResponse r = getResponse(b.getResponderGid());
                if (r != null) {
                    selfs.add(r);
                }
            }
        }
        return selfs;
    }

    public Series getSeries() {
        return series;
    }

    public Subgroup getSingleSubgroup() {
        Subgroup subgroup = null;
        List<BellenorSubgroup> subgroups = getSubgroups();
        if (subgroups != null) {
            if (subgroups.size() == 1) {
                subgroup = subgroups.get(0).getSubgroup();
            }
        }
        return subgroup;
    }

    public ArrayList<String> getSubgroupGids() {
        ArrayList<String> array = null;
        if (subgroups != null) {
            array = new ArrayList<String>();
            for (BellenorSubgroup e : subgroups) {
                array.add(e.getSubgroupGid());
            }
        }
        return array;
    }

    public ArrayList<BellenorSubgroup> getSubgroups() {
        if (subgroups != null && hasNestedGroup()) {
            BaseGroup group = getGroup();
            if (group instanceof Group) {
                ArrayList<Subgroup> subgroups = ((Group) group).getSubgroups();
                if (subgroups != null) {
                    for (BellenorSubgroup bellenorSubgroup : this.subgroups) {
                        if (bellenorSubgroup.getSubgroup() == null) {
                            Subgroup sg = Entities.find(subgroups, bellenorSubgroup.getSubgroupGid());
                            if (sg != null) {
                                bellenorSubgroup.setSubgroup(sg);
                            }
                        }
                    }
                }
            }
        }
        return subgroups;
    }

    @Override
    public int getSubgroupsCount() {
        return subgroups != null ? subgroups.size() : 0;
    }

    public BellenorTask getTask(String gid) {
        if (tasks != null) {
            for (BellenorTask task : tasks) {
                if (TextUtils.equals(task.getGid(), gid)) {
                    return task;
                }
            }
        }
        return null;
    }

    public int getTaskBehalfCount(Predicate<BellenorTaskResponseType> predicate) {
        int count = 0;
        if (tasks != null && behalfOfs != null) {
            for (BellenorTask task : tasks) {
                List<BellenorTaskResponse> responses = task.getResponses();
                if (responses != null) {
                    for (BellenorTaskResponse r : responses) {
                        for (BellenorBehalfOf b : behalfOfs) {
                            if (TextUtils.equals(r.getResponderGid(), b.getResponderGid())) {
                                if (predicate == null || predicate.apply(r.getType())) {
                                    count++;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    public int getTaskBehalfCount(BellenorTaskResponseType responseType) {
        int count = 0;
        if (tasks != null && behalfOfs != null) {
            for (BellenorTask task : tasks) {
                List<BellenorTaskResponse> responses = task.getResponses();
                if (responses != null) {
                    for (BellenorTaskResponse r : responses) {
                        for (BellenorBehalfOf b : behalfOfs) {
                            if (TextUtils.equals(r.getResponderGid(), b.getResponderGid())) {
                                if (responseType == null || responseType == r.getType()) {
                                    count++;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    public ArrayList<BellenorTask> getTasks() {
        return tasks;
    }

    public final int getTasksCount() {
        return getTasksCount(false);
    }

    public final int getTasksCount(boolean excludeDeleted) {
        if (excludeDeleted) {
            int count = 0;
            if (tasks != null) {
                for (BellenorTask t : tasks) {
                    if (!t.isDeleted()) {
                        count++;
                    }
                }
            }
            return count;
        } else {
            return tasks != null ? tasks.size() : 0;
        }
    }

    public int getTasksCount(@NotNull BellenorTaskType taskType) {
        int count = 0;
        if (tasks != null) {
            for (BellenorTask task : tasks) {
                if (task.getTaskType() == taskType) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getUnansweredCountForReminder() {
        int count = 0;
        if (isOwner() && isInvited() && !isExpired() && !isDeadlinePassed() && !isDeleted()) {
            if (!isRegistered()) {
                count += getUnanwseredCount();
            }
            count += getHostsCount(HostAnswerType.UNANSWERED);
        }
        return count;
    }

    public int getUnanwseredCount() {
        return getResponseCount(BellenorResponseType.UNANSWERED) + getHiddenUnansweredCount();
    }

    public int getWaitingIndex(String responderGid, SortOrder reverse) {
        int index = -1;
        if (responses != null) {
            boolean found = false;
            int orderIndex = -1;
            for (BellenorResponse r : responses) {
                if (r.isAcceptedWaiting() && TextUtils.equals(responderGid, r.getResponderGid())) {
                    found = true;
                    orderIndex = r.getOrderIndex();
                    break;
                }
            }
            if (found) {
                index = getWaitingIndex(orderIndex, reverse);
            }
        }
        return index;
    }

    @Override
    public boolean hasGroupPermission(GroupPermission perm) {
        return group != null && group.hasPermission(perm);
    }

    public boolean hasLocation() {
        return location != null;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $comments = this.getComments();
        result = result * PRIME + ($comments == null ? 43 : $comments.hashCode());
        final Object $profileRecipients = this.getProfileRecipients();
        result = result * PRIME + ($profileRecipients == null ? 43 : $profileRecipients.hashCode());
        final Object $subgroups = this.getSubgroups();
        result = result * PRIME + ($subgroups == null ? 43 : $subgroups.hashCode());
        final Object $hosts = this.getHosts();
        result = result * PRIME + ($hosts == null ? 43 : $hosts.hashCode());
        final Object $responses = this.getResponses();
        result = result * PRIME + ($responses == null ? 43 : $responses.hashCode());
        final Object $behalfOfs = this.getBehalfOfs();
        result = result * PRIME + ($behalfOfs == null ? 43 : $behalfOfs.hashCode());
        final Object $registrations = this.getRegistrations();
        result = result * PRIME + ($registrations == null ? 43 : $registrations.hashCode());
        final Object $tasks = this.getTasks();
        result = result * PRIME + ($tasks == null ? 43 : $tasks.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        return result;
    }

    public boolean isAdminOfGroup() {
        return group != null && group.isAdmin();
    }

    public boolean isAllGroupMembersInvited() {
        int count = 0;
        int membersCount = 0;
        if (group != null && responses != null) {
            membersCount = group.getMembersCount(true);
            for (BellenorResponse i : responses) {
                if (i.getResponderType() == ResponderType.MEMBERSHIP) {
                    count++;
                }
            }
        }
        return count >= membersCount;
    }

    public boolean isChildOfGroup() {
        return group != null && group.isRealChild();
    }

    public boolean isEventFull() {
        return getMaxJoinCount() > 0 && getAllAcceptedCount() >= getMaxJoinCount();
    }

    public boolean isGuardianOfGroup() {
        return group != null && group.isGuardian();
    }

    public boolean isMatch() {
        return getMatchInfo() != null;
    }

    public boolean isMemberOfGroup() {
        return group != null && group.isMember();
    }

    public boolean isMembershipOfGroup() {
        return isAdminOfGroup() || isMemberOfGroup() || isGuardianOfGroup();
    }

    public boolean isVisibleInGroup(String groupGid, String subgroupGid) {
        if (!TextUtils.equals(groupGid, getGroupGid())) {
            return false;
        }
        if (!TextUtils.isEmpty(subgroupGid) && !containsSubgroup(groupGid, subgroupGid)) {
            return false;
        }
        return isVisible(true);
    }

    public boolean removeHost(String profileGid) {
        if (hosts == null || profileGid == null) {
            return false;
        }
        Iterator<BellenorHost> iter = hosts.iterator();
        while (iter.hasNext()) {
            if (profileGid.equals(iter.next().getProfileGid())) {
                iter.remove();
                return true;
            }
        }
        return false;
    }

    public void setBehalfOfs(ArrayList<BellenorBehalfOf> behalfOfs) {
        this.behalfOfs = behalfOfs;
    }

    public void setComments(ArrayList<BellenorComment> comments) {
        this.comments = comments;
    }

    public void setHosts(ArrayList<BellenorHost> hosts) {
        this.hosts = hosts;
    }

    public void setLocation(BellenorLocation location) {
        this.location = location;
    }

    public void setPayment(EventPayment payment) {
        this.payment = payment;
    }

    public void setProfileRecipients(ArrayList<BellenorProfileRecipient> profileRecipients) {
        this.profileRecipients = profileRecipients;
    }

    public void setRecipientMemberGids(ArrayList<String> recipientMemberGids) {
        this.recipientMemberGids = recipientMemberGids;
    }

    public void setRegistrations(ArrayList<BellenorRegistration> registrations) {
        this.registrations = registrations;
        this.attendanceStatusMap = null;
    }

    public void setResponse(BellenorResponse bellenorResponse) {
        if (responses != null) {
            int n = responses.size();
            for (int i = 0; i < n; i++) {
                BellenorResponse response = responses.get(i);
                if (TextUtils.equals(bellenorResponse.getResponderGid(), response.getResponderGid())) {
                    responses.set(i, bellenorResponse);
                    break;
                }
            }
        }
    }

    public void setResponses(ArrayList<BellenorResponse> responses) {
        this.responses = responses;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public void setSubgroups(ArrayList<BellenorSubgroup> subgroups) {
        this.subgroups = subgroups;
    }

    public void setTasks(ArrayList<BellenorTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    protected boolean testHostOfSeries() {
        return series != null && series.isHost();
    }

    public static int calcBehalfResponseCount(List<BellenorResponse> responses,
                                              List<BellenorBehalfOf> behalfOfs,
                                              Set<BellenorResponseType> types) {
        int c = -1;
        if (responses != null && behalfOfs != null) {
            c = 0;
            for (BellenorBehalfOf behalfOf : behalfOfs) {
                for (BellenorResponse response : responses) {
                    if (TextUtils.equals(response.getResponderGid(), behalfOf.getResponderGid())) {
                        if (types.contains(response.getType())) {
                            c++;
                        }
                        break;
                    }
                }
            }
        }
        return c;
    }

    /**
     * Calculate the response type from own and behalfOfs's responses.
     * @param responses  all the responses of the event.
     * @param behalfOfs  the behalfs of the user.
     * @return  the response type.
     */
    public static BellenorResponseType calcResponseType(List<BellenorResponse> responses, List<BellenorBehalfOf> behalfOfs) {
        BellenorResponseType type = null;
        if (responses != null && behalfOfs != null) {
            int c = -1;
            for (BellenorBehalfOf b : behalfOfs) {
                for (BellenorResponse r : responses) {
                    if (TextUtils.equals(r.getResponderGid(), b.getResponderGid())) {
                        BellenorResponseType t = r.getType();
                        if (t.ordinal() > c) {
                            c = t.ordinal();
                        }
                    }
                }
            }
            type = c >= 0 ? BellenorResponseType.values()[c] : BellenorResponseType.NOANSWER;
        }
        return type;
    }

    private int getWaitingIndex(int orderIndex, SortOrder reverse) {
        int index = 0;
        int count = getAcceptedWaitingCount();
        int waitingIndex = BellenorResponseType.ACCEPTED_WAITING.indexOfOrder(orderIndex);
        if (waitingIndex < 0 || waitingIndex >= count) {
            index = -1;
        } else {
            if (reverse == SortOrder.ASC) {
                index = waitingIndex;
            } else {
                index = count - waitingIndex - 1;
            }
        }
        return index;
    }
}
