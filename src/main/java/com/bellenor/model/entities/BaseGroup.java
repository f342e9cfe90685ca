package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.model.group.PrimaryContactType;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.StringUtils;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseGroup extends Entity implements Entity.Remotable {
    private static final long serialVersionUID = 7474894632606918585L;
    @DatabaseField(column = "gid")
    protected String gid;
    @DatabaseField(column = "name")
    protected String name;
    @DatabaseField(column = "description")
    protected String description;
    @DatabaseField(column = "welcome_msg")
    protected String welcomeMessage;
    @DatabaseField(column = "image_url")
    protected String imageUrl;
    @DatabaseField(column = "client_out_of_date")
    protected boolean clientOutOfDate;
    @DatabaseField(column = "primary_contact")
    protected PrimaryContactType primaryContactType = PrimaryContactType.EMAIL;
    @DatabaseField(column = "contact_person_gid")
    protected String contactPersonGid;
    @DatabaseField(column = "activity")
    protected String activity;
    @DatabaseField(column = "allow_sms_nag")
    protected boolean allowSmsNag;
    @DatabaseField(column = "bonus_enabled")
    protected boolean bonusEnabled;
    @DatabaseField(column = "signup_url")
    protected String signupUrl;
    @DatabaseField(column = "signup_code")
    protected String signupCode;
    @DatabaseField(column = "country_code")
    protected String countryCode;
    @DatabaseField(column = "type")
    protected GroupType type = GroupType.MIXED;
    @DatabaseField(column = "chat_age_limit")
    protected int chatAgeLimit;
    @DatabaseField(column = "contact_info_hidden")
    protected boolean contactInfoHidden;
    @DatabaseField(column = "share_contact_info")
    protected boolean sharedContactInfo;
    @DatabaseField(column = "club_gid")
    protected String clubGid;
    @DatabaseField(column = "club_name")
    protected String clubName;
    @DatabaseField(column = "club_logo")
    protected String clubLogo;
    @DatabaseField(column = "admin_can_add_member")
    protected boolean adminsCanAddMembers;
    @DatabaseField(column = "organization_type")
    protected OrganizationType organizationType = OrganizationType.GROUP;
    @DatabaseField(column = "event_visibility")
    protected EventVisibility eventVisibility = EventVisibility.INVITEES;
    @DatabaseField(column = "allow_private_payout_accounts")
    protected boolean allowPrivatePayoutAccounts;
    @DatabaseField(column = "created_timestamp")
    protected long createdTimestamp;

    public abstract SubgroupsContainer asSubgroupsContainer();

    public int calcMyAge() {
        return DateUtils.calcAge(getMyDateOfBirth());
    }

    public boolean canChatWithoutLimit() {
        return isVisible() && hasChatPermission();
    }

    public boolean canInviteViaLink() {
        return !TextUtils.isEmpty(signupUrl) || hasPermission(GroupPermission.MANAGE_SETTINGS);
    }

    public boolean canStartChat() {
        return isVisible() && (hasChatPermission() || isGuardian() || calcMyAge() >= chatAgeLimit);
    }

    @Override
    @NotNull
    public String getGid() {
        String gid = this.gid;
        if (gid != null) {
            return gid;
        }
        return "";
    }

    public abstract int getSubgroupsCount();

    public abstract boolean hasPermission(final GroupPermission permission);

    private boolean hasChatPermission() {
        return chatAgeLimit <= 0 || hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT);
    }

    public abstract int getMembersCount(final boolean includeAlumni);

    public abstract int getAdminsCount(final boolean includeAlumni);

    public abstract boolean isAdmin();

    public abstract boolean isChild();

    public abstract boolean isGuardian();

    public abstract String getMyDateOfBirth();

    public abstract boolean isMember();

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public boolean isMembership() {
        return isMember() || isAdmin() || isGuardian();
    }

    public boolean isPartOfClub() {
        return !TextUtils.isEmpty(clubGid);
    }

    public boolean isRealChild() {
        return isChild() && !isAdmin() && !isGuardian();
    }

    public boolean isVisible() {
        return isMembership();
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BaseGroup;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseGroup)) {
            return false;
        }
        BaseGroup other = (BaseGroup) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getCreatedTimestamp() != other.getCreatedTimestamp()) {
            return false;
        }
        if (isClientOutOfDate() != other.isClientOutOfDate()) {
            return false;
        }
        if (isAllowSmsNag() != other.isAllowSmsNag()) {
            return false;
        }
        if (isBonusEnabled() != other.isBonusEnabled()) {
            return false;
        }
        if (getChatAgeLimit() != other.getChatAgeLimit()) {
            return false;
        }
        if (isContactInfoHidden() != other.isContactInfoHidden()) {
            return false;
        }
        if (isSharedContactInfo() != other.isSharedContactInfo()) {
            return false;
        }
        if (getAllowPrivatePayoutAccounts() != other.getAllowPrivatePayoutAccounts()) {
            return false;
        }
        if (isAdminsCanAddMembers() != other.isAdminsCanAddMembers()) {
            return false;
        }
        String thisGid = getGid();
        String otherGid = other.getGid();
        if (thisGid == null ? otherGid != null : !thisGid.equals(otherGid)) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            return false;
        }
        String thisWelcomeMessage = getWelcomeMessage();
        String otherWelcomeMessage = other.getWelcomeMessage();
        if (thisWelcomeMessage == null ? otherWelcomeMessage != null : !thisWelcomeMessage.equals(otherWelcomeMessage)) {
            return false;
        }
        String thisImageUrl = getImageUrl();
        String otherImageUrl = other.getImageUrl();
        if (thisImageUrl == null ? otherImageUrl != null : !thisImageUrl.equals(otherImageUrl)) {
            return false;
        }
        PrimaryContactType thisPrimaryContactType = getPrimaryContactType();
        PrimaryContactType otherPrimaryContactType = other.getPrimaryContactType();
        if (thisPrimaryContactType == null ? otherPrimaryContactType != null : !thisPrimaryContactType.equals(otherPrimaryContactType)) {
            return false;
        }
        String thisContactPersonGid = getContactPersonGid();
        String otherContactPersonGid = other.getContactPersonGid();
        if (thisContactPersonGid == null ? otherContactPersonGid != null : !thisContactPersonGid.equals(otherContactPersonGid)) {
            return false;
        }
        String thisActivity = getActivity();
        String otherActivity = other.getActivity();
        if (thisActivity == null ? otherActivity != null : !thisActivity.equals(otherActivity)) {
            return false;
        }
        String thisSignupUrl = getSignupUrl();
        String otherSignupUrl = other.getSignupUrl();
        if (thisSignupUrl == null ? otherSignupUrl != null : !thisSignupUrl.equals(otherSignupUrl)) {
            return false;
        }
        String thisSignupCode = getSignupCode();
        String otherSignupCode = other.getSignupCode();
        if (thisSignupCode == null ? otherSignupCode != null : !thisSignupCode.equals(otherSignupCode)) {
            return false;
        }
        String thisCountryCode = getCountryCode();
        String otherCountryCode = other.getCountryCode();
        if (thisCountryCode == null ? otherCountryCode != null : !thisCountryCode.equals(otherCountryCode)) {
            return false;
        }
        GroupType thisType = getType();
        GroupType otherType = other.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        OrganizationType thisOrganizationType = getOrganizationType();
        OrganizationType otherOrganizationType = other.getOrganizationType();
        if (thisOrganizationType == null ? otherOrganizationType != null : !thisOrganizationType.equals(otherOrganizationType)) {
            return false;
        }
        String thisClubGid = getClubGid();
        String otherClubGid = other.getClubGid();
        if (thisClubGid == null ? otherClubGid != null : !thisClubGid.equals(otherClubGid)) {
            return false;
        }
        String thisClubName = getClubName();
        String otherClubName = other.getClubName();
        if (thisClubName == null ? otherClubName != null : !thisClubName.equals(otherClubName)) {
            return false;
        }
        String thisClubLogo = getClubLogo();
        String otherClubLogo = other.getClubLogo();
        if (thisClubLogo == null ? otherClubLogo != null : !thisClubLogo.equals(otherClubLogo)) {
            return false;
        }
        EventVisibility thisEventVisibility = getEventVisibility();
        EventVisibility otherEventVisibility = other.getEventVisibility();
        if (thisEventVisibility == null ? otherEventVisibility != null : !thisEventVisibility.equals(otherEventVisibility)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = 1;
        long createdTimestamp = getCreatedTimestamp();
        result = result * 59 + (int) (createdTimestamp ^ createdTimestamp >>> 32);
        result = result * 59 + (isClientOutOfDate() ? 79 : 97);
        result = result * 59 + (isAllowSmsNag() ? 79 : 97);
        result = result * 59 + (isBonusEnabled() ? 79 : 97);
        result = result * 59 + getChatAgeLimit();
        result = result * 59 + (isContactInfoHidden() ? 79 : 97);
        result = result * 59 + (isSharedContactInfo() ? 79 : 97);
        result = result * 59 + (getAllowPrivatePayoutAccounts() ? 79 : 97);
        result = result * 59 + (isAdminsCanAddMembers() ? 79 : 97);
        String gid = getGid();
        result = result * 59 + (gid == null ? 43 : gid.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String description = getDescription();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        String welcomeMessage = getWelcomeMessage();
        result = result * 59 + (welcomeMessage == null ? 43 : welcomeMessage.hashCode());
        String imageUrl = getImageUrl();
        result = result * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        PrimaryContactType primaryContactType = getPrimaryContactType();
        result = result * 59 + (primaryContactType == null ? 43 : primaryContactType.hashCode());
        String contactPersonGid = getContactPersonGid();
        result = result * 59 + (contactPersonGid == null ? 43 : contactPersonGid.hashCode());
        String activity = getActivity();
        result = result * 59 + (activity == null ? 43 : activity.hashCode());
        String signupUrl = getSignupUrl();
        result = result * 59 + (signupUrl == null ? 43 : signupUrl.hashCode());
        String signupCode = getSignupCode();
        result = result * 59 + (signupCode == null ? 43 : signupCode.hashCode());
        String countryCode = getCountryCode();
        result = result * 59 + (countryCode == null ? 43 : countryCode.hashCode());
        GroupType type = getType();
        result = result * 59 + (type == null ? 43 : type.hashCode());
        OrganizationType organizationType = getOrganizationType();
        result = result * 59 + (organizationType == null ? 43 : organizationType.hashCode());
        String clubGid = getClubGid();
        result = result * 59 + (clubGid == null ? 43 : clubGid.hashCode());
        String clubName = getClubName();
        result = result * 59 + (clubName == null ? 43 : clubName.hashCode());
        String clubLogo = getClubLogo();
        result = result * 59 + (clubLogo == null ? 43 : clubLogo.hashCode());
        EventVisibility eventVisibility = getEventVisibility();
        result = result * 59 + (eventVisibility == null ? 43 : eventVisibility.hashCode());
        return result;
    }

    public String getActivity() {
        return activity;
    }

    public boolean getAllowPrivatePayoutAccounts() {
        return allowPrivatePayoutAccounts;
    }

    public int getChatAgeLimit() {
        return chatAgeLimit;
    }

    public String getClubGid() {
        return clubGid;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public String getClubName() {
        return clubName;
    }

    public String getContactPersonGid() {
        return contactPersonGid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDescription() {
        return description;
    }

    public EventVisibility getEventVisibility() {
        EventVisibility eventVisibility = this.eventVisibility;
        if (eventVisibility != null) {
            return eventVisibility;
        }
        return EventVisibility.INVITEES;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public OrganizationType getOrganizationType() {
        return organizationType;
    }

    public PrimaryContactType getPrimaryContactType() {
        return primaryContactType;
    }

    public String getSignupCode() {
        return signupCode;
    }

    public String getSignupUrl() {
        return signupUrl;
    }

    public GroupType getType() {
        return type;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public boolean isAdminsCanAddMembers() {
        return adminsCanAddMembers;
    }

    public boolean isAllowSmsNag() {
        return allowSmsNag;
    }

    public boolean isBonusEnabled() {
        return bonusEnabled;
    }

    public boolean isClientOutOfDate() {
        return clientOutOfDate;
    }

    public boolean isContactInfoHidden() {
        return contactInfoHidden;
    }

    public boolean isSharedContactInfo() {
        return sharedContactInfo;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAdminsCanAddMembers(boolean adminsCanAddMembers) {
        this.adminsCanAddMembers = adminsCanAddMembers;
    }

    public void setAllowPrivatePayoutAccounts(boolean allowPrivatePayoutAccounts) {
        this.allowPrivatePayoutAccounts = allowPrivatePayoutAccounts;
    }

    public void setAllowSmsNag(boolean allowSmsNag) {
        this.allowSmsNag = allowSmsNag;
    }

    public void setBonusEnabled(boolean bonusEnabled) {
        this.bonusEnabled = bonusEnabled;
    }

    public void setChatAgeLimit(int chatAgeLimit) {
        this.chatAgeLimit = chatAgeLimit;
    }

    public void setClientOutOfDate(boolean clientOutOfDate) {
        this.clientOutOfDate = clientOutOfDate;
    }

    public void setClubGid(String clubGid) {
        this.clubGid = clubGid;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setContactInfoHidden(boolean contactInfoHidden) {
        this.contactInfoHidden = contactInfoHidden;
    }

    public void setContactPersonGid(String contactPersonGid) {
        this.contactPersonGid = contactPersonGid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventVisibility(EventVisibility eventVisibility) {
        this.eventVisibility = eventVisibility;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationType(OrganizationType organizationType) {
        this.organizationType = organizationType;
    }

    public void setPrimaryContactType(PrimaryContactType primaryContactType) {
        this.primaryContactType = primaryContactType;
    }

    public void setSharedContactInfo(boolean sharedContactInfo) {
        this.sharedContactInfo = sharedContactInfo;
    }

    public void setSignupCode(String signupCode) {
        this.signupCode = signupCode;
    }

    public void setSignupUrl(String signupUrl) {
        this.signupUrl = signupUrl;
    }

    public void setType(GroupType type) {
        this.type = type;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return StringUtils.notNull(getName());
    }
}
