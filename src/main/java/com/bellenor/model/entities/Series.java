package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.OneToOne;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval;
import com.bellenor.utils.DeepCopy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Series extends Entity implements Entity.Remotable {
    private static final long serialVersionUID = 4021821450377636693L;

    /**
     * Images should be no larger in size than 1024x576 pixels.
     */
    public static final int MAX_PICTURE_WIDTH = 1024;
    public static final int MAX_PICTURE_HEIGHT = 576;

    public static final int REF_LOCATION = 1;
    public static final int REF_GROUP = 2;
    public static final int REF_SUBGROUPS = 4;
    public static final int REF_HOSTS = 8;
    public static final int REF_MAINTAINED = REF_LOCATION | REF_SUBGROUPS | REF_HOSTS;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;
    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;
    @ManyToOne(id = REF_GROUP, sourceColumn = "group_gid", targetColumn = "gid", refType = GroupSummary.class, cascadeLoadRefMask = 0)
    protected BaseGroup group;
    @DatabaseField(column = "heading")
    private String heading;
    @DatabaseField(column = "description")
    private String description;
    @DatabaseField(column = "image_url")
    private String imageUrl;
    @DatabaseField(column = "is_host")
    private boolean isHost;
    @DatabaseField(column = "max_join")
    private int maxJoinCount;
    @DatabaseField(column = "first_start_time")
    private long firstStartTimestamp;
    @DatabaseField(column = "last_start_time")
    private long lastStartTimestamp;
    @DatabaseField(column = "meet_prior_millis")
    private long meetPriorMillis;
    @DatabaseField(column = "interval")
    private RepeatInterval interval;
    @DatabaseField(column = "duration")
    private int duration;
    @DatabaseField(column = "invite_offset")
    private int inviteOffset;
    @DatabaseField(column = "deadline_offset")
    private int deadlineOffset;
    @DatabaseField(column = "timezone")
    private String timezone;
    @OneToOne(id = REF_LOCATION, sourceColumn = "gid", targetColumn = "series_gid", cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, dependent = false)
    private SeriesLocation location;
    @DatabaseField(column = "auto_accept")
    private boolean autoAccept;
    @DatabaseField(column = "muted")
    private boolean muted;
    @DatabaseField(column = "auto_reminder_type")
    private AutoReminderType autoReminderType;
    @DatabaseField(column = "comments_disabled")
    private boolean commentsDisabled;
    @DatabaseField(column = "participants_hidden")
    private boolean participantsHidden;
    @DatabaseField(column = "visibility")
    private EventVisibility visibility;
    @DatabaseField(column = "payment_total")
    private long paymentTotal;
    @DatabaseField(column = "payment_currency")
    private String paymentCurrency;
    @Transient
    private EventPayment payment;
    @OneToMany(id = REF_SUBGROUPS, sourceColumn = "gid", targetColumn = "series_gid", cascadeLoadRefMask = REF_GROUP, cascadeSaveRefMask = 0)
    private ArrayList<SeriesSubgroup> subgroups;
    @OneToMany(id = REF_HOSTS, sourceColumn = "gid", targetColumn = "series_gid", cascadeLoadRefMask = REF_GROUP, cascadeSaveRefMask = 0)
    private ArrayList<SeriesHost> hosts;
    @DatabaseField(column = "sponds_synced", readonly = true)
    private boolean spondsSynced;
    @Transient
    private ArrayList<Bellenor> sponds;

    public Series() {
    }

    public Series clone(boolean fieldsOnly) {
        if (fieldsOnly) {
            Series newSeries = new Series();
            newSeries.setHeading(getHeading());
            newSeries.setDescription(getDescription());
            newSeries.setImageUrl(getImageUrl());
            newSeries.setMaxJoinCount(getMaxJoinCount());
            newSeries.setFirstStartTimestamp(getFirstStartTimestamp());
            newSeries.setLastStartTimestamp(getLastStartTimestamp());
            newSeries.setMeetPriorMillis(getMeetPriorMillis());
            newSeries.setInterval(getInterval());
            newSeries.setDuration(getDuration());
            newSeries.setInviteOffset(getInviteOffset());
            newSeries.setDeadlineOffset(getDeadlineOffset());
            newSeries.setTimezone(getTimezone());
            newSeries.setAutoAccept(isAutoAccept());
            newSeries.setParticipantsHidden(isParticipantsHidden());
            newSeries.setAutoReminderType(getAutoReminderType());
            newSeries.setCommentsDisabled(isCommentsDisabled());
            newSeries.setVisibility(getVisibility());
            newSeries.setPaymentTotal(getPaymentTotal());
            newSeries.setPaymentCurrency(getPaymentCurrency());
            if (getPayment() != null) {
                newSeries.setPayment(DeepCopy.copy(getPayment()));
            }
            if (getLocation() != null) {
                final SeriesLocation newLocation = new SeriesLocation();
                newLocation.copyFrom(getLocation());
                newSeries.setLocation(newLocation);
            }
            return newSeries;
        } else {
            return DeepCopy.copy(this);
        }
    }

    @Override
    @NotNull
    public String getGid() {
        if (gid != null) {
            return gid;
        } else {
            return "";
        }
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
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

    public void setGroup(BaseGroup group) {
        this.group = group;
        if (group != null) {
            groupGid = group.getGid();
        }
    }

    public BaseGroup getGroup() {
        return group;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public int getMaxJoinCount() {
        return maxJoinCount;
    }

    public void setMaxJoinCount(int maxJoinCount) {
        this.maxJoinCount = maxJoinCount;
    }

    public long getFirstStartTimestamp() {
        return firstStartTimestamp;
    }

    public void setFirstStartTimestamp(long firstStartTimestamp) {
        this.firstStartTimestamp = firstStartTimestamp;
    }

    public long getLastStartTimestamp() {
        return lastStartTimestamp;
    }

    public void setLastStartTimestamp(long lastStartTimestamp) {
        this.lastStartTimestamp = lastStartTimestamp;
    }

    public long getMeetPriorMillis() {
        return meetPriorMillis;
    }

    public void setMeetPriorMillis(long meetPriorMillis) {
        this.meetPriorMillis = meetPriorMillis;
    }

    public int getMeetPriorMinutes() {
        return (int) (meetPriorMillis / 60000);
    }

    public void setMeetPriorMinutes(int meetPriorMinutes) {
        setMeetPriorMillis(meetPriorMinutes * 60000);
    }

    public long getFirstBeginTimestamp() {
        return firstStartTimestamp - meetPriorMillis;
    }

    public RepeatInterval getInterval() {
        return interval;
    }

    public void setInterval(RepeatInterval interval) {
        this.interval = interval;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getInviteOffset() {
        return inviteOffset;
    }

    public void setInviteOffset(int inviteOffset) {
        this.inviteOffset = inviteOffset;
    }

    public int getDeadlineOffset() {
        return deadlineOffset;
    }

    public void setDeadlineOffset(int deadlineOffset) {
        this.deadlineOffset = deadlineOffset;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public SeriesLocation getLocation() {
        return location;
    }

    public void setLocation(SeriesLocation location) {
        this.location = location;
    }

    public boolean hasLocation() {
        return location != null;
    }

    public boolean hasLocationLatLon() {
        return location != null && location.hasLatLon();
    }

    public boolean containsHost(String profileGid) {
        if (hosts != null) {
            for (SeriesHost host: hosts) {
                if (TextUtils.equals(profileGid, host.getProfileGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList<String> getHostProfileGids() {
        if (hosts != null) {
            final ArrayList<String> list = new ArrayList<>(hosts.size());
            for (SeriesHost host: hosts) {
                list.add(host.getProfileGid());
            }
            return list;
        } else {
            return null;
        }
    }

    public boolean removeHost(String profileGid) {
        if (hosts != null && profileGid != null) {
            for (Iterator<SeriesHost> it = hosts.iterator(); it.hasNext();) {
                final SeriesHost host = it.next();
                if (profileGid.equals(host.getProfileGid())) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList<SeriesHost> getHosts() {
        return hosts;
    }

    public void setHosts(ArrayList<SeriesHost> hosts) {
        this.hosts = hosts;
    }

    public int getHostsCount() {
        return hosts != null ? hosts.size() : 0;
    }

    public boolean isSpondsSynced() {
        return spondsSynced;
    }

    public void setSpondsSynced(boolean spondsSynced) {
        this.spondsSynced = spondsSynced;
    }

    public ArrayList<Bellenor> getSponds() {
        return sponds;
    }

    public void setSponds(ArrayList<Bellenor> sponds) {
        this.sponds = sponds;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(boolean autoAccept) {
        this.autoAccept = autoAccept;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public AutoReminderType getAutoReminderType() {
        return autoReminderType;
    }

    public void setAutoReminderType(AutoReminderType autoReminderType) {
        this.autoReminderType = autoReminderType;
    }

    public boolean isParticipantsHidden() {
        return participantsHidden;
    }

    public void setParticipantsHidden(boolean participantsHidden) {
        this.participantsHidden = participantsHidden;
    }

    public boolean isCommentsDisabled() {
        return commentsDisabled;
    }

    public void setCommentsDisabled(boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
    }

    public EventVisibility getVisibility() {
        return (visibility != null) ? visibility : EventVisibility.INVITEES;
    }

    public void setVisibility(EventVisibility visibility) {
        this.visibility = visibility;
    }

    public long getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(long paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public EventPayment getPayment() {
        return payment;
    }

    public void setPayment(EventPayment payment) {
        this.payment = payment;
    }

    public int getSubgroupsCount() {
        return (subgroups != null) ? subgroups.size() : 0;
    }

    public String getSingleSubgroupGid() {
        return (subgroups != null && subgroups.size() == 1) ? subgroups.get(0).getSubgroupGid() : null;
    }

    public Subgroup getSingleSubgroup() {
        return (subgroups != null && subgroups.size() == 1) ? subgroups.get(0).getSubgroup() : null;
    }

    public ArrayList<SeriesSubgroup> getSubgroups() {
        return subgroups;
    }

    public void setSubgroups(ArrayList<SeriesSubgroup> subgroups) {
        this.subgroups = subgroups;
    }

    @Override
    public String toString() {
        return getHeading();
    }

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof Series;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Series)) return false;
        final Series other = (Series) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getFirstStartTimestamp() != other.getFirstStartTimestamp()) return false;
        if (this.getLastStartTimestamp() != other.getLastStartTimestamp()) return false;
        if (this.getMeetPriorMillis() != other.getMeetPriorMillis()) return false;
        if (this.getDuration() != other.getDuration()) return false;
        if (this.getInviteOffset() != other.getInviteOffset()) return false;
        if (this.getDeadlineOffset() != other.getDeadlineOffset()) return false;
        if (this.isSpondsSynced() != other.isSpondsSynced()) return false;
        if (this.isAutoAccept() != other.isAutoAccept()) return false;
        if (this.isHost() != other.isHost()) return false;
        if (this.isMuted() != other.isMuted()) return false;
        if (this.getMaxJoinCount() != other.getMaxJoinCount()) return false;
        if (this.isParticipantsHidden() != other.isParticipantsHidden()) return false;
        if (this.getPaymentTotal() != other.getPaymentTotal()) return false;
        if (this.isCommentsDisabled() != other.isCommentsDisabled()) return false;
        final Object this$subgroups = this.getSubgroups();
        final Object other$subgroups = other.getSubgroups();
        if (this$subgroups == null ? other$subgroups != null : !this$subgroups.equals(other$subgroups))
            return false;
        final Object this$hosts = this.getHosts();
        final Object other$hosts = other.getHosts();
        if (this$hosts == null ? other$hosts != null : !this$hosts.equals(other$hosts)) return false;
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location))
            return false;
        final Object this$gid = this.getGid();
        final Object other$gid = other.getGid();
        if (this$gid == null ? other$gid != null : !this$gid.equals(other$gid)) return false;
        final Object this$groupGid = this.getGroupGid();
        final Object other$groupGid = other.getGroupGid();
        if (this$groupGid == null ? other$groupGid != null : !this$groupGid.equals(other$groupGid))
            return false;
        final Object this$heading = this.getHeading();
        final Object other$heading = other.getHeading();
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        final Object this$interval = this.getInterval();
        final Object other$interval = other.getInterval();
        if (this$interval == null ? other$interval != null : !this$interval.equals(other$interval))
            return false;
        final Object this$timezone = this.getTimezone();
        final Object other$timezone = other.getTimezone();
        if (this$timezone == null ? other$timezone != null : !this$timezone.equals(other$timezone))
            return false;
        final Object this$visibility = this.getVisibility();
        final Object other$visibility = other.getVisibility();
        if (this$visibility == null ? other$visibility != null : !this$visibility.equals(other$visibility))
            return false;
        final Object this$autoReminderType = this.getAutoReminderType();
        final Object other$autoReminderType = other.getAutoReminderType();
        if (this$autoReminderType == null ? other$autoReminderType != null : !this$autoReminderType.equals(other$autoReminderType))
            return false;
        final Object this$paymentCurrency = this.getPaymentCurrency();
        final Object other$paymentCurrency = other.getPaymentCurrency();
        if (this$paymentCurrency == null ? other$paymentCurrency != null : !this$paymentCurrency.equals(other$paymentCurrency))
            return false;
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $firstStartTimestamp = this.getFirstStartTimestamp();
        result = result * PRIME + (int) ($firstStartTimestamp >>> 32 ^ $firstStartTimestamp);
        final long $lastStartTimestamp = this.getLastStartTimestamp();
        result = result * PRIME + (int) ($lastStartTimestamp >>> 32 ^ $lastStartTimestamp);
        final long $meetPriorMillis = this.getMeetPriorMillis();
        result = result * PRIME + (int) ($meetPriorMillis >>> 32 ^ $meetPriorMillis);
        result = result * PRIME + this.getDuration();
        result = result * PRIME + this.getInviteOffset();
        result = result * PRIME + this.getDeadlineOffset();
        result = result * PRIME + (this.isSpondsSynced() ? 79 : 97);
        result = result * PRIME + (this.isAutoAccept() ? 79 : 97);
        result = result * PRIME + (this.isHost() ? 79 : 97);
        result = result * PRIME + (this.isMuted() ? 79 : 97);
        result = result * PRIME + this.getMaxJoinCount();
        result = result * PRIME + (this.isParticipantsHidden() ? 79 : 97);
        final long $paymentTotal = this.getPaymentTotal();
        result = result * PRIME + (int) ($paymentTotal >>> 32 ^ $paymentTotal);
        result = result * PRIME + (this.isCommentsDisabled() ? 79 : 97);
        final Object $subgroups = this.getSubgroups();
        result = result * PRIME + ($subgroups == null ? 43 : $subgroups.hashCode());
        final Object $hosts = this.getHosts();
        result = result * PRIME + ($hosts == null ? 43 : $hosts.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $gid = this.getGid();
        result = result * PRIME + ($gid == null ? 43 : $gid.hashCode());
        final Object $groupGid = this.getGroupGid();
        result = result * PRIME + ($groupGid == null ? 43 : $groupGid.hashCode());
        final Object $heading = this.getHeading();
        result = result * PRIME + ($heading == null ? 43 : $heading.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $interval = this.getInterval();
        result = result * PRIME + ($interval == null ? 43 : $interval.hashCode());
        final Object $timezone = this.getTimezone();
        result = result * PRIME + ($timezone == null ? 43 : $timezone.hashCode());
        final Object $visibility = this.getVisibility();
        result = result * PRIME + ($visibility == null ? 43 : $visibility.hashCode());
        final Object $autoReminderType = this.getAutoReminderType();
        result = result * PRIME + ($autoReminderType == null ? 43 : $autoReminderType.hashCode());
        final Object $paymentCurrency = this.getPaymentCurrency();
        result = result * PRIME + ($paymentCurrency == null ? 43 : $paymentCurrency.hashCode());
        return result;
    }

}
