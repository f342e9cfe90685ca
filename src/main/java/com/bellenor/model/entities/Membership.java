package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.model.IProfile;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.model.entities.converters.AddressConverter;
import com.bellenor.model.entities.converters.CustomMemberFieldsConverter;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.CharsAvatar;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.ImageAvatar;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.Objects;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Persisted membership.
 * 
 */
public class Membership extends Entity implements Entity.Remotable, IProfile, ProfileDelegate {

    public static final int REF_PROFILE = 2;
    public static final int REF_GUARDIANS = 4;

    private static final long serialVersionUID = -7521166242898565491L;

    @DatabaseField(column = "member")
    private boolean member;
    @DatabaseField(column = "pending")
    private boolean pending;
    @DatabaseField(column = "self")
    private boolean self;
    @DatabaseField(column = "behalf_by_me")
    private boolean behalfByMe;
    @DatabaseField(column = "child")
    private boolean child;
    @DatabaseField(column = "created_time")
    private long createdTimestamp;
    @DatabaseField(column = "verified_dob")
    private boolean verifiedDateOfBirth;
    @DatabaseField(column = "ci_visible")
    private boolean contactInfoVisible;
    @DatabaseField(column = "admin")
    private Boolean admin;
    @DatabaseField(column = "need_process")
    private boolean needsProcessing;
    @DatabaseField(column = "has_club_membership_card")
    private Boolean hasClubMembershipCard;

    @Joined(id = REF_PROFILE, tableAlias = "p")
    private Profile profile;
    @OneToMany(id = REF_GUARDIANS, sourceColumn = "gid", targetColumn = "membership_gid", cascadeLoadRefMask = 1, cascadeSaveRefMask = 0)
    private ArrayList<Guardian> guardians;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;
    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;
    @DatabaseField(column = "profile_gid")
    private String profileGid;
    @DatabaseField(column = "first_name")
    private String firstName;
    @DatabaseField(column = "last_name")
    private String lastName;
    @DatabaseField(column = "email")
    private String email;
    @DatabaseField(column = "phone_number")
    private String phoneNumber;
    @DatabaseField(column = "image_url")
    private String imageUrl;
    @DatabaseField(column = "date_of_birth")
    private String dateOfBirth;
    @DatabaseField(column = "address", converter = AddressConverter.class)
    private Address address;
    @DatabaseField(column = "fields", converter = CustomMemberFieldsConverter.class)
    private CustomMemberFields fields;
    @DatabaseField(column = "country")
    private String country;
    @DatabaseField(column = "nationality")
    private String nationality;
    @DatabaseField(column = "gender")
    private String gender;

    @Transient
    private transient String alias;

    @NotNull
    @Override
    public Person.Kind getKind() {
        return Person.Kind.MEMBERSHIP;
    }

    @Override
    public boolean canIgnoreColumnToSave(@NonNull String column) {
        if ("has_club_membership_card".equals(column)) {
            return hasClubMembershipCard == null;
        }

        return super.canIgnoreColumnToSave(column);
    }

    /**
     * @return Membership unique identifier, or an empty string if not set.
     */
    @NotNull
    @Override
    public String getGid() {
        return gid != null ? gid : "";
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
    }

