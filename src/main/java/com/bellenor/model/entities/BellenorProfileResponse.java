/*
 * Presents a profile-type response to a bellenor through the profile interfaces by forwarding each
 * query to the BellenorProfileRecipient from getProfileRecipient. Each forwarding method reads the
 * recipient once into a local and, when it is null, returns a fixed default: an empty string for
 * the display name, false for the boolean checks and null for the rest. getProfileGid is the
 * exception, coming from the responder's profile gid rather than from the recipient.
 */
package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.model.IBellenorProfileRecipientOwner;
import com.bellenor.model.ProfileDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.ContactMethod;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.Nullable;

/**
 * callSuper = true brings the inherited response state into equals and hashCode, since this class
 * declares no instance fields of its own.
 */
@EqualsAndHashCode(callSuper = true)
public class BellenorProfileResponse extends BellenorResponse implements IBellenorProfileRecipientOwner, ProfileDelegate {

    @Override
    public com.bellenor.sdk.domain.model.Person.Kind getKind() {
        return com.bellenor.sdk.domain.model.Person.Kind.PROFILE;
    }

    private static final long serialVersionUID = -6241632555181523557L;

    @NonNull
    @Override
    public String getDisplayName() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        // An empty string instead of null keeps the @NonNull contract when no recipient is
        // attached.
        return recipient != null ? recipient.getDisplayName() : "";
    }

    @Override
    public String getRealName() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getRealName() : null;
    }

    @Override
    public String getEmail() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getEmail() : null;
    }

    @Override
    public String getPhoneNumber() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getPhoneNumber() : null;
    }

    @Override
    public String getAlias() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getAlias() : null;
    }

    @Override
    public String getPhotoUri() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getPhotoUri() : null;
    }

    @Override
    public boolean hasPhoto() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null && recipient.hasPhoto();
    }

    @Override
    @Nullable
    public Avatar getAvatar() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getAvatar() : null;
    }

    @Override
    public ContactMethod getContactMethod() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getContactMethod() : null;
    }

    @Override
    @Nullable
    public String getFirstName() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getFirstName() : null;
    }

    @Override
    @Nullable
    public String getLastName() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null ? recipient.getLastName() : null;
    }

    @Override
    public String getProfileGid() {
        // Not read from the recipient, so it tracks the responder on this response rather than the
        // recipient's profileGid column.
        return getResponderProfileGid();
    }

    @Override
    public boolean isSelf() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null && recipient.isSelf();
    }

    @Override
    public boolean isUnableToReach() {
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null && recipient.isUnableToReach();
    }

    @Override
    public boolean isPending() {
        // BellenorProfileRecipient.isPending always returns false, so this returns false either way.
        BellenorProfileRecipient recipient = getProfileRecipient();
        return recipient != null && recipient.isPending();
    }
}
