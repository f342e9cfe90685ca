/*
 * A base vote entity that ties a vote to a membership. The member_gid column is stored directly,
 * and the Membership is a joined reference with its Profile joined beneath it. The profile-style
 * getters delegate to the attached membership and give null or false when none is attached.
 * setMembership copies the membership's gid into membershipGid, and setMembershipGid drops a
 * membership whose gid differs. After either call, any attached membership therefore carries the
 * same gid as the column.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.JoinedTable;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.IProfile;

import lombok.EqualsAndHashCode;

import java.util.Objects;

@EqualsAndHashCode(callSuper = false)
public abstract class PollVote extends Entity implements IProfile, IMembershipOwner {

    private static final long serialVersionUID = -3672431668401517647L;

    protected static final int REF_MEMBER = 0x0002;
    protected static final int REF_MEMBER_PROFILE = 0x0004;
    /**
     * Both bits together, 2 | 4 = 6, ask for the membership and its profile.
     */
    public static final int REF_DETAIL = REF_MEMBER | REF_MEMBER_PROFILE;

    /**
     * Joins the membership under alias "m" and its profile under alias "mp", both keyed by the
     * REF_MEMBER reference id.
     */
    @SuppressWarnings("unchecked")
    @Joined(child = @JoinedTable(refId = REF_MEMBER, tableAlias = "mp", refType = Profile.class),
            id = REF_MEMBER, tableAlias = "m")
    protected Membership membership;

    @DatabaseField(column = "member_gid")
    protected String membershipGid;

    /**
     * Does nothing without an attached membership. Otherwise it sets the profile on the Membership
     * object itself, so any other holder of that object sees the change.
     */
    public void setMemberProfile(Profile memberProfile) {
        if (membership != null) {
            membership.setProfile(memberProfile);
        }
    }

    public Profile getMemberProfile() {
        if (membership != null) {
            return membership.getProfile();
        } else {
            return null;
        }
    }

    // region IProfile

    @Override
    public String getAlias() {
        // Like the other delegating getters, this gives null when no membership is attached or
        // loaded, even if membershipGid is set.
        return membership != null ? membership.getAlias() : null;
    }

    @Override
    public ContactMethod getContactMethod() {
        return membership != null ? membership.getContactMethod() : null;
    }

    @Override
    public String getDisplayName() {
        return membership != null ? membership.getDisplayName() : null;
    }

    @Override
    public String getEmail() {
        return membership != null ? membership.getEmail() : null;
    }

    @Override
    public String getPhoneNumber() {
        return membership != null ? membership.getPhoneNumber() : null;
    }

    @Override
    public String getPhotoUri() {
        return membership != null ? membership.getPhotoUri() : null;
    }

    @Override
    public com.bellenor.sdk.domain.model.Avatar getAvatar() {
        return membership != null ? membership.getAvatar() : null;
    }

    @Override
    public com.bellenor.sdk.domain.model.Person.Kind getKind() {
        // A constant that holds whether or not a membership is attached.
        return com.bellenor.sdk.domain.model.Person.Kind.MEMBERSHIP;
    }

    @Override
    public String getFirstName() {
        return membership != null ? membership.getFirstName() : null;
    }

    @Override
    public String getLastName() {
        return membership != null ? membership.getLastName() : null;
    }

    @Override
    public String getRealName() {
        return membership != null ? membership.getRealName() : null;
    }

    @Override
    public boolean hasPhoto() {
        // False without a membership, as for the other boolean getters below.
        return membership != null && membership.hasPhoto();
    }

    @Override
    public boolean isPending() {
        return membership != null && membership.isPending();
    }

    @Override
    public boolean isSelf() {
        return membership != null && membership.isSelf();
    }

    @Override
    public boolean isUnableToReach() {
        return membership != null && membership.isUnableToReach();
    }

    // endregion

    // region IMembershipOwner

    @Override
    public Membership getMembership() {
        return membership;
    }

    @Override
    public void setMembership(Membership membership) {
        // Passing null detaches the membership but keeps the old gid; for example, a column of "a"
        // stays "a".
        this.membership = membership;
        if (membership != null) {
            this.membershipGid = membership.getGid();
        }
    }

    public String getMembershipGid() {
        return membershipGid;
    }

    /**
     * Objects.equals decides the match: with a membership of gid "a", setMembershipGid("b") or
     * setMembershipGid(null) detaches it, while setMembershipGid("a") keeps it.
     */
    public void setMembershipGid(String membershipGid) {
        this.membershipGid = membershipGid;
        // Detaches an attached membership whose gid differs from this column, the reverse of setMembership.
        if (this.membership != null && !Objects.equals(this.membership.getGid(), membershipGid)) {
            this.membership = null;
        }
    }

    // endregion

}
