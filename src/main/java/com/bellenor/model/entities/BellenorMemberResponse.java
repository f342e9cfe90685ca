package com.bellenor.model.entities;

import androidx.annotation.NonNull;

import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.MembershipDelegate;
import com.bellenor.sdk.domain.model.Avatar;
import com.bellenor.sdk.domain.model.ContactMethod;

import lombok.Generated;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link BellenorResponse} whose responder is a membership; person details are read from that membership.
 */
public class BellenorMemberResponse extends BellenorResponse implements IMembershipOwner, MembershipDelegate {

    @Override
    public com.bellenor.sdk.domain.model.Person.Kind getKind() {
        return com.bellenor.sdk.domain.model.Person.Kind.MEMBERSHIP;
    }
    private static final long serialVersionUID = 9093073088317335035L;

    public BellenorMemberResponse() {
        super();
        setResponderType(ResponderType.MEMBERSHIP);
    }

    @Override
    public boolean isPending() {
        Membership membership = getMembership();
        return membership != null && membership.isPending();
    }

    @Override
    public boolean isUnableToReach() {
        Membership membership = getMembership();
        return membership != null && membership.isUnableToReach();
    }

    @Override
    @NonNull
    public String getDisplayName() {
        Membership membership = getMembership();
        return membership != null ? membership.getDisplayName() : "";
    }

    @Override
    public boolean isSelf() {
        Membership membership = getMembership();
        return membership != null && membership.isSelf();
    }

    @Override
    public String getPhoneNumber() {
        Membership membership = getMembership();
        return membership != null ? membership.getPhoneNumber() : null;
    }

    @Override
    public String getEmail() {
        Membership membership = getMembership();
        return membership != null ? membership.getEmail() : null;
    }

    @Override
    public String getRealName() {
        Membership membership = getMembership();
        return membership != null ? membership.getRealName() : null;
    }

    @Override
    public ContactMethod getContactMethod() {
        Membership membership = getMembership();
        return membership != null ? membership.getContactMethod() : null;
    }

    @Override
    @Nullable
    public Avatar getAvatar() {
        Membership membership = getMembership();
        return membership != null ? membership.getAvatar() : null;
    }

    @Override
    public boolean hasPhoto() {
        Membership membership = getMembership();
        return membership != null && membership.hasPhoto();
    }

    @Override
    public String getAlias() {
        Membership membership = getMembership();
        return membership != null ? membership.getAlias() : null;
    }

    @Override
    @Nullable
    public String getFirstName() {
        Membership membership = getMembership();
        return membership != null ? membership.getFirstName() : null;
    }

    @Override
    @Nullable
    public String getLastName() {
        Membership membership = getMembership();
        return membership != null ? membership.getLastName() : null;
    }

    @Override
    public String getPhotoUri() {
        Membership membership = getMembership();
        return membership != null ? membership.getPhotoUri() : null;
    }

    public Profile getMemberProfile() {
        Membership membership = getMembership();
        return membership != null ? membership.getProfile() : null;
    }

    @Override
    public String getMembershipGid() {
        return getResponderGid();
    }

    public void setMemberProfile(Profile profile) {
        Membership membership = getMembership();
        if (membership != null) {
            membership.setProfile(profile);
        }
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BellenorMemberResponse;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BellenorMemberResponse)) {
            return false;
        }
        if (!((BellenorMemberResponse) o).canEqual(this)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    @Generated
    public int hashCode() {
        return super.hashCode();
    }
}
