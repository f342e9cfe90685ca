package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.model.pojo.ProfileIdentity;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.FirstLastName;
import com.bellenor.utils.NameUtils;
import com.bellenor.utils.StringUtils;

import unnamed.CallbackAdapter;

/**
 * Local (or bellenor) contact
 */
public class Contact extends Profile implements Comparable<Contact> {
    private static final long serialVersionUID = -4312065577596207417L;
    private final ProfileIdentity identity;
    /**
     * Stays -1 until setContactId is called. The factories put their id into setId, not here.
     */
    private long contactId = -1L;

    /**
     * Creates a Contact instance
     */
    private Contact(final ProfileIdentity identity) {
        this.identity = identity;
    }

    /**
     * Creates a Contact from an email address and a full name
     *
     * @return Contact instance
     */
    public static Contact createFromEmail(final long contactId, final String email, final String displayName) {
        // The display name is split into first and last name. The id goes to setId, and contactId
        // keeps -1.
        FirstLastName firstLastName = NameUtils.splitFullName(displayName);
        final Contact contact = new Contact(ProfileIdentity.createForEmail(email));
        contact.setId(contactId);
        contact.setEmail(email);
        contact.setFirstName(firstLastName.getFirstName());
        contact.setLastName(firstLastName.getLastName());
        contact.setContactMethod(ContactMethod.EMAIL);
        return contact;
    }

    /**
     * Creates a Contact from a phone number and a full name
     *
     * @return Contact instance
     */
    public static Contact createFromPhoneNumber(final long contactId, final String phoneNumber, final String displayName) {
        FirstLastName firstLastName = NameUtils.splitFullName(displayName);
        final Contact contact = new Contact(ProfileIdentity.createForPhoneNumber(phoneNumber));
        contact.setId(contactId);
        contact.setPhoneNumber(phoneNumber);
        contact.setFirstName(firstLastName.getFirstName());
        contact.setLastName(firstLastName.getLastName());
        contact.setContactMethod(ContactMethod.PHONE);
        return contact;
    }

    /**
     * Creates a Contact instance from a Profile instance
     *
     * @param profile profile with a gid
     * @return Contact instance, or null if the profile has no gid
     */
    public static Contact createFromProfile(final Profile profile) {
        if (TextUtils.isEmpty(profile.getGid())) {
            // If throwRuntime returns normally, the caller gets null.
            CallbackAdapter.throwRuntimeException("profile gid is empty");
            return null;
        }
        // The identity is built from the profile gid. Every other field is copied from the profile
        // as it stands.
        final Contact contact = new Contact(ProfileIdentity.createForProfile(profile.getGid()));
        contact.setGid(profile.getGid());
        contact.setId(profile.getId());
        contact.setEmail(profile.getEmail());
        contact.setPhoneNumber(profile.getPhoneNumber());
        contact.setFirstName(profile.getFirstName());
        contact.setLastName(profile.getLastName());
        contact.setImageUrl(profile.getImageUrl());
        contact.setContactMethod(profile.getContactMethod());
        contact.setUnableToReach(profile.isUnableToReach());
        return contact;
    }

    @Override
    public int compareTo(final Contact another) {
        // Bellenor contacts, meaning those with a non-empty gid, sort before local ones. Within each
        // kind, display names are compared ignoring case.
        final boolean bellenorContact = isBellenorContact();
        final boolean anotherBellenorContact = another.isBellenorContact();
        if (bellenorContact != anotherBellenorContact) {
            return bellenorContact ? -1 : 1;
        }
        return StringUtils.safeCompareIgnoreCase(getDisplayName(), another.getDisplayName());
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Contact) {
            final Contact contact = (Contact) obj;
            // Equality looks at id, gid, phone number and email only. contactId, names and
            // identity are ignored.
            return getId() == contact.getId() && StringUtils.equals(getGid(), contact.getGid()) && StringUtils
                    .equals(getPhoneNumber(), contact.getPhoneNumber()) && StringUtils.equals(getEmail(), contact.getEmail());
        }
        return false;
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * @return identity of this contact
     */
    public ProfileIdentity getIdentity() {
        return identity;
    }

    @Override
    public int hashCode() {
        // When id is below 1, the hash comes from the first non-empty field of gid, phone number
        // and email. Otherwise, or when all three are empty, it falls back to the Profile hash.
        return getId() < 1 ? !TextUtils.isEmpty(getGid()) ? getGid().hashCode() : !TextUtils
                .isEmpty(getPhoneNumber()) ? getPhoneNumber().hashCode() : !TextUtils
                .isEmpty(getEmail()) ? getEmail().hashCode() : super.hashCode() : super.hashCode();
    }

    /**
     * @return true if this contact is a Bellenor contact
     */
    public boolean isBellenorContact() {
        return !TextUtils.isEmpty(getGid());
    }

    public void setContactId(final long contactId) {
        this.contactId = contactId;
    }

    @NonNull
    @Override
    public String toString() {
        // Tries the display name first, then the phone number, then the email.
        final String name = TextUtils.isEmpty(getDisplayName()) ? getPhoneNumber() : getDisplayName();
        return TextUtils.isEmpty(name) ? getEmail() : name;
    }
}
