/*
 * Represents a person's request to join a group, stored as database columns, with the profile,
 * guardians, address and custom fields turned into column values by converters. The name, photo,
 * email and phone helpers all go through getPrimaryProfile. That method picks either the
 * applicant's own profile or a guardian marked as creator, so every helper agrees on which person
 * the request shows. NameComparator sorts requests by that same display name. existingMembership
 * is a transient link to a membership that plays no part in equals or hashCode.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Transient;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.model.entities.converters.AddressConverter;
import com.bellenor.model.entities.converters.CustomMemberFieldsConverter;
import com.bellenor.model.entities.converters.MembershipRequestProfileConverter;
import com.bellenor.model.entities.converters.MembershipRequestProfilesConverter;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * A membership request.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class MembershipRequest extends Entity implements Entity.Remotable {
    private static final long serialVersionUID = -3933708155536037336L;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;
    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;
    @DatabaseField(column = "membership_gid")
    private String membershipGid;
    @DatabaseField(column = "profile", converter = MembershipRequestProfileConverter.class)
    private Profile profile;
    @DatabaseField(column = "guardians", converter = MembershipRequestProfilesConverter.class)
    private List<Profile> guardians;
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

    /**
     * Excluded from equals and hashCode, so two requests with the same stored columns compare
     * equal whether or not a membership has been attached.
     */
    @Transient
    @EqualsAndHashCode.Exclude
    private Membership existingMembership;

    @Override
    @NotNull
    public String getGid() {
        // Overrides the Lombok getter so callers never receive null, even before a gid has been
        // assigned.
        return gid != null ? gid : "";
    }

    public boolean isAppUser() {
        return false;
    }

    /**
     * Returns null when no primary profile can be chosen; see getPrimaryProfile for when that
     * happens.
     */
    public String getDisplayName() {
        final Profile primaryProfile = getPrimaryProfile();
        if (primaryProfile != null) {
            return primaryProfile.getDisplayName();
        }
        return null;
    }

    public String getPhotoUri() {
        final Profile primaryProfile = getPrimaryProfile();
        if (primaryProfile != null) {
            return primaryProfile.getPhotoUri();
        }
        return null;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so an empty email string counts as
     * having no email.
     */
    public boolean hasEmail() {
        final Profile primaryProfile = getPrimaryProfile();
        return primaryProfile != null && !TextUtils.isEmpty(primaryProfile.getEmail());
    }

    public boolean hasPhoneNumber() {
        final Profile primaryProfile = getPrimaryProfile();
        return primaryProfile != null && !TextUtils.isEmpty(primaryProfile.getPhoneNumber());
    }

    /**
     * @return The primary {@link Profile}.
     * It is the applicant's profile when that profile is the creator or there is no membership gid,
     * otherwise the creator among the guardians.
     */
    public Profile getPrimaryProfile() {
        final Profile applicantProfile = getProfile();
        // When membershipGid is empty, the applicant profile is returned even if it is null or not
        // the creator. When membershipGid is set and the applicant is not the creator, the choice
        // moves to the guardians. For example, with membershipGid "m1", an applicant whose creator
        // flag is false, and guardians [A(creator=false), B(creator=true)], the result is B. If no
        // guardian is the creator, the result is null.
        if ((applicantProfile != null && applicantProfile.isCreator()) || TextUtils.isEmpty(membershipGid)) {
            return applicantProfile;
        } else {
            return getGuardianCreator();
        }
    }

    /**
     * @return The first guardian profile that is marked as creator, or null.
     */
    public Profile getGuardianCreator() {
        // A null guardian list gives null. Otherwise the list order decides, and the first creator
        // found wins.
        final List<Profile> guardianProfiles = getGuardians();
        if (guardianProfiles != null) {
            for (Profile guardianProfile : guardianProfiles) {
                if (guardianProfile.isCreator()) {
                    return guardianProfile;
                }
            }
        }
        return null;
    }

    @Keep
    @Getter
    @Setter
    public static class Profile implements Serializable {
        private static final long serialVersionUID = -4024964508874845405L;

        private String id;
        private String firstName;
        private String lastName;
        private String email;
        private String phoneNumber;
        private String imageUrl;
        private boolean creator;

        public String getDisplayName() {
            // Fallback order is full name, then email, then phone number. If all of them are
            // empty, whatever NameUtils.fullName returned is passed back unchanged.
            String displayName = NameUtils.fullName(firstName, lastName);
            if (TextUtils.isEmpty(displayName)) {
                if (!TextUtils.isEmpty(email)) {
                    displayName = email;
                } else if (!TextUtils.isEmpty(phoneNumber)) {
                    displayName = phoneNumber;
                }
            }
            return displayName;
        }

        public String getPhotoUri() {
            if (!TextUtils.isEmpty(imageUrl)) {
                return imageUrl;
            } else if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) {
                // Used only when there is no image URL. It builds an avatar URL from the name via
                // AvatarText, and returns null when both first and last name are empty.
                return AvatarText.toUrl(AvatarText.transcode(firstName, lastName));
            }
            return null;
        }
    }

    /**
     * Alphabetical name comparator.
     */
    public static class NameComparator implements Comparator<MembershipRequest> {
        /**
         * Built once per comparator from the default locale at construction time, so a locale
         * change later does not affect an existing instance.
         */
        private final Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(MembershipRequest lhs, MembershipRequest rhs) {
            // Both names go through StringUtils.notNull before collation, so requests whose
            // primary profile is missing can still be compared.
            final String lhName = StringUtils.notNull(lhs.getDisplayName());
            final String rhName = StringUtils.notNull(rhs.getDisplayName());
            return cmp.compare(lhName, rhName);
        }
    }
}
