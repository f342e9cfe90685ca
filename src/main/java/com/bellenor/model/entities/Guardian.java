/*
 * Holds a guardian record keyed by gid and membership gid, stored through @DatabaseField columns
 * and optionally joined to a Profile under REF_PROFILE with table alias p. Most profile-facing
 * getters resolve values in layers: the joined profile first, then the guardian's own stored names
 * and contact fields. Email and phone come from the profile only when contactInfoVisible is set.
 * setProfile and setProfileGid keep profileGid and the joined profile in step, and the name
 * setters clear the cached alias. equals and hashCode compare resolved getter values, so joining a
 * profile can change both.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.model.IProfile;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.CharsAvatar;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public class Guardian extends Entity implements Entity.Remotable, IProfile, ProfileDelegate {

    private static final long serialVersionUID = 7102035056825539416L;

    public static final int REF_PROFILE = 1;

    /**
     * Composite key of a guardian gid and a membership gid; the getters read values back by
     * position, so they depend on the order of the two add calls in the constructor.
     */
    public static class Keys extends Entity.Keys {

        public Keys(String guardianGid, String membershipGid) {
            add("gid", guardianGid);
            add("membership_gid", membershipGid);
        }

        public String getGuardianGid() {
            return (String) valueAt(0);
        }

        public String getMembershipsGid() {
            return (String) valueAt(1);
        }
    }

    @DatabaseField(column = "gid")
    private String gid;

    @DatabaseField(column = "profile_gid")
    private String profileGid;

    @Joined(id = REF_PROFILE, tableAlias = "p")
    private Profile profile;

    @Transient
    private transient String alias;

    @DatabaseField(column = "membership_gid")
    private String membershipGid;

    @DatabaseField(column = "group_gid")
    private String groupGid;

    @DatabaseField(column = "first_name")
    private String firstName;

    @DatabaseField(column = "last_name")
    private String lastName;

    @DatabaseField(column = "email")
    private String email;

    @DatabaseField(column = "phone_number")
    private String phoneNumber;

    @DatabaseField(column = "self")
    private boolean self;

    @DatabaseField(column = "ci_visible")
    private boolean contactInfoVisible;

    /**
     * Called by equals on the other object, so a subclass that overrides it to reject plain
     * Guardians keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof Guardian;
    }

    /**
     * Compares through getters rather than raw fields, so values resolved from the profile count:
     * a guardian storing no email but showing a visible profile email x equals one storing x
     * directly if everything else matches, and a null gid equals an empty gid because getGid maps
     * null to "". The cached alias is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Guardian)) {
            return false;
        }
        Guardian other = (Guardian) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (isSelf() != other.isSelf()) {
            return false;
        }
        if (isContactInfoVisible() != other.isContactInfoVisible()) {
            return false;
        }
        Profile thisProfile = getProfile();
        Profile otherProfile = other.getProfile();
        if (thisProfile == null ? otherProfile != null : !thisProfile.equals(otherProfile)) {
            return false;
        }
        String thisMembershipGid = getMembershipGid();
        String otherMembershipGid = other.getMembershipGid();
        if (thisMembershipGid == null ? otherMembershipGid != null : !thisMembershipGid.equals(otherMembershipGid)) {
            return false;
        }
        String thisProfileGid = getProfileGid();
        String otherProfileGid = other.getProfileGid();
        if (thisProfileGid == null ? otherProfileGid != null : !thisProfileGid.equals(otherProfileGid)) {
            return false;
        }
        String thisGid = getGid();
        String otherGid = other.getGid();
        if (thisGid == null ? otherGid != null : !thisGid.equals(otherGid)) {
            return false;
        }
        String thisGroupGid = getGroupGid();
        String otherGroupGid = other.getGroupGid();
        if (thisGroupGid == null ? otherGroupGid != null : !thisGroupGid.equals(otherGroupGid)) {
            return false;
        }
        String thisFirstName = getFirstName();
        String otherFirstName = other.getFirstName();
        if (thisFirstName == null ? otherFirstName != null : !thisFirstName.equals(otherFirstName)) {
            return false;
        }
        String thisLastName = getLastName();
        String otherLastName = other.getLastName();
        if (thisLastName == null ? otherLastName != null : !thisLastName.equals(otherLastName)) {
            return false;
        }
        String thisEmail = getEmail();
        String otherEmail = other.getEmail();
        if (thisEmail == null ? otherEmail != null : !thisEmail.equals(otherEmail)) {
            return false;
        }
        String thisPhoneNumber = getPhoneNumber();
        String otherPhoneNumber = other.getPhoneNumber();
        if (thisPhoneNumber == null ? otherPhoneNumber != null : !thisPhoneNumber.equals(otherPhoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same getter values as equals with multiplier 59, using 79 or 97 for booleans and
     * 43 for null; for self false and contactInfoVisible true the seed is (97 + 59) * 59 + 79 =
     * 9283.
     */
    @Override
    public int hashCode() {
        int result = ((isSelf() ? 79 : 97) + 59) * 59 + (isContactInfoVisible() ? 79 : 97);
        Profile thisProfile = getProfile();
        result = result * 59 + (thisProfile == null ? 43 : thisProfile.hashCode());
        String thisMembershipGid = getMembershipGid();
        result = result * 59 + (thisMembershipGid == null ? 43 : thisMembershipGid.hashCode());
        String thisProfileGid = getProfileGid();
        result = result * 59 + (thisProfileGid == null ? 43 : thisProfileGid.hashCode());
        String thisGid = getGid();
        result = result * 59 + (thisGid == null ? 43 : thisGid.hashCode());
        String thisGroupGid = getGroupGid();
        result = result * 59 + (thisGroupGid == null ? 43 : thisGroupGid.hashCode());
        String thisFirstName = getFirstName();
        result = result * 59 + (thisFirstName == null ? 43 : thisFirstName.hashCode());
        String thisLastName = getLastName();
        result = result * 59 + (thisLastName == null ? 43 : thisLastName.hashCode());
        String thisEmail = getEmail();
        result = result * 59 + (thisEmail == null ? 43 : thisEmail.hashCode());
        String thisPhoneNumber = getPhoneNumber();
        return result * 59 + (thisPhoneNumber == null ? 43 : thisPhoneNumber.hashCode());
    }

    /**
     * Caches the full name built only from the stored first and last name, ignoring the profile's
     * names; setFirstName and setLastName reset the cache, and because the field is transient it
     * is rebuilt after deserialization.
     */
    @Override
    public String getAlias() {
        if (alias == null) {
            alias = NameUtils.fullName(firstName, lastName);
        }
        return alias;
    }

    public String getAliasFirstName() {
        return firstName;
    }

    public String getAliasLastName() {
        return lastName;
    }

    /**
     * Uses the profile's avatar when it has an image URL, or when the guardian has no stored name
     * to build initials from; otherwise the initials win, e.g. a profile with an empty image URL
     * and a stored first name Ann gives a CharsAvatar for Ann.
     */
    @Override
    public Avatar getAvatar() {
        if (profile != null && (!TextUtils.isEmpty(profile.getImageUrl()) || (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)))) {
            return profile.getAvatar();
        } else {
            return CharsAvatar.forName(firstName, lastName);
        }
    }

    /**
     * A joined profile decides alone, even when it returns null; without one, a stored email takes
     * precedence over a stored phone number, and null means neither is set.
     */
    @Override
    public ContactMethod getContactMethod() {
        if (profile != null) {
            return profile.getContactMethod();
        } else if (!TextUtils.isEmpty(email)) {
            return ContactMethod.EMAIL;
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            return ContactMethod.PHONE;
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public String getDisplayName() {
        String name = profile != null ? profile.getDisplayName() : null;
        if (TextUtils.isEmpty(name)) {
            name = getAlias();
        }
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(email)) {
                name = email;
            } else if (!TextUtils.isEmpty(phoneNumber)) {
                name = phoneNumber;
            }
        }
        return StringUtils.notNull(name);
    }

    /**
     * Uses the profile email only when contactInfoVisible is true and a profile is joined; a null
     * or empty profile email falls back to the stored email, which may itself be null.
     */
    @Override
    public String getEmail() {
        String value = contactInfoVisible && profile != null ? profile.getEmail() : null;
        if (TextUtils.isEmpty(value)) {
            return email;
        }
        return value;
    }

    /**
     * The stored first name wins; the profile's first name is used only when the stored one is
     * null or empty.
     */
    @Override
    public String getFirstName() {
        if (!TextUtils.isEmpty(firstName)) {
            return firstName;
        } else if (profile != null) {
            return profile.getFirstName();
        } else {
            return null;
        }
    }

    /**
     * Never returns null: an unset gid reads as an empty string, which equals and hashCode also
     * see.
     */
    @NotNull
    @Override
    public String getGid() {
        return gid != null ? gid : "";
    }

    public String getGroupGid() {
        return groupGid;
    }

    @NotNull
    @Override
    public Person.Kind getKind() {
        return Person.Kind.GUARDIAN;
    }

    /**
     * Mirrors getFirstName for the last name.
     */
    @Override
    public String getLastName() {
        if (!TextUtils.isEmpty(lastName)) {
            return lastName;
        } else if (profile != null) {
            return profile.getLastName();
        } else {
            return null;
        }
    }

    public String getMembershipGid() {
        return membershipGid;
    }

    /**
     * Same visibility and fallback rule as getEmail, applied to the phone number.
     */
    @Override
    public String getPhoneNumber() {
        String value = contactInfoVisible && profile != null ? profile.getPhoneNumber() : null;
        if (TextUtils.isEmpty(value)) {
            return phoneNumber;
        }
        return value;
    }

    /**
     * A joined profile always supplies the URI, even a null one; otherwise a text-avatar URL is
     * built from the stored names when at least one is non-empty, and null is returned when both
     * are empty.
     */
    @Override
    public String getPhotoUri() {
        if (profile != null) {
            return profile.getPhotoUri();
        } else if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) {
            return AvatarText.toUrl(AvatarText.transcode(firstName, lastName));
        }
        return null;
    }

    public Profile getProfile() {
        return profile;
    }

    @Override
    public String getProfileGid() {
        return profileGid;
    }

    @Override
    public String getRealName() {
        return profile != null ? profile.getRealName() : null;
    }

    /**
     * Checks only the stored email and phone, not values reachable through the profile.
     */
    public boolean hasContactPoint() {
        return !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(email);
    }

    /**
     * Based on profileGid, so it can be true while no profile object is joined, for example after
     * setProfileGid detached a mismatching profile.
     */
    public boolean hasProfile() {
        return !TextUtils.isEmpty(profileGid);
    }

    @Override
    public boolean hasPhoto() {
        return profile != null && profile.hasPhoto();
    }

    public boolean isContactInfoVisible() {
        return contactInfoVisible;
    }

    /**
     * True for a guardian reachable by a stored email or phone but with no profile gid yet; a
     * guardian with both, or with no contact point, is not pending.
     */
    @Override
    public boolean isPending() {
        return hasContactPoint() && !hasProfile();
    }

    @Override
    public boolean isSelf() {
        return self;
    }

    @Override
    public boolean isUnableToReach() {
        return profile != null && profile.isUnableToReach();
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    /**
     * Clearing alias forces getAlias to rebuild the full name on its next call; setLastName does
     * the same.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        alias = null;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        alias = null;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMembershipGid(String membershipGid) {
        this.membershipGid = membershipGid;
    }

    /**
     * Copies the profile's gid and self flag so profileGid and self match the joined profile;
     * passing null detaches it but leaves the previous profileGid and self in place, so hasProfile
     * stays true.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
        if (profile != null) {
            this.profileGid = profile.getGid();
            this.self = profile.isSelf();
        }
    }

    /**
     * A profile whose gid already equals the new value stays joined; setting null keeps a profile
     * only if its own gid is null.
     */
    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        // Detaches a joined profile whose gid differs from profileGid.
        if (this.profile != null && !Objects.equals(this.profile.getGid(), profileGid)) {
            this.profile = null;
        }
    }

    /**
     * setProfile overwrites this flag whenever a non-null profile is set.
     */
    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setContactInfoVisible(boolean contactInfoVisible) {
        this.contactInfoVisible = contactInfoVisible;
    }
}
