/*
 * Represents a person's profile both as a database row (fields mapped to columns by DatabaseField)
 * and as a remote object keyed by gid, and derives names, photos and avatars from those fields.
 * The full name is cached in remoteName; both name setters clear it so that getRemoteName,
 * getDisplayName, getShortName and getRealName rebuild it lazily. Display text falls back from
 * full name to email to phone number, and photo and avatar prefer imageUrl over one built from the
 * name. join merges profiles into a map keyed by gid, keeping the entry that has a contact point.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.app.glide.AvatarText;
import com.bellenor.model.IProfile;
import com.bellenor.model.Self;
import com.bellenor.model.pojo.ProfilePrivacy;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.CharsAvatar;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.ImageAvatar;
import com.bellenor.sdk.domain.model.Person;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality and hash use only these eight fields, so two profiles that differ only in the cached
 * remoteName or in privacy compare equal.
 */
@EqualsAndHashCode(of = { "unableToReach", "gid", "firstName", "lastName", "email", "phoneNumber", "imageUrl", "contactMethod" })
public class Profile extends Entity implements Entity.Remotable, IProfile {

    public static final int MAX_PHOTO_PIXEL_SIZE = 640;

    private static final long serialVersionUID = 7117578837019537945L;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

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

    @DatabaseField(column = "unable_to_reach")
    private boolean unableToReach;

    @DatabaseField(column = "contact_method")
    private ContactMethod contactMethod;

    // Cached result of NameUtils.fullName; null means it must be rebuilt. It is transient, so it
    // is not serialized and is rebuilt after deserialization.
    private transient String remoteName;

    /** The own profile's private settings, read from the same reply; not stored in the table. */
    private transient ProfilePrivacy privacy;

    public Profile() {
        // New profiles start with APP as their contact method until setContactMethod replaces it.
        contactMethod = ContactMethod.APP;
    }

    @Override
    @NotNull
    public Person.Kind getKind() {
        return Person.Kind.PROFILE;
    }

    @Override
    @NotNull
    public String getGid() {
        // Returns "" instead of null so callers need no null check, though setGid may still store
        // null.
        return (gid != null) ? gid : "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        // Without this reset, getRemoteName would keep returning the name built from the old first
        // name.
        remoteName = null;
    }

    public String getShortName() {
        String firstName = getFirstName();
        return (TextUtils.isEmpty(firstName)) ? getDisplayName() : firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        remoteName = null;
    }

    public String getRemoteName() {
        if (remoteName == null) {
            remoteName = NameUtils.fullName(firstName, lastName);
        }
        return remoteName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = (email != null) ? email.toLowerCase(Locale.ENGLISH) : null;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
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

    @Override
    public boolean isUnableToReach() {
        return unableToReach;
    }

    public void setUnableToReach(boolean unableToReach) {
        this.unableToReach = unableToReach;
    }

    @Override
    public ContactMethod getContactMethod() {
        return contactMethod;
    }

    public void setContactMethod(ContactMethod contactMethod) {
        this.contactMethod = contactMethod;
    }

    public boolean hasContactPoint() {
        // Either a non-empty phone number or a non-empty email counts; join uses this to choose
        // between duplicates.
        return !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(email);
    }

    @Override
    @NonNull
    public String getDisplayName() {
        String name = getRemoteName();
        // Fallback order is full name, then email, then phone number. With none of them, null goes
        // to StringUtils.notNull, which backs the @NonNull return.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(email)) {
                name = email;
            } else if (!TextUtils.isEmpty(phoneNumber)) {
                name = phoneNumber;
            } else {
                name = null;
            }
        }
        return StringUtils.notNull(name);
    }

    /** The display names joined by ", ", cut off at maxLength characters. */
    public static String buildNames(List<Profile> profiles, int maxLength) {
        StringBuilder names = new StringBuilder();
        for (Profile profile : profiles) {
            // The length is checked before appending, so the last name may overshoot and is
            // trimmed below. With maxLength 10 and "Anna", "Bjorn", "Carl", the builder reaches
            // "Anna, Bjorn" (11 characters), the loop stops, and "Anna, Bjor" is returned. An
            // empty list gives "".
            if (names.length() >= maxLength) {
                break;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(profile.getDisplayName());
        }
        return names.length() > maxLength ? names.substring(0, maxLength) : names.toString();
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public boolean isSelf() {
        // Passes the raw gid, which may be null, not the "" that getGid returns.
        return Self.check(gid);
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public String getRealName() {
        return getRemoteName();
    }

    @Override
    public String getPhotoUri() {
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        // Without an image URL and with both name parts empty there is nothing to draw, so no URI
        // is given.
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return null;
        }
        // The URI encodes the two name parts through AvatarText rather than pointing to a stored
        // image.
        return AvatarText.toUrl(AvatarText.transcode(firstName, lastName));
    }

    @Override
    public Avatar getAvatar() {
        if (!TextUtils.isEmpty(imageUrl)) {
            return new ImageAvatar(imageUrl);
        }
        // Unlike getPhotoUri, this still builds a CharsAvatar when both name parts are empty.
        return CharsAvatar.forName(firstName, lastName);
    }

    @Override
    public boolean hasPhoto() {
        return hasRemotePhoto();
    }

    public boolean hasRemotePhoto() {
        return !TextUtils.isEmpty(imageUrl);
    }

    // Stores this profile under its gid unless an entry that is at least as reachable is already there.
    public boolean join(Map<String, Profile> set) {
        // A null map or a profile without a gid cannot be keyed, so nothing is stored and false is
        // returned.
        if (set == null || TextUtils.isEmpty(gid)) {
            return false;
        }
        Profile existing = set.get(gid);
        // An existing entry is replaced only when this profile has a contact point and the
        // existing one has none. Two entries that both have one keep the first, and true means
        // this profile was stored.
        if (existing != null && (!hasContactPoint() || existing.hasContactPoint())) {
            return false;
        }
        set.put(gid, this);
        return true;
    }


    public ProfilePrivacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(ProfilePrivacy privacy) {
        this.privacy = privacy;
    }
}
