/*
 * Column constants for group rows, identified only by gid.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.model.group.PrimaryContactType;

public interface GroupsColumns {

    @Column(type = String.class)
    String ACTIVITY = "activity";

    /**
     * This is the only column in this interface whose default is "true".
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "true")
    String ADMIN_CAN_ADD_MEMBER = "admin_can_add_member";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ALLOW_PRIVATE_PAYOUT_ACCOUNTS = "allow_private_payout_accounts";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ALLOW_SMS_NAG = "allow_sms_nag";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BONUS_ENABLED = "bonus_enabled";

    /**
     * A nullable Integer, so a group may have no chat age limit stored.
     */
    @Column(type = Integer.class)
    String CHAT_AGE_LIMIT = "chat_age_limit";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CLIENT_OUT_OF_DATE = "client_out_of_date";

    @Column(type = String.class)
    String CLUB_GID = "club_gid";

    @Column(type = String.class)
    String CLUB_LOGO = "club_logo";

    @Column(type = String.class)
    String CLUB_NAME = "club_name";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CONTACT_INFO_HIDDEN = "contact_info_hidden";

    @Column(type = String.class)
    String CONTACT_PERSON_GID = "contact_person_gid";

    @Column(type = String.class)
    String COUNTRY_CODE = "country_code";

    /**
     * notNull with no default, so every insert must supply a creation time.
     */
    @Column(type = Long.class, notNull = true)
    String CREATED_TIMESTAMP = "created_timestamp";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    /**
     * Like primary_contact, this is an enum-typed column that is notNull with no default, so it
     * must always be set.
     */
    @Column(type = EventVisibility.class, notNull = true)
    String EVENT_VISIBILITY = "event_visibility";

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = String.class)
    String NAME = "name";

    /**
     * Enum-typed but nullable, as are the group type and activity.
     */
    @Column(type = OrganizationType.class)
    String ORGANIZATION_TYPE = "organization_type";

    @Column(type = PrimaryContactType.class, notNull = true)
    String PRIMARY_CONTACT = "primary_contact";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SHARE_CONTACT_INFO = "share_contact_info";

    @Column(type = String.class)
    String SIGNUP_CODE = "signup_code";

    @Column(type = String.class)
    String SIGNUP_URL = "signup_url";

    /**
     * Shares its stored name, "type", with the role type in GroupRolesColumns, though the two use
     * different enum classes.
     */
    @Column(type = GroupType.class)
    String TYPE = "type";

    @Column(type = String.class)
    String WELCOME_MSG = "welcome_msg";
}