    @Override
    public String getProfileGid() {
        return profileGid;
    }

    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        if (profile != null && !Objects.equals(profile.getGid(), profileGid)) {
            profile = null;
        }
    }

    public void setSelf(boolean self) {
        this.self = self;
        if (self) {
            behalfByMe = self;
        }
    }

    public void setBehalfByMe(boolean behalfByMe) {
        this.behalfByMe = behalfByMe;
        if (!behalfByMe) {
            this.self = false;
        }
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setVerifiedDateOfBirth(boolean verifiedDateOfBirth) {
        this.verifiedDateOfBirth = verifiedDateOfBirth;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isContactInfoVisible() {
        return contactInfoVisible;
    }

    public void setContactInfoVisible(boolean contactInfoVisible) {
        this.contactInfoVisible = contactInfoVisible;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin ? Boolean.TRUE : null;
    }

    public void setAdminPending() {
        this.admin = Boolean.FALSE;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        if (profile != null) {
            this.profileGid = profile.getGid();
        }
    }

    public ArrayList<Guardian> getGuardians() {
        return guardians;
    }

    public void setGuardians(ArrayList<Guardian> guardians) {
        this.guardians = guardians;
    }

    public ArrayList<Guardian> getVisibleGuardians() {
        if (getGuardiansCount() < 1) {
            return null;
        }
        ArrayList<Guardian> visibleOnly = new ArrayList<>(getGuardiansCount());
        for (Guardian guardian : getGuardians()) {
            if (!TextUtils.isEmpty(guardian.getDisplayName())) {
                visibleOnly.add(guardian);
            }
        }
        return visibleOnly;
    }

    public int getGuardiansCount() {
        return guardians != null ? guardians.size() : 0;
    }

    public int getLiveGuardiansCount() {
        int result = 0;
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.hasContactPoint()) {
                    result += 1;
                }
            }
        }
        return result;
    }

    public int getPendingGuardiansCount() {
        int result = 0;
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.isPending()) {
                    result += 1;
                }
            }
        }
        return result;
    }

    public boolean areAllGuardiansPending() {
        int result = 0;
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.isPending()) {
                    result += 1;
                } else {
                    return false;
                }
            }
        }
        return result > 0;
    }

    public Guardian getGuardian(String gid) {
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.getProfile() != null && TextUtils.equals(guardian.getProfile().getGid(), gid)) {
                    return guardian;
                }
            }
        }
        return null;
    }

    public String getAliasFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        this.alias = null;
    }

    public String getAliasLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        this.alias = null;
    }

    @Override
    public String getEmail() {
        String userEmail = contactInfoVisible && profile != null ? profile.getEmail() : null;
        if (TextUtils.isEmpty(userEmail)) {
            return this.email;
        }
        return userEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPhoneNumber() {
        String userPhone = contactInfoVisible && profile != null ? profile.getPhoneNumber() : null;
        if (TextUtils.isEmpty(userPhone)) {
            return this.phoneNumber;
        }
        return userPhone;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public CustomMemberFields getFields() {
        return fields;
    }

    public void setFields(CustomMemberFields fields) {
        this.fields = fields;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isNeedsProcessing() {
        return needsProcessing;
    }

    public void setNeedsProcessing(boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
    }

    public boolean hasProfile() {
        return !TextUtils.isEmpty(profileGid);
    }

    public boolean hasContactPoint() {
        return !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(email);
    }

    public boolean isContactable() {
        if (hasContactPoint() || hasProfile()) {
            return true;
        }
        if (guardians != null) {
            for (Guardian guardian : guardians) {
                if (guardian.hasContactPoint() || guardian.hasProfile()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isMember(boolean includePending) {
        return member && (includePending || !pending);
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public boolean isSelf() {
        return self;
    }

    public boolean isBehalfByMe() {
        return behalfByMe;
    }

    public boolean isChild() {
        return guardians != null ? guardians.size() > 0 : child;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public boolean isVerifiedDateOfBirth() {
        return verifiedDateOfBirth;
    }

    public boolean isAdmin() {
        return admin != null;
    }

    public boolean isAdminPending() {
        return admin != null && !admin;
    }

    public boolean isAdmin(boolean includePending) {
        return admin != null && (includePending || !pending && admin);
    }

    public boolean hasClubMembershipCard() {
        return hasClubMembershipCard != null && hasClubMembershipCard;
    }

    public void setHasClubMembershipCard(Boolean hasClubMembershipCard) {
        this.hasClubMembershipCard = hasClubMembershipCard;
    }

    @Override
    public String getFirstName() {
        return !TextUtils.isEmpty(firstName) ? firstName : profile != null ? profile.getFirstName() : null;
    }

    @Override
    public String getLastName() {
        return !TextUtils.isEmpty(lastName) ? lastName : profile != null ? profile.getLastName() : null;
    }

    @Override
    public String getAlias() {
        if (alias == null) {
            alias = NameUtils.fullName(firstName, lastName);
        }
        return alias;
    }

    @Override
    public String getRealName() {
        if (profile != null) {
            return profile.getRealName();
        }
        return null;
    }

    @Override
    @NonNull
    public String getDisplayName() {
        String displayName = getAlias();
        if (TextUtils.isEmpty(displayName)) {
            if (profile != null) {
                displayName = profile.getDisplayName();
            }
            if (TextUtils.isEmpty(displayName)) {
                if (!TextUtils.isEmpty(email)) {
                    displayName = email;
                } else if (!TextUtils.isEmpty(phoneNumber)) {
                    displayName = phoneNumber;
                }
            }
        }
        return StringUtils.notNull(displayName);
    }

    @Override
    public boolean hasPhoto() {
        if (!TextUtils.isEmpty(imageUrl)) {
            return true;
        }
        if (profile != null) {
            return profile.hasPhoto();
        }
        return false;
    }

    @Override
    public String getPhotoUri() {
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        if (profile != null && (profile.hasPhoto() || TextUtils.isEmpty(getAlias()))) {
            return profile.getPhotoUri();
        }
        if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) {
            return AvatarText.toUrl(AvatarText.transcode(firstName, lastName));
        }
        return null;
    }

    @Override
    public Avatar getAvatar() {
        if (TextUtils.isEmpty(imageUrl)) {
            if (profile != null
                    && (!TextUtils.isEmpty(profile.getImageUrl()) || (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)))) {
                return profile.getAvatar();
            } else {
                return CharsAvatar.forName(firstName, lastName);
            }
        } else {
            return new ImageAvatar(imageUrl);
        }
    }

    @Override
    public ContactMethod getContactMethod() {
        if (profile != null) {
            return profile.getContactMethod();
        }
        if (!TextUtils.isEmpty(email)) {
            return ContactMethod.EMAIL;
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            return ContactMethod.PHONE;
        }
        return null;
    }

    @Override
    public boolean isUnableToReach() {
        return profile != null ? profile.isUnableToReach() : false;
    }

    public boolean matches(CharSequence query, Pattern pattern) {
        if (!TextUtils.isEmpty(getDisplayName()) && StringUtils.matchesPattern(pattern, getDisplayName())) {
            return true;
        }
        if (!TextUtils.isEmpty(getPhoneNumber()) && getPhoneNumber().contains(query)) {
            return true;
        }
        if (!TextUtils.isEmpty(getEmail()) && StringUtils.matchesPattern(pattern, getEmail())) {
            return true;
        }
        return false;
    }

    public ArrayList<Profile> getProfiles() {
        ArrayList<Profile> profiles = new ArrayList<>();
        Profile membershipProfile = getProfile();
        if (membershipProfile != null) {
            profiles.add(membershipProfile);
        }
        if (getGuardians() != null) {
            for (Guardian guardian : getGuardians()) {
                if (guardian.getProfile() != null) {
                    profiles.add(guardian.getProfile());
                }
            }
        }
        return profiles;
    }

    public void fillProfileMap(Map<String, Profile> profileMap) {
        Profile membershipProfile = getProfile();
        if (membershipProfile != null) {
            membershipProfile.join(profileMap);
        }

        if (getGuardiansCount() > 0) {
            for (Guardian guardian : getGuardians()) {
                Profile guardianProfile = guardian.getProfile();
                if (guardianProfile != null) {
                    guardianProfile.join(profileMap);
                }
            }
        }
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Membership)) return false;
        final Membership other = (Membership) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.isSelf() != other.isSelf()) return false;
        if (this.isBehalfByMe() != other.isBehalfByMe()) return false;
        if (this.isChild() != other.isChild()) return false;
        if (this.getCreatedTimestamp() != other.getCreatedTimestamp()) return false;
        if (this.isVerifiedDateOfBirth() != other.isVerifiedDateOfBirth()) return false;
        if (this.isMember() != other.isMember()) return false;
        if (this.isPending() != other.isPending()) return false;
        if (this.isContactInfoVisible() != other.isContactInfoVisible()) return false;
        if (this.isNeedsProcessing() != other.isNeedsProcessing()) return false;
        final Object this$admin = this.admin;
        final Object other$admin = other.admin;
        if (this$admin == null ? other$admin != null : !this$admin.equals(other$admin)) return false;
        final Object this$hasClubMembershipCard = this.hasClubMembershipCard;
        final Object other$hasClubMembershipCard = other.hasClubMembershipCard;
        if (this$hasClubMembershipCard == null ? other$hasClubMembershipCard != null : !this$hasClubMembershipCard.equals(other$hasClubMembershipCard)) return false;
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) return false;
        final Object this$guardians = this.getGuardians();
        final Object other$guardians = other.getGuardians();
        if (this$guardians == null ? other$guardians != null : !this$guardians.equals(other$guardians)) return false;
        final Object this$gid = this.getGid();
        final Object other$gid = other.getGid();
        if (this$gid == null ? other$gid != null : !this$gid.equals(other$gid)) return false;
        final Object this$groupGid = this.getGroupGid();
        final Object other$groupGid = other.getGroupGid();
        if (this$groupGid == null ? other$groupGid != null : !this$groupGid.equals(other$groupGid)) return false;
        final Object this$profileGid = this.getProfileGid();
        final Object other$profileGid = other.getProfileGid();
        if (this$profileGid == null ? other$profileGid != null : !this$profileGid.equals(other$profileGid)) return false;
        final Object this$firstName = this.getFirstName();
        final Object other$firstName = other.getFirstName();
        if (this$firstName == null ? other$firstName != null : !this$firstName.equals(other$firstName)) return false;
        final Object this$lastName = this.getLastName();
        final Object other$lastName = other.getLastName();
        if (this$lastName == null ? other$lastName != null : !this$lastName.equals(other$lastName)) return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$phoneNumber = this.getPhoneNumber();
        final Object other$phoneNumber = other.getPhoneNumber();
        if (this$phoneNumber == null ? other$phoneNumber != null : !this$phoneNumber.equals(other$phoneNumber)) return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        final Object this$dateOfBirth = this.getDateOfBirth();
        final Object other$dateOfBirth = other.getDateOfBirth();
        if (this$dateOfBirth == null ? other$dateOfBirth != null : !this$dateOfBirth.equals(other$dateOfBirth)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$fields = this.getFields();
        final Object other$fields = other.getFields();
        if (this$fields == null ? other$fields != null : !this$fields.equals(other$fields)) return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
        final Object this$nationality = this.getNationality();
        final Object other$nationality = other.getNationality();
        if (this$nationality == null ? other$nationality != null : !this$nationality.equals(other$nationality)) return false;
        final Object this$gender = this.getGender();
        final Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        return true;
    }

    @Generated
    public boolean canEqual(final Object other) {
        return other instanceof Membership;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isSelf() ? 79 : 97);
        result = result * PRIME + (this.isBehalfByMe() ? 79 : 97);
        result = result * PRIME + (this.isChild() ? 79 : 97);
        final long $createdTimestamp = this.getCreatedTimestamp();
        result = result * PRIME + (int) ($createdTimestamp >>> 32 ^ $createdTimestamp);
        result = result * PRIME + (this.isVerifiedDateOfBirth() ? 79 : 97);
        result = result * PRIME + (this.isMember() ? 79 : 97);
        result = result * PRIME + (this.isPending() ? 79 : 97);
        result = result * PRIME + (this.isContactInfoVisible() ? 79 : 97);
        result = result * PRIME + (this.isNeedsProcessing() ? 79 : 97);
        final Object $admin = this.admin;
        result = result * PRIME + ($admin == null ? 43 : $admin.hashCode());
        final Object $hasClubMembershipCard = this.hasClubMembershipCard;
        result = result * PRIME + ($hasClubMembershipCard == null ? 43 : $hasClubMembershipCard.hashCode());
        final Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $guardians = this.getGuardians();
        result = result * PRIME + ($guardians == null ? 43 : $guardians.hashCode());
        final Object $gid = this.getGid();
        result = result * PRIME + ($gid == null ? 43 : $gid.hashCode());
        final Object $groupGid = this.getGroupGid();
        result = result * PRIME + ($groupGid == null ? 43 : $groupGid.hashCode());
        final Object $profileGid = this.getProfileGid();
        result = result * PRIME + ($profileGid == null ? 43 : $profileGid.hashCode());
        final Object $firstName = this.getFirstName();
        result = result * PRIME + ($firstName == null ? 43 : $firstName.hashCode());
        final Object $lastName = this.getLastName();
        result = result * PRIME + ($lastName == null ? 43 : $lastName.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $phoneNumber = this.getPhoneNumber();
        result = result * PRIME + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $dateOfBirth = this.getDateOfBirth();
        result = result * PRIME + ($dateOfBirth == null ? 43 : $dateOfBirth.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $fields = this.getFields();
        result = result * PRIME + ($fields == null ? 43 : $fields.hashCode());
        final Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $nationality = this.getNationality();
        result = result * PRIME + ($nationality == null ? 43 : $nationality.hashCode());
        final Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        return result;
    }

}
