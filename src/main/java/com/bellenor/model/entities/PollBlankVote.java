package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.Generated;

public class PollBlankVote extends PollVote {
    private static final long serialVersionUID = -7458226887383402396L;

    @DatabaseField(column = "poll_gid", mutable = false) private String pollGid = "";

    public PollBlankVote() {
    }

    public String getPollGid() {
        return pollGid;
    }

    public void setPollGid(final String pollGid) {
        this.pollGid = pollGid;
    }

    @Override
    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof PollBlankVote;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PollBlankVote)) {
            return false;
        }
        final PollBlankVote other = (PollBlankVote) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object thisPollGid = getPollGid();
        final Object otherPollGid = other.getPollGid();
        if (thisPollGid == null ? otherPollGid != null : !thisPollGid.equals(otherPollGid)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object thisPollGid = getPollGid();
        result = result * PRIME + (thisPollGid == null ? 43 : thisPollGid.hashCode());
        return result;
    }

    public static class Keys extends Entity.Keys {
        public Keys(final String pollId, final String memberId) {
            add("poll_gid", pollId);
            add("member_gid", memberId);
        }
    }
}
