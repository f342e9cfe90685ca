/*
 * Answers profile questions for one recipient row of a bellenor, reading through the joined
 * Profile when one is attached and falling back to the row's own columns otherwise. The setters
 * for profile and profileGid keep the two in step, while the first and last name setters clear a
 * cached full name so the next getRealName rebuilds it. The static from factory builds a guardian
 * recipient from a Guardian's gid, contact and name values.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.model.IProfile;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * Recipient of a bellenor whose joined Profile, when present, overrides its own name, contact and
 * image columns. Those columns are used only while profile is null.
 */
@EqualsAndHashCode(callSuper = false)
public class BellenorProfileRecipient extends Entity implements Entity.Remotable, IProfile, ProfileDelegate {

    /**
     * Reports PROFILE whether or not a profile is joined.
     */
    @Override
    public com.bellenor.sdk.domain.model.Person.Kind getKind() {
        return com.bellenor.sdk.domain.model.Person.Kind.PROFILE;
    }

    public static final int REF_PROFILE = 2;

    private static final long serialVersionUID = 1720440878162413203L;

    @Joined(id = REF_PROFILE, tableAlias = "p")
    @Setter
    @Getter
    private Profile profile;

    @DatabaseField(column = "profile_gid", mutable = false)
    @Getter
    private String profileGid;

    @DatabaseField(column = "bellenor_gid", mutable = false)
    @Setter
    @Getter
    private String bellenorGid;

    @DatabaseField(column = "gid")
    @Setter
    @Getter
    private String gid;

    @DatabaseField(column = "first_name")
    private String firstName;

    @DatabaseField(column = "last_name")
    private String lastName;

    @DatabaseField(column = "email")
    @Setter
    @Getter
    private String email;

    @DatabaseField(column = "phone_number")
    @Setter
    @Getter
    private String phoneNumber;

    @DatabaseField(column = "self")
    @Setter
    @Getter
    private boolean self;

    @DatabaseField(column = "guardian")
    @Setter
    @Getter
    private boolean guardian;

    @DatabaseField(column = "image_url")
    @Setter
    @Getter
    private String imageUrl;

    /**
     * Lazily built full name from firstName and lastName, used only while no profile is joined;
     * transient, so it is rebuilt after deserialization, and null means not yet computed.
     */
    private transient String realName;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        // Clears the cached full name so getRealName rebuilds it from the new first name.
        this.realName = null;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        // Same cache reset as setFirstName, for the last name.
        this.realName = null;
    }

    /**
     * Detaches a joined profile whose gid differs from profileGid. setProfile copies the other way.
     */
    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        Profile profile = this.profile;
        if (profile != null && !Objects.equals(profile.getGid(), profileGid)) {
            this.profile = null;
        }
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        // A null profile leaves profileGid as it was; a non-null one copies its gid, so a later
        // setProfileGid with that same gid keeps the profile attached.
        if (profile != null) {
            profileGid = profile.getGid();
        }
    }

    public boolean isAdhoc() {
        // Every recipient not flagged as guardian counts as ad hoc, including a newly built one,
        // since guardian defaults to false.
        return !guardian;
    }

    @Override
    public String getAlias() {
        Profile profile = this.profile;
        return profile != null ? profile.getAlias() : null;
    }

    @Nullable
    @Override
    public Avatar getAvatar() {
        Profile profile = this.profile;
        return profile != null ? profile.getAvatar() : null;
    }

    @Override
    public ContactMethod getContactMethod() {
        Profile profile = this.profile;
        if (profile != null) {
            return profile.getContactMethod();
        }
        // Without a profile, email wins over phone: with both set the result is EMAIL, and with
        // neither it is null.
        return !TextUtils.isEmpty(email) ? ContactMethod.EMAIL : (!TextUtils.isEmpty(phoneNumber) ? ContactMethod.PHONE : null);
    }

    @NonNull
    @Override
    public String getDisplayName() {
        Profile profile = this.profile;
        String displayName = profile != null ? profile.getDisplayName() : null;
        // An empty profile display name also falls through, so a joined profile without one still
        // yields the real name (taken from the profile when joined), then this row's email, then
        // this row's phone.
        if (TextUtils.isEmpty(displayName)) {
            String realName = getRealName();
            if (!TextUtils.isEmpty(realName)) {
                displayName = realName;
            } else if (!TextUtils.isEmpty(email)) {
                displayName = email;
            } else if (!TextUtils.isEmpty(phoneNumber)) {
                displayName = phoneNumber;
            }
        }
        // If every source is empty, displayName is still null at this point and is handed to
        // StringUtils.notNull.
        return StringUtils.notNull(displayName);
    }

    @Override
    public String getFirstName() {
        // Unlike most getters here, the row's own first name wins over the profile's; the profile
        // is consulted only when the column is empty.
        if (!TextUtils.isEmpty(firstName)) {
            return firstName;
        } else {
            Profile profile = this.profile;
            return profile != null ? profile.getFirstName() : null;
        }
    }

    @NotNull
    @Override
    public String getGid() {
        String gid = this.gid;
        // A null gid is reported as an empty string to keep the @NotNull contract.
        return gid != null ? gid : "";
    }

    public String getImageUrl() {
        Profile profile = this.profile;
        // With a profile joined, the profile's URL is returned even when it is null and imageUrl
        // is set.
        return profile != null ? profile.getImageUrl() : imageUrl;
    }

    @Override
    public String getLastName() {
        if (!TextUtils.isEmpty(lastName)) {
            return lastName;
        } else {
            Profile profile = this.profile;
            return profile != null ? profile.getLastName() : null;
        }
    }

    @Override
    public String getPhotoUri() {
        Profile profile = this.profile;
        if (profile != null) {
            return profile.getPhotoUri();
        }
        // Without a profile, a stored image URL comes first; if it is empty and either name part
        // is present, AvatarText builds a URL from the two names, and with both names empty there
        // is no photo.
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        } else if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return null;
        } else {
            return AvatarText.toUrl(AvatarText.transcode(firstName, lastName));
        }
    }

    @Override
    public String getRealName() {
        Profile profile = this.profile;
        if (profile != null) {
            return profile.getRealName();
        } else {
            // The cache only fills with a non-null result; if fullName returns null, the name is
            // rebuilt on every call.
            if (realName == null) {
                realName = NameUtils.fullName(firstName, lastName);
            }
            return realName;
        }
    }

    @Override
    public boolean isUnableToReach() {
        Profile profile = this.profile;
        return profile != null && profile.isUnableToReach();
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public boolean hasPhoto() {
        Profile profile = this.profile;
        // Without a profile only imageUrl counts, so the name-based AvatarText URL from
        // getPhotoUri never makes this true.
        return profile != null ? profile.hasPhoto() : !TextUtils.isEmpty(imageUrl);
    }

    public static BellenorProfileRecipient from(Guardian guardian) {
        // Sets guardian first; gid, bellenorGid and imageUrl stay unset and no profile is joined,
        // so the getters read the copied columns until setProfile attaches one.
        BellenorProfileRecipient recipient = new BellenorProfileRecipient();
        recipient.setGuardian(true);
        recipient.setProfileGid(guardian.getProfileGid());
        recipient.setPhoneNumber(guardian.getPhoneNumber());
        recipient.setEmail(guardian.getEmail());
        recipient.setFirstName(guardian.getFirstName());
        recipient.setLastName(guardian.getLastName());
        return recipient;
    }
}
