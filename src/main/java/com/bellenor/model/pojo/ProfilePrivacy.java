/*
 * Carries a user's account and privacy settings: country, locale, time zone, terms version, birth
 * date, gender, several promotion and ad opt-outs, alternate emails, a two-factor phone number,
 * and push notification settings, both global and per string key. Apart from clone, the class is a
 * plain bean whose setters store the values they receive. clone builds a new instance field by
 * field. It copies the scalar fields, shares the alternate email list, clones the global push
 * setting, and copies the group map into a new HashMap.
 */
package com.bellenor.model.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.db.schema.type.Gender;
import com.bellenor.model.entities.NotificationSetting;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * clone creates the copy with new ProfilePrivacy() rather than super.clone, so the result is
 * always exactly this class.
 */
public class ProfilePrivacy implements Serializable, Cloneable {

    private static final long serialVersionUID = -3082437909369301825L;

    private List<String> alternateEmails;

    private boolean cashbackPromoDisabled;

    private String countryCode;

    private String dateOfBirth;

    private boolean ecbCommunicationConsentGiven;

    private Gender gender;

    /**
     * Has no initializer, so it stays null until setGlobalPushSettings runs. clone calls clone on
     * it, so it must be set before clone is used.
     */
    private NotificationSetting globalPushSettings;

    /**
     * May be null. The setter stores the map as given, and only clone makes a copy.
     */
    private Map<String, NotificationSetting> groupPushSettings;

    private boolean internalUser;

    private String locale;

    private boolean partnerPromoDisabled;

    private boolean targetedAdsDisabled;

    private String timezone;

    /**
     * A primitive, so it reads as 0 until set.
     */
    private int tosVersion;

    private String trackingId;

    private String twoFactorPhoneNumber;

    public List<String> getAlternateEmails() {
        return alternateEmails;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Gender getGender() {
        return gender;
    }

    @NonNull
    public NotificationSetting getGlobalPushSettings() {
        return globalPushSettings;
    }

    @Nullable
    public Map<String, NotificationSetting> getGroupPushSettings() {
        return groupPushSettings;
    }

    public String getLocale() {
        return locale;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getTosVersion() {
        return tosVersion;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTwoFactorPhoneNumber() {
        return twoFactorPhoneNumber;
    }

    public boolean isCashbackPromoDisabled() {
        return cashbackPromoDisabled;
    }

    public boolean isEcbCommunicationConsentGiven() {
        return ecbCommunicationConsentGiven;
    }

    public boolean isInternalUser() {
        return internalUser;
    }

    public boolean isPartnerPromoDisabled() {
        return partnerPromoDisabled;
    }

    public boolean isTargetedAdsDisabled() {
        return targetedAdsDisabled;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * here.
     */
    public void setAlternateEmails(List<String> alternateEmails) {
        this.alternateEmails = alternateEmails;
    }

    public void setCashbackPromoDisabled(boolean cashbackPromoDisabled) {
        this.cashbackPromoDisabled = cashbackPromoDisabled;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEcbCommunicationConsentGiven(boolean ecbCommunicationConsentGiven) {
        this.ecbCommunicationConsentGiven = ecbCommunicationConsentGiven;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setGlobalPushSettings(@NonNull NotificationSetting globalPushSettings) {
        this.globalPushSettings = globalPushSettings;
    }

    public void setGroupPushSettings(@Nullable Map<String, NotificationSetting> groupPushSettings) {
        this.groupPushSettings = groupPushSettings;
    }

    public void setInternalUser(boolean internalUser) {
        this.internalUser = internalUser;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPartnerPromoDisabled(boolean partnerPromoDisabled) {
        this.partnerPromoDisabled = partnerPromoDisabled;
    }

    public void setTargetedAdsDisabled(boolean targetedAdsDisabled) {
        this.targetedAdsDisabled = targetedAdsDisabled;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTosVersion(int tosVersion) {
        this.tosVersion = tosVersion;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTwoFactorPhoneNumber(String twoFactorPhoneNumber) {
        this.twoFactorPhoneNumber = twoFactorPhoneNumber;
    }

    /**
     * Builds a partly deep copy. Scalars and strings are copied, the global push setting gets its
     * own clone, and the group map gets a new container.
     */
    @Override
    public ProfilePrivacy clone() {
        ProfilePrivacy profilePrivacy = new ProfilePrivacy();

        profilePrivacy.setTrackingId(trackingId);
        profilePrivacy.setInternalUser(internalUser);
        profilePrivacy.setCountryCode(countryCode);
        profilePrivacy.setTimezone(timezone);
        profilePrivacy.setLocale(locale);
        profilePrivacy.setTwoFactorPhoneNumber(twoFactorPhoneNumber);
        profilePrivacy.setTosVersion(tosVersion);
        profilePrivacy.setDateOfBirth(dateOfBirth);
        profilePrivacy.setGender(gender);
        profilePrivacy.setTargetedAdsDisabled(targetedAdsDisabled);
        profilePrivacy.setCashbackPromoDisabled(cashbackPromoDisabled);
        profilePrivacy.setPartnerPromoDisabled(partnerPromoDisabled);
        // The alternate email list is shared, not copied, so the clone and the original see the
        // same list.
        profilePrivacy.setAlternateEmails(alternateEmails);
        profilePrivacy.setEcbCommunicationConsentGiven(ecbCommunicationConsentGiven);
        // A null globalPushSettings throws NullPointerException at this point.
        profilePrivacy.setGlobalPushSettings((NotificationSetting) globalPushSettings.clone());
        // The copy is shallow: the NotificationSetting values are shared between the two maps. A
        // null map stays null in the clone.
        if (groupPushSettings != null) {
            profilePrivacy.setGroupPushSettings(new HashMap<>(groupPushSettings));
        }

        return profilePrivacy;
    }

}
