package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.JoinedTable;
import com.bellenor.model.MembershipDelegate;

import lombok.Generated;

import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public class PollBehalfOf extends Entity implements MembershipDelegate {
    private static final long serialVersionUID = -2048346512229570863L;

    public static final int _REF_MEMBER = 0x02;
    public static final int _REF_MEMBER_PROFILE = 0x04;
    public static final int REF_MEMBER = _REF_MEMBER | _REF_MEMBER_PROFILE;

    @DatabaseField(column = "poll_gid", mutable = false) private String pollGid;
    @DatabaseField(column = "member_gid", mutable = false) private String membershipGid;

    @Joined(id = _REF_MEMBER, tableAlias = "m",
            child = @JoinedTable(refId = _REF_MEMBER, refType = Profile.class, tableAlias = "mp"))
    protected Membership membership;

    public PollBehalfOf() {
    }

    @Nullable
    public Profile getMemberProfile() {
        return (null != membership ? membership.getProfile() : null);
    }

    public void setMemberProfile(final Profile profile) {
        if (null != membership) {
            membership.setProfile(profile);
        }
    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(final Membership member) {
        membership = member;
        if (null != membership) {
            membershipGid = membership.getGid();
        }
    }

    @Override
    public String getMembershipGid() {
        return membershipGid;
    }

    public void setMembershipGid(final String memberId) {
        membershipGid = memberId;
        if (null != membership && !Objects.equals(membership.getGid(), membershipGid)) {
            membership = null;
        }
    }

    public String getPollGid() {
        return pollGid;
    }

    public void setPollGid(final String pollGid) {
        this.pollGid = pollGid;
    }

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof PollBehalfOf;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PollBehalfOf)) {
            return false;
        }
        final PollBehalfOf other = (PollBehalfOf) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisMembership = getMembership();
        final Object otherMembership = other.getMembership();
        if (thisMembership == null ? otherMembership != null : !thisMembership.equals(otherMembership)) {
            return false;
        }
        final Object thisPollGid = getPollGid();
        final Object otherPollGid = other.getPollGid();
        if (thisPollGid == null ? otherPollGid != null : !thisPollGid.equals(otherPollGid)) {
            return false;
        }
        final Object thisMembershipGid = getMembershipGid();
        final Object otherMembershipGid = other.getMembershipGid();
        if (thisMembershipGid == null ? otherMembershipGid != null : !thisMembershipGid.equals(otherMembershipGid)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object thisMembership = getMembership();
        result = result * PRIME + (thisMembership == null ? 43 : thisMembership.hashCode());
        final Object thisPollGid = getPollGid();
        result = result * PRIME + (thisPollGid == null ? 43 : thisPollGid.hashCode());
        final Object thisMembershipGid = getMembershipGid();
        result = result * PRIME + (thisMembershipGid == null ? 43 : thisMembershipGid.hashCode());
        return result;
    }

    public static class Keys extends Entity.Keys {
        public Keys(final String pollId, final String memberId) {
            add("poll_gid", pollId);
            add("member_gid", memberId);
        }
    }
}
