/*
 * Serializable holder for one group's settings: name, description, activity, contact person,
 * signup code and URL, welcome message, country, image, club link, a primary contact type
 * defaulting to EMAIL and a group type defaulting to MIXED. Paired flags record, for birth date,
 * gender, nationality, country and address, whether the field is required and whether it can be
 * set, next to a guardian flag, custom editable field definitions and an address format. Apart
 * from plain getters and setters, only getEditableFieldsCount, isPartOfClub and toString compute
 * anything.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.db.schema.type.GroupType;
import com.bellenor.db.schema.type.PrimaryContactType;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenGroup implements Serializable {

    /**
     * Java serialization checks this value when reading; changing it makes instances serialized
     * earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6703137707605295007L;

    private String name;
    private String description;
    /**
     * Serializing an instance succeeds only if this Profile and the CustomMemberFieldDef and
     * Address.Component entries are themselves serializable.
     */
    private Profile contactPerson;
    /**
     * Set independently of contactPerson; nothing in this class keeps the two consistent.
     */
    private String contactPersonGid;
    private String activity;
    private String signupCode;
    private String signupUrl;
    private String welcomeMessage;
    private String countryCode;
    private String imageUrl;
    private String clubGid;
    private String clubName;
    private boolean contactInfoHidden;
    private PrimaryContactType primaryContactType = PrimaryContactType.EMAIL;
    private GroupType type = GroupType.MIXED;
    private boolean bonusEnabled;
    private boolean allowSmsNag;
    private long createdTimestamp;
    /**
     * Each required flag and its matching canSet flag are stored separately; no code here stops a
     * field from being required but not settable.
     */
    private boolean dobRequired;
    private boolean canSetDob;
    private boolean genderRequired;
    private boolean canSetGender;
    private boolean nationalityRequired;
    private boolean canSetNationality;
    private boolean countryRequired;
    private boolean canSetCountry;
    private boolean addressRequired;
    private boolean canSetAddress;
    private boolean canAddGuardian;
    /**
     * May be null until set; getEditableFieldsCount treats null as zero fields.
     */
    private ArrayList<CustomMemberFieldDef> editableFields;
    /**
     * May also be null until set, and no getter here substitutes an empty list for it.
     */
    private List<Address.Component> addressFormat;

    /**
     * False until setCanAddGuardian is called, like every boolean flag in this class.
     */
    public boolean canAddGuardian() {
        return canAddGuardian;
    }

    public boolean canSetAddress() {
        return canSetAddress;
    }

    public boolean canSetCountry() {
        return canSetCountry;
    }

    public boolean canSetDob() {
        return canSetDob;
    }

    public boolean canSetGender() {
        return canSetGender;
    }

    public boolean canSetNationality() {
        return canSetNationality;
    }

    public String getActivity() {
        return activity;
    }

    public List<Address.Component> getAddressFormat() {
        return addressFormat;
    }

    public String getClubGid() {
        return clubGid;
    }

    public String getClubName() {
        return clubName;
    }

    public Profile getContactPerson() {
        return contactPerson;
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

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public ArrayList<CustomMemberFieldDef> getEditableFields() {
        return editableFields;
    }

    /**
     * Null-safe count: a null list gives 0, a list of three definitions gives 3.
     */
    public int getEditableFieldsCount() {
        return (editableFields != null ? editableFields.size() : 0);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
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

    public boolean isAddressRequired() {
        return addressRequired;
    }

    public boolean isAllowSmsNag() {
        return allowSmsNag;
    }

    public boolean isBonusEnabled() {
        return bonusEnabled;
    }

    public boolean isContactInfoHidden() {
        return contactInfoHidden;
    }

    public boolean isCountryRequired() {
        return countryRequired;
    }

    public boolean isDobRequired() {
        return dobRequired;
    }

    public boolean isGenderRequired() {
        return genderRequired;
    }

    public boolean isNationalityRequired() {
        return nationalityRequired;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either clubGid counts as not part of a
     * club; clubName plays no part.
     */
    public boolean isPartOfClub() {
        return !TextUtils.isEmpty(clubGid);
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setAddressFormat(List<Address.Component> addressFormat) {
        this.addressFormat = addressFormat;
    }

    public void setAddressRequired(boolean addressRequired) {
        this.addressRequired = addressRequired;
    }

    public void setAllowSmsNag(boolean allowSmsNag) {
        this.allowSmsNag = allowSmsNag;
    }

    public void setBonusEnabled(boolean bonusEnabled) {
        this.bonusEnabled = bonusEnabled;
    }

    public void setCanAddGuardian(boolean canAddGuardian) {
        this.canAddGuardian = canAddGuardian;
    }

    public void setCanSetAddress(boolean canSetAddress) {
        this.canSetAddress = canSetAddress;
    }

    public void setCanSetCountry(boolean canSetCountry) {
        this.canSetCountry = canSetCountry;
    }

    public void setCanSetDob(boolean canSetDob) {
        this.canSetDob = canSetDob;
    }

    public void setCanSetGender(boolean canSetGender) {
        this.canSetGender = canSetGender;
    }

    public void setCanSetNationality(boolean canSetNationality) {
        this.canSetNationality = canSetNationality;
    }

    public void setClubGid(String clubGid) {
        this.clubGid = clubGid;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setContactInfoHidden(boolean contactInfoHidden) {
        this.contactInfoHidden = contactInfoHidden;
    }

    public void setContactPerson(Profile contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPersonGid(String contactPersonGid) {
        this.contactPersonGid = contactPersonGid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryRequired(boolean countryRequired) {
        this.countryRequired = countryRequired;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDobRequired(boolean dobRequired) {
        this.dobRequired = dobRequired;
    }

    /**
     * Stores the given list reference, so later changes by the caller show through
     * getEditableFields and getEditableFieldsCount.
     */
    public void setEditableFields(ArrayList<CustomMemberFieldDef> editableFields) {
        this.editableFields = editableFields;
    }

    public void setGenderRequired(boolean genderRequired) {
        this.genderRequired = genderRequired;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalityRequired(boolean nationalityRequired) {
        this.nationalityRequired = nationalityRequired;
    }

    /**
     * Accepts null, which replaces the EMAIL default; setType likewise can replace the MIXED
     * default with null.
     */
    public void setPrimaryContactType(PrimaryContactType primaryContactType) {
        this.primaryContactType = primaryContactType;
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

    @Override
    public String toString() {
        // Returns the name as-is, so an unnamed group gives null here rather than a string.
        return getName();
    }

}
