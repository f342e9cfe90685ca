/*
 * Holds one set of push-notification preferences keyed by a gid: a boolean column for each
 * notification kind, a master pushesDisabled flag and a comment setting, all mapped through
 * DatabaseField annotations with Lombok accessors. The gid accessors are written out by hand so
 * they carry the NonNull contract required by the Remotable interface. A record whose gid equals
 * GLOBAL_PUSH_SETTINGS is the one isGlobalSettings reports as global.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.CommentPushSetting;
import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * With callSuper set to false, equals and hashCode compare every field declared in this class, gid
 * included, and ignore Entity's own state.
 */
@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
public class NotificationSetting extends Entity implements Entity.Remotable {

    public static final String GLOBAL_PUSH_SETTINGS = "global_push_settings";

    @DatabaseField(column = "gid")
    private String gid;

    /**
     * Each flag records a disabled state, so a newly constructed object, with all booleans false,
     * disables nothing. Only commentNotifications needs an explicit default.
     */
    @DatabaseField(column = "accept_push_disabled")
    private boolean acceptPushDisabled;

    @DatabaseField(column = "decline_push_disabled")
    private boolean declinePushDisabled;

    @DatabaseField(column = "accept_task_push_disabled")
    private boolean acceptTaskPushDisabled;

    @DatabaseField(column = "decline_task_push_disabled")
    private boolean declineTaskPushDisabled;

    @DatabaseField(column = "invitation_push_disabled")
    private boolean invitationPushDisabled;

    @DatabaseField(column = "post_push_disabled")
    private boolean postPushDisabled;

    @DatabaseField(column = "comment_notifications")
    private CommentPushSetting commentNotifications = CommentPushSetting.ALL;

    @DatabaseField(column = "reminder_push_disabled")
    private boolean reminderPushDisabled;

    @DatabaseField(column = "scheduled_prealert_push_disabled")
    private boolean scheduledPrealertPushDisabled;

    @DatabaseField(column = "scheduled_sent_push_disabled")
    private boolean scheduledSentPushDisabled;

    @DatabaseField(column = "bonus_contribute_push_disabled")
    private boolean bonusContributePushDisabled;

    @DatabaseField(column = "bonus_achievement_push_disabled")
    private boolean bonusAchievementPushDisabled;

    @DatabaseField(column = "match_notifications_push_disabled")
    private boolean matchNotificationsPushDisabled;

    @DatabaseField(column = "available_push_disabled")
    private boolean availablePushDisabled;

    @DatabaseField(column = "unavailable_push_disabled")
    private boolean unavailablePushDisabled;

    @DatabaseField(column = "availability_reminder_push_disabled")
    private boolean availabilityReminderPushDisabled;

    @DatabaseField(column = "pushes_disabled")
    private boolean pushesDisabled;

    /**
     * The field has no initializer, so this NonNull getter returns null until setGid is called or
     * a stored value is loaded.
     */
    @Override
    @NonNull
    public String getGid() {
        return gid;
    }

    @Override
    public void setGid(@NonNull String gid) {
        this.gid = gid;
    }

    public boolean isGlobalSettings() {
        // The constant is compared first, so a null gid returns false instead of throwing.
        return GLOBAL_PUSH_SETTINGS.equals(gid);
    }
}
